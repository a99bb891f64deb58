/*
 * Function marker kept at runtime so AnnotationLookup can find it reflectively.
 */
package app.annotations

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cacheable
