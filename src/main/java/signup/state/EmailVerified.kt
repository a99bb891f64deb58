/*
 * NavigationEvent subtype with no data; as a plain class, two instances are never equal to each
 * other.
 */
package signup.state

class EmailVerified : NavigationEvent()
