package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.util.AssetLoader
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.FontsDataViewModel

class FontsBeanFactory(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Variant 0 builds the view model from the scope's AssetLoader.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                FontsDataViewModel(scope.get(AssetLoader::class, null))
            }
            // The other variant (reading a Compose value holder) was library code that the shrinker had
            // merged into this class; Compose runs its own copy.
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
