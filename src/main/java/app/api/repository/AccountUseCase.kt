package app.api.repository

/**
 * The account access use case as the DI modules hand it out; UserAccountUseCase implements it and
 * adds no members of its own.
 */
interface AccountUseCase
