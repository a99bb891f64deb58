package app.concurrent

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

/**
 * Описание создания разных элементов внутри хранилища.
 */
interface StorageFactory {

    /**
     * Создание ленивого значения.
     */
    fun <T> createLazyValue(
        computable: () -> T
    ): LockBasedStorageManager.LockedNotNullLazyValue<T>

    /**
     * Создание ленивого nullable значения.
     */
    fun <T> createNullableLazyValue(
        computable: () -> T
    ): LockBasedStorageManager.LockedLazyValue<T>

    /**
     * Создаем мемоизованную функцию.
     */
    fun <K, V> createMemoizedFunction(
        compute: (K) -> V
    ): LockBasedStorageManager.MapBasedMemoizedFunctionToNotNull<K, V>

    /**
     * Создаем кеш.
     */
    fun <K, V> createCache(): LockBasedStorageManager.CacheWithNullableValuesBasedOnMemoizedFunction<K, V>

    /**
     * Создаем функцию мемоизации, допускающую значения null.
     */
    fun <K, V> createMemoizedFunctionWithNullableValues(
        compute: (K) -> V
    ): LockBasedStorageManager.MapBasedMemoizedFunction<K, V>

    /**
     * Создание ленивого значения с обработкой после вычислений.
     */
    fun <T> createLazyValueWithPostCompute(
        compute: () -> T,
        onRecursiveCall: (Boolean) -> T,
        postCompute: (T) -> Unit
    ): LockBasedStorageManager.LockedNotNullLazyValueWithPostCompute<T>

    /**
     * Создание ленивого значения, допускающего рекурсивный вызов.
     */
    fun <T> createRecursionTolerantLazyValue(
        onRecursiveCall: List<T?>,
        computable: () -> T
    ): LockBasedStorageManager.LockedNotNullLazyValue<T>

    /**
     * Создаем кеш с ненулевыми значениями.
     */
    fun <K, V> createCacheWithNotNullValues(): LockBasedStorageManager.CacheWithNotNullValuesBasedOnMemoizedFunction<K, V>
}
