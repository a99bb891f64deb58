package analytics

/**
 * Identity storage setting that AmplitudeConfig carries; nothing reads its contents yet.
 */
class IdentityStorageConfig
