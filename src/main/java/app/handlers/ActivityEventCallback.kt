package app.handlers

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

/** Kind 1: the editor's composing screen turns an option on; only true reaches the activity. */
class ActivityEventCallback(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (p1 as Boolean) (target as VideoEditingActivity).onOptionEnabled()
        return Unit
    }
}
