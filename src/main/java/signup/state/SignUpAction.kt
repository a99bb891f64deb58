/*
 * Closed set of sign-up screen actions; only FieldChanged carries data, and its value may be null.
 */
package signup.state

sealed class SignUpAction {

    class FieldChanged(val value: String?) : SignUpAction()
    object Submit : SignUpAction()
    object Retry : SignUpAction()
    object Dismiss : SignUpAction()
    object Back : SignUpAction()
}
