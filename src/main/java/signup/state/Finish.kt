/*
 * Data-free NavigationEvent subtype; each instance is distinct, so comparing instances uses
 * identity.
 */
package signup.state

class Finish : NavigationEvent()
