package app.model

/**
 * Базовая модель.
 */
sealed class ModelBase {

    /**
     * Пустой объект.
     */
    object EmptyModel : ModelBase()

}
