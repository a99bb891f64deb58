package rowmapping

/**
 * Mapper handed to the core network sources; they map their responses inline, so it has no
 * members of its own.
 */
class CoreNetworkMapper
