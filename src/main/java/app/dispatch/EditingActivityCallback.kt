package app.dispatch

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

/** Kind 1: the editor's composing screen hands on the option the user chose. */
class EditingActivityCallback(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (target as VideoEditingActivity).onOptionSelected(null, p1 as String)
        return Unit
    }
}
