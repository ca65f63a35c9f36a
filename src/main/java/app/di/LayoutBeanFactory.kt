package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.api2.Repository
import app.api2.ApiService

class LayoutBeanFactory(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                Repository(scope.get(ApiService::class, null))
            }
            // The other variant (Compose's start alignment offset) was library code that the
            // shrinker had merged into this class; Compose runs its own copy.
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
