/*
 * Shows the login screen for one event and routes the user by that event's privacy settings. If
 * there are no privacy settings, or they require neither login nor a password wall, the user goes
 * straight to the schedule. An invite-only event shows an email and password form, and a
 * password-wall event shows a single password field. bindViews connects text-change and click
 * streams so that buttons enable themselves and pass input to the presenter. The presenter reports
 * back through the EventLoginContract.View methods here, which show loading or errors or move to
 * another screen.
 */
package com.ixroro.ui.event.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.ixroro.App
import com.ixroro.BuildConfig
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.extensions.gone
import com.ixroro.extensions.invisible
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.snackbar
import com.ixroro.extensions.visible
import com.ixroro.model.AppList
import com.ixroro.model.EventSearchItem
import com.ixroro.model.Privacy
import com.ixroro.ui.account.MyAccountActivity
import com.ixroro.ui.account.WebViewActivity
import com.ixroro.ui.base.BaseActivity
import com.ixroro.ui.schedule.ScheduleActivity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EventLoginActivity : BaseActivity(), EventLoginContract.View {

  companion object {
    /**
     * Intent key for the EventSearchItem used by non-branded flavors; APP_LIST_EXTRA carries the
     * AppList.Event used by branded flavors.
     */
    const val EXTRA = "search_item"
    const val APP_LIST_EXTRA = "app_list_item"
  }

  @Inject lateinit var presenter: EventLoginPresenter
  /**
   * Built on first access, which is the inject call in onCreate; the module receives this activity
   * as the view.
   */
  private val component: EventLoginComponent by lazy {
    DaggerEventLoginComponent.builder()
        .eventLoginModule(EventLoginModule(this))
        .appComponent(App.component())
        .build()
  }

  private val eventSearchItem: EventSearchItem by lazy {
    // The extra must be present when this is first read: a missing extra gives null, and the
    // non-null cast then throws.
    intent.getSerializableExtra(EXTRA) as EventSearchItem
  }

  private val appListEvent: AppList.Event by lazy {
    intent.getSerializableExtra(APP_LIST_EXTRA) as AppList.Event
  }

  /**
   * Resolved once and reused by every presenter call and contact link below.
   */
  internal val baseUrl: String by lazy {
    // Branded flavors read the base URL from the AppList.Event extra. Other flavors read it
    // from the EventSearchItem extra.
    when (BuildConfig.FLAVOR) {
      in App.BRANDED_FLAVORS -> appListEvent.baseUrl
      else -> eventSearchItem.baseUrl.toString()
    }
  }

  override val analyticsScreen: Screens
    get() = Screens.EventLogin

  private val emailFlowable: Flowable<CharSequence> by lazy {
    // skipInitialValue drops the text already in the field when subscribing, so nothing is emitted
    // until the user edits it. LATEST keeps only the newest text if the consumer falls behind.
    findViewById<TextInputEditText>(R.id.email).textChanges()
        .skipInitialValue()
        .toFlowable(BackpressureStrategy.LATEST)
  }

  private val passwordInviteOnlyFlowable: Flowable<CharSequence> by lazy {
    findViewById<TextInputEditText>(R.id.password_invite_only).textChanges()
        .skipInitialValue()
        .toFlowable(BackpressureStrategy.LATEST)
  }

  private val passwordPasswallFlowable: Flowable<CharSequence> by lazy {
    findViewById<TextInputEditText>(R.id.password_passwall).textChanges()
        .skipInitialValue()
        .toFlowable(BackpressureStrategy.LATEST)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout must be set before inject and bindViews, since both paths look up views in it.
    setContentView(R.layout.activity_event_login)
    // Injection must come before bindViews, whose click and span handlers call the presenter.
    component.inject(this)
    // bindViews can call launchSchedule and finish this activity before the toolbar below is
    // configured.
    bindViews()
    findViewById<Toolbar>(R.id.toolbar).apply {
      setTitle(R.string.title_event_login)
      setTitleTextColor(ContextCompat.getColor(this@EventLoginActivity, R.color.black))
      setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
      setNavigationOnClickListener {
        onBackPressed()
      }
    }
  }

  override fun onDestroy() {
    // Lets the presenter release its own work before the activity itself is torn down.
    presenter.onDestroy()
    super.onDestroy()
  }

  override fun initialEventImport() {
    // Each presenter request from the view is tied to the base URL chosen for the current flavor.
    presenter.initialEventImport(baseUrl)
  }

  override fun getUserInfo(token: String) {
    presenter.getUserInfo(token, baseUrl)
  }

  override fun launchSearch() {
    // Search is reached by going back rather than by starting a new activity.
    onBackPressed()
  }

  override fun launchMyAccount() {
    launchActivity(MyAccountActivity::class.java)
    // Finished after starting the next screen, so back from there does not return to this login.
    finish()
  }

  override fun launchSchedule() {
    launchActivity(ScheduleActivity::class.java)
    finish()
  }

  override fun showEventConfigError() {
    // Moves the view changes onto the main thread, whatever thread calls this method.
    GlobalScope.launch(Dispatchers.Main) {
      hideLoading()
      // invisible rather than gone, so the form keeps its space in the layout while the error text
      // is shown.
      findViewById<ConstraintLayout>(R.id.layout_main).invisible()
      val resetSpanned = getString(R.string.login_unauthorized)
      val errorText = SpannableString(resetSpanned)
      val contactSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
          openWebView("$baseUrl/contact", "Contact the organizer")
        }
      }
      val searchSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
          launchSearch()
        }
      }

      // The link starts at the first "contact" in the resource text and covers a fixed 27
      // characters from there; the search link below covers 23 characters from the first "search".
      val contactIndex = resetSpanned.indexOf("contact")
      errorText.setSpan(contactSpan, contactIndex, contactIndex + 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

      val searchIndex = resetSpanned.indexOf("search")
      errorText.setSpan(searchSpan, searchIndex, searchIndex + 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

      findViewById<TextView>(R.id.login_error).apply {
        text = errorText
        // ClickableSpans receive taps only with LinkMovementMethod; the transparent highlight
        // removes the tap highlight.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        visible()
      }
    }
  }

  override fun showError(message: String?) {
    GlobalScope.launch(Dispatchers.Main) {
      hideLoading()
      // A null message still hides the loading overlay but shows no snackbar.
      message?.let {
        findViewById<CoordinatorLayout>(R.id.base_coordinator).snackbar(it)
      }
    }
  }

  override fun showLoading() {
    GlobalScope.launch(Dispatchers.Main) {
      findViewById<FrameLayout>(R.id.progress_container).visible()
    }
  }

  override fun hideLoading() {
    GlobalScope.launch(Dispatchers.Main) {
      findViewById<FrameLayout>(R.id.progress_container).gone()
    }
  }

  private fun bindViews() {
    // Assigned in both flavor branches, so it is always set before the checks below.
    val privacy: Privacy?
    when (BuildConfig.FLAVOR) {
      in App.BRANDED_FLAVORS -> {
        // The first thumbnail is loaded only when it exists and its URL is not blank; otherwise
        // the image view is removed from the layout.
        if (appListEvent.thumbnails.isNotEmpty() && appListEvent.thumbnails.first().url.isNotNullOrBlank()) {
          App.component().picasso().load(appListEvent.thumbnails.first().url).into(findViewById<View>(R.id.event).findViewById<ImageView>(R.id.event_image))
        } else {
          findViewById<View>(R.id.event).findViewById<ImageView>(R.id.event_image).gone()
        }
        findViewById<View>(R.id.event).findViewById<TextView>(R.id.name).apply { text = appListEvent.title }
        findViewById<View>(R.id.event).findViewById<TextView>(R.id.dates).apply { text = appListEvent.dateRange }
        privacy = appListEvent.privacy
      }
      else -> {
        if (eventSearchItem.thumbnails.isNotEmpty() && eventSearchItem.thumbnails.first().url.toString().isNotNullOrBlank()) {
          App.component().picasso().load(eventSearchItem.thumbnails.first().url.toString()).into(findViewById<View>(R.id.event).findViewById<ImageView>(R.id.event_image))
        } else {
          findViewById<View>(R.id.event).findViewById<ImageView>(R.id.event_image).gone()
        }
        findViewById<View>(R.id.event).findViewById<TextView>(R.id.name).apply { text = eventSearchItem.title }
        findViewById<View>(R.id.event).findViewById<TextView>(R.id.dates).apply { text = eventSearchItem.dateRange }
        privacy = eventSearchItem.privacy
      }
    }

    // requiresLogin is checked before requiresPasswall, so an event with both flags shows the
    // invite-only form.
    if (privacy == null) {
      launchSchedule()
    } else if (privacy.requiresLogin) {
      // Only one of the two form groups stays visible, so each view ID below belongs to the
      // visible form.
      findViewById<Group>(R.id.group_password_wall).gone()
      findViewById<Group>(R.id.group_invite_only).visible()

      // The first 21 characters of the subtitle become a link to the event's contact page.
      val subtitleText = SpannableString(getString(R.string.subtitle_invite_only)).apply {
        setSpan(object : ClickableSpan() {
          override fun onClick(view: View) {
            openWebView("$baseUrl/contact", "Contact the organizer")
          }
        }, 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      findViewById<TextView>(R.id.subtitle_invite_only).apply {
        text = subtitleText
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
      }

      // Emits only after both fields have changed at least once. For example, if the user types
      // only an email, the button keeps its layout state until the password is also edited.
      Flowable.combineLatest(
          emailFlowable,
          passwordInviteOnlyFlowable,
          BiFunction<CharSequence, CharSequence, Boolean> { email, password ->
            val emailValid = !email.isBlank()
            // The email error is set inside the combiner, so it updates on every combined
            // emission, before the 200 ms debounce.
            if (emailValid) {
              findViewById<TextInputLayout>(R.id.invite_only_email_container).error = null
            } else {
              findViewById<TextInputLayout>(R.id.invite_only_email_container).error = getString(R.string.auth_email_error)
            }
            // For example, email "a" with password " " gives false, because both fields must be
            // non-blank.
            emailValid && !password.isBlank()
          }
      )
          .debounce(200, TimeUnit.MILLISECONDS)
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            // debounce emits on a background scheduler, so observeOn above brings the button
            // update back to the main thread.
            val button = findViewById<Button>(R.id.invite_only_login)
            val color = if (it) R.color.cta_color else R.color.gray
            findViewById<Button>(R.id.invite_only_login).setBackgroundColor(ContextCompat.getColor(this@EventLoginActivity, color))
            button.isEnabled = it
          }

      // Taps are debounced by 300 ms, so a double tap within that window sends one sign-in, 300 ms
      // after the last tap.
      findViewById<Button>(R.id.invite_only_login).clicks()
          .debounce(300, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            showLoading()
            // Field values are read at click time, not taken from the text streams.
            val email = findViewById<TextInputEditText>(R.id.email).text.toString()
            val pass = findViewById<TextInputEditText>(R.id.password_invite_only).text.toString()
            presenter.signIn(email, pass)
          }

      val resetSpanned = getString(R.string.invite_only_password_reset)
      // Characters 16 to 35 of the reset text become the clickable part.
      val resetText = SpannableString(resetSpanned).apply {
        setSpan(object : ClickableSpan() {
          override fun onClick(view: View) {
            showLoading()
            val email = findViewById<TextInputEditText>(R.id.email).text.toString().trim()
            // Input containing "@" is sent as an email. Anything else, including a blank field, is
            // sent as username.
            if (email.contains("@")) {
              presenter.forgotPassword(email = email)
            } else {
              presenter.forgotPassword(username = email)
            }
          }
        }, 16, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }

      // Without LinkMovementMethod the reset span would not react to taps.
      findViewById<TextView>(R.id.invite_only_reset_text).apply {
        text = resetText
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
      }

    } else if (privacy.requiresPasswall) {
      findViewById<Group>(R.id.group_invite_only).gone()
      findViewById<Group>(R.id.group_password_wall).visible()

      val subtitleText = SpannableString(getString(R.string.subtitle_passwall)).apply {
        setSpan(object : ClickableSpan() {
          override fun onClick(view: View) {
            openWebView("$baseUrl/contact", "Contact the organizer")
          }
        }, 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      findViewById<TextView>(R.id.subtitle_passwall).apply {
        text = subtitleText
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
      }

      // This form has one field, so the password stream alone decides whether the enter button is
      // enabled; the debounce and thread handling match the invite-only form.
      passwordPasswallFlowable
          .debounce(200, TimeUnit.MILLISECONDS)
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            // A password made only of whitespace counts as empty and keeps the button disabled.
            val validPass = !it.isBlank()
            val button = findViewById<Button>(R.id.passwall_enter)
            val color = if (validPass) R.color.cta_color else R.color.gray
            findViewById<Button>(R.id.passwall_enter).setBackgroundColor(ContextCompat.getColor(this@EventLoginActivity, color))
            button.isEnabled = validPass
          }

      // Debounced like the sign-in button, so quick repeated taps send only one request.
      findViewById<Button>(R.id.passwall_enter).clicks()
          .debounce(300, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            showLoading()
            // The password wall is sent to the flavor's base URL, not to a stored session.
            val url = baseUrl
            val pass = findViewById<TextInputEditText>(R.id.password_passwall).text.toString()
            presenter.enterPasswall(base = url, password = pass)
          }
    } else {
      // Privacy settings that require neither login nor a password wall need no form, so the user
      // goes straight to the schedule.
      launchSchedule()
    }
  }

  private fun launchActivity(activity: Class<*>) {
    val intent = Intent(this, activity).apply {
      // CLEAR_TOP means that if the target activity is already in the task, the activities above
      // it are removed instead of a second copy being stacked.
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    startActivity(intent)
  }

  internal fun openWebView(url: String, title: String) {
    val intent = Intent(this, WebViewActivity::class.java)
    // The URL and title go in as extras under these keys, for the web view activity to display.
    intent.putExtra("extra:url", url)
    intent.putExtra("extra:title", title)
    launchActivity(WebViewActivity::class.java, intent = intent)
  }

}
