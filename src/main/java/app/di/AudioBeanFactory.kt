package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.AudioViewModel

/**
 * Variant 0 yields an AudioViewModel.
 */
class AudioBeanFactory(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Casts fail fast with ClassCastException on a wrong argument type, even where the value is
     * then unused.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                first as Scope
                second as ParametersHolder
                AudioViewModel()
            }
            // The other variant (a Compose saver building a list from a range) was library code that the
            // shrinker had merged into this class; Compose runs its own copy.
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
