package flags

/**
 * The phone app is not a hotel-residence build, so the flag is off.
 */
class FlagProviderImpl : FlagProvider {
    override val isEnabled: Boolean? = false
}
