package app.audio.trim

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import app.pelrolio.draft.FolderHolderModel

/**
 * When caseSwitch is 0, instance must be a VideoEditingActivity and p1 a Long position. Any
 * other value expects a MediaPickerViewModel and a FolderHolderModel. A mismatch throws
 * ClassCastException.
 */
class CopyAndPickerLambda(instance: Any,
                          num: Int) : Function1<Any?, Any?>
{
    val instance: Any
    val caseSwitch: Int = num
    override fun invoke(p1: Any?): Any?
    {
        when(caseSwitch)
        {
            0 ->
            {
                instance as VideoEditingActivity
                val l = p1 as Long
                instance.editorViewModel().currentPlayerPosition.value = l
            }
            else ->
            {
                instance as MediaPickerViewModel
                val b = p1 as FolderHolderModel
                instance.selectFolder(b)
            }
        }
        // Every branch returns Unit.
        return Unit
    }

    init
    {
        this.instance = instance
    }
}
