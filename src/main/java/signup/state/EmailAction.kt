/*
 * Closed set of email-step actions: a submission carrying the entered address, or a dismissal that
 * carries no data.
 */
package signup.state

sealed class EmailAction {

    class EmailSubmitted(val email: String) : EmailAction()
    object EmailDismissed : EmailAction()
}
