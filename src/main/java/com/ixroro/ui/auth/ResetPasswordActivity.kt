/*
 * The activity owns a component that injects ResetPasswordPresenter with this activity as its
 * view. A tap on the button checks the field, shows the overlay and hands the trimmed text to the
 * presenter, which hides the overlay and reports through showMessage or showError. onDestroy
 * passes control to the presenter so pending work ends with the screen.
 */
package com.ixroro.ui.auth

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.extensions.gone
import com.ixroro.extensions.snackbar
import com.ixroro.extensions.visible
import com.ixroro.ui.base.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_reset_password.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sends a reset password email for the entered email or username and shows the server's answer.
 */
class ResetPasswordActivity : BaseActivity(), ResetPasswordContract.View {

    @Inject
    lateinit var presenter: ResetPasswordPresenter

    private val component: ResetPasswordComponent by lazy {
        DaggerResetPasswordComponent.builder()
                .resetPasswordModule(ResetPasswordModule(this))
                .appComponent(App.component())
                .build()
    }

    override val analyticsScreen: Screens = Screens.ResetPassword

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        // Must precede any use of presenter; the lateinit field throws if it is read earlier.
        component.inject(this)
        toolbar.apply {
            setTitle(R.string.title_reset_password)
            setTitleTextColor(ContextCompat.getColor(this@ResetPasswordActivity, R.color.black))
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener { onBackPressed() }
        }
        reset_password.setOnClickListener {
            val account = email.text.toString().trim()
            // Blank input, after trimming, shows the field error and sends no request.
            if (account.isBlank()) {
                email.error = getString(R.string.auth_email_error)
                return@setOnClickListener
            }
            // Clears an error left from an earlier blank attempt.
            email.error = null
            showLoading()
            // As on the event login screen, input containing "@" is sent as an email.
            if (account.contains("@")) presenter.forgotPassword(email = account) else presenter.forgotPassword(username = account)
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showMessage(message: String?) {
        message?.let { reset_password.snackbar(it) }
    }

    /**
     * Does not hide the overlay itself; the presenter calls hideLoading before either message.
     */
    override fun showError(message: String?) {
        message?.let { reset_password.snackbar(it) }
    }

    /**
     * BaseView navigation that this screen never uses.
     */
    override fun launchMyAccount() {}

    override fun launchSchedule() {}

    override fun launchSearch() {}

    /**
     * Posted to the main dispatcher so a caller on any thread may toggle the overlay.
     */
    override fun showLoading() {
        GlobalScope.launch(Dispatchers.Main) { progress_container.visible() }
    }

    override fun hideLoading() {
        GlobalScope.launch(Dispatchers.Main) { progress_container.gone() }
    }
}
