/*
 * Four fixed sign-up destinations as singleton objects, so a when over them can be exhaustive.
 */
package signup.state

sealed class SignUpNavigation {

    object Start : SignUpNavigation()
    object PasswordStep : SignUpNavigation()
    object ConfirmStep : SignUpNavigation()
    object DoneStep : SignUpNavigation()
}
