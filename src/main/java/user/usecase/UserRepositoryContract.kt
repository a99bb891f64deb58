/*
 * Declares an empty interface whose implementers take on no members.
 */
package user.usecase

interface UserRepositoryContract
