package analytics

/**
 * Storage setting that AmplitudeConfig carries; nothing reads its contents yet.
 */
class StorageConfig
