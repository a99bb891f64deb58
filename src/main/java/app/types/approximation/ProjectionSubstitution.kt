/*
 * Supplies a type-constructor substitution that maps each captured type constructor back to the
 * projection it captured. Any other constructor yields null, so it gets no substitution.
 */
package app.types.approximation

import app.types.TypeConstructor
import app.types.TypeProjection
import app.types.TypeProjectionImpl
import app.types.captured.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution

class ProjectionSubstitution : TypeConstructorSubstitution() {
    // Star projections of captured types are replaced by an out-projection of their type.
    override fun get(key: TypeConstructor): TypeProjection? = key.run {
        if (this !is CapturedTypeConstructor) return null
        // Projections that are not star projections are returned unchanged and keep their
        // variance.
        if (projection.isStarProjection()) TypeProjectionImpl(Variance.OUT_VARIANCE, projection.type) else projection
    }
}
