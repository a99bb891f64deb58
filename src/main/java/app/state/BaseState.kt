package app.state

/**
 * Base of the state holders for a value of type [T] (such as app.list.CategoryItemList).
 */
abstract class BaseState<T>
