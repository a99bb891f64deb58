package user.usecase

/**
 * Fetches the user again so the stored copy is up to date.
 */
interface UpdateUserUseCase {
    suspend operator fun invoke()
}
