package app.di

import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel

class TemplatesBeanFactory(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                first as sg.a_2
                second as og.a_2
                TemplatesLocalDBViewModel()
            }
            1 -> {
                // Index 3 with stableId "abc" gives "3-abc"; the index prefix separates equal ids
                // at different positions.
                val index = first as Int
                val selectedFile = second as FileSelectionModel
                "" + index + "-" + selectedFile.stableId
            }
            else -> {
                // Only casts both arguments, then returns Unit.
                first as app.disposable.W_2
                second as pd.e_2
                Unit
            }
        }
    }
}
