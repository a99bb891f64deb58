package signup.state

/**
 * One-shot navigation signal of the email login screen; each subtype is told apart by its type.
 */
sealed class NavigationEvent
