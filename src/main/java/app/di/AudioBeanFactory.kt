package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.AudioViewModel
import e1.e0_2

/**
 * Variant 0 yields an AudioViewModel; any other variant yields a two-element list built from the
 * range and scope.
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
            else -> {
                val scope = first as u0.s_2
                val range = second as e1.i_2.b_2
                arrayListOf(range.a, e0_2.a(range.b, e0_2.i, scope))
            }
        }
    }
}
