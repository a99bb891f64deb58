/*
 * Reports synchronously whether a user is logged in right now.
 */
package user.usecase

interface GetUserLoggedInUseCase {
    fun isUserLoggedIn(): Boolean
}
