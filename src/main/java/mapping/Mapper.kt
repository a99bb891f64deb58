package mapping

// The mapping function the sntp copies hand to RxJava (zip takes an io.reactivex Function).
typealias Mapper<T, R> = io.reactivex.functions.Function<T, R>
