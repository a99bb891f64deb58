package restapi

/**
 * The "api-rest" host's general service. The app builds it in KoinDataModule but calls none of
 * its endpoints yet, so it declares none.
 */
interface RestApiService
