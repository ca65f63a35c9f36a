package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel

class TemplatesBeanFactory(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                first as Scope
                second as ParametersHolder
                TemplatesLocalDBViewModel()
            }
            1 -> {
                // Index 3 with stableId "abc" gives "3-abc"; the index prefix separates equal ids
                // at different positions.
                val index = first as Int
                val selectedFile = second as FileSelectionModel
                "" + index + "-" + selectedFile.stableId
            }
            // The other variant (a library lambda that only cast its two arguments) was merged
            // into this class by the shrinker; nothing here asks for it.
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
