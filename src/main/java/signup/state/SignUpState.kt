/*
 * Four request phases as singletons with no fields, so Failure carries no error detail.
 */
package signup.state

sealed class SignUpState {

    object Idle : SignUpState()
    object Loading : SignUpState()
    object Success : SignUpState()
    object Failure : SignUpState()
}
