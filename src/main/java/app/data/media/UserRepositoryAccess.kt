package app.data.media

/**
 * Access to the user repository, bound in the use case module to UserRepositoryHolder.
 */
interface UserRepositoryAccess
