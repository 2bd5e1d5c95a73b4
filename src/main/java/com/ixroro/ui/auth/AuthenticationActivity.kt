/*
 * Sign-in and sign-up form: each button checks the email field, shows the progress overlay and
 * passes the trimmed input to AuthenticationPresenter, whose results come back through the View
 * methods below. The presenter is injected in onCreate from a component that uses this activity as
 * its view, and onDestroy hands control to the presenter before the activity goes.
 */
package com.ixroro.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.extensions.gone
import com.ixroro.extensions.snackbar
import com.ixroro.extensions.visible
import com.ixroro.ui.account.MyAccountActivity
import com.ixroro.ui.base.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_authentication.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sign in or sign up. Afterwards the "extra:destination" intent opens, or My Account without one.
 */
class AuthenticationActivity : BaseActivity(), AuthenticationContract.View {

    @Inject
    lateinit var presenter: AuthenticationPresenter

    /**
     * Built on first use, which is the inject call in onCreate; the module binds this activity as
     * AuthenticationContract.View.
     */
    private val component: AuthenticationComponent by lazy {
        DaggerAuthenticationComponent.builder()
                .authenticationModule(AuthenticationModule(this))
                .appComponent(App.component())
                .build()
    }

    override val analyticsScreen: Screens = Screens.Authentication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        // Must run before any use of presenter; the lateinit field throws if it is read earlier.
        component.inject(this)
        toolbar.apply {
            setTitle(R.string.title_authentication)
            setTitleTextColor(ContextCompat.getColor(this@AuthenticationActivity, R.color.black))
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener { onBackPressed() }
        }
        // Events that allow no sign-up offer only sign-in.
        if (presenter.getConfig()?.privacy?.allowSignUp == false) {
            full_name.gone()
            sign_up.gone()
        }
        // The email is trimmed but the password is sent exactly as typed; a blank email stops here
        // with the field error shown.
        sign_in.setOnClickListener {
            if (checkEmail()) {
                showLoading()
                presenter.login(email.text.toString().trim(), password.text.toString())
            }
        }
        sign_up.setOnClickListener {
            if (checkEmail()) {
                showLoading()
                presenter.signUp(full_name.text.toString().trim(), email.text.toString().trim(), password.text.toString())
            }
        }
        forgot_password.setOnClickListener {
            startActivity(Intent(this, ResetPasswordActivity::class.java))
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Rejects only blank input; any other text passes, and a valid value clears an earlier error.
     */
    private fun checkEmail(): Boolean {
        val valid = email.text.toString().isNotBlank()
        email.error = if (valid) null else getString(R.string.auth_email_error)
        return valid
    }

    override fun launchMyAccount() {
        hideLoading()
        val destination = intent.getParcelableExtra<Intent>("extra:destination")
        startActivity(destination ?: Intent(this, MyAccountActivity::class.java))
        // Removes this screen from the back stack, so Back from the next screen skips the form.
        finish()
    }

    /**
     * Required by BaseView; this screen never goes to schedule or search.
     */
    override fun launchSchedule() {}

    override fun launchSearch() {}

    override fun showMessage(message: String?) {
        message?.let { sign_in.snackbar(it) }
    }

    override fun showError(message: String?) {
        hideLoading()
        message?.let { sign_in.snackbar(it) }
    }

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
