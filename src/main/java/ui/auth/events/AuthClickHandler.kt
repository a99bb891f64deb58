/*
 * An Observer that ignores the emitted value and chooses a UI reaction from the action code given
 * at construction. Each branch casts the held BaseActivity to one specific screen type. If the
 * code and the activity's real type do not match, the cast throws ClassCastException. The
 * reactions are local functions declared inside onChanged next to the dispatch, so each emission
 * re-creates them.
 */
package ui.auth.events

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.melbelia.mobile.ui.section.account.AccountActivity
import com.melbelia.mobile.ui.section.authorization.login.LoginActivity
import com.melbelia.mobile.ui.section.authorization.ratelimited.RateLimitedActivity
import com.melbelia.mobile.ui.section.authorization.signup.SignUpActivity
import com.melbelia.mobile.ui.section.base.BaseActivity
import viewutil.ActivityUiUtils

class AuthClickHandler(

    private val activity: BaseActivity,

    private val action: Int

) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        fun showAccountError() {
            // The cast requires the activity to be an AccountActivity, or it throws.
            ActivityUiUtils.showUnknownError(activity as AccountActivity)
        }

        fun showServiceRateLimited() {
            (activity as LoginActivity).apply {
                val intent = Intent(this, RateLimitedActivity::class.java)
                startActivity(intent)
                // Finishing after the start removes the login screen, so Back does not return to
                // it.
                finish()
            }
        }

        fun showConfirmPasswordError() {
            (activity as SignUpActivity).apply {

                // The content root view only supplies the window token needed to hide the
                // keyboard.
                val view = findViewById<View>(android.R.id.content)

                val imm = getSystemService(
                    Context.INPUT_METHOD_SERVICE

                ) as InputMethodManager

                // If the view lookup returns null, a null token is passed; flag 0 requests no
                // special hide behaviour.
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }

        // 0: account screen, 1: login screen, anything else: sign-up screen
        when (action) {

            0 -> showAccountError()
            1 -> showServiceRateLimited()
            else -> showConfirmPasswordError()
        }
    }
}
