/*
 * Declares no members, so its instances carry no state or behaviour.
 */
package app.user

class SimpleUserUseCase
