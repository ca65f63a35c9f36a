/*
 * Single-argument function whose caseSwitch sets what instance must be. The cases restart the
 * editor, switch the media picker tab, append to a string list, or store instance under
 * picker_load in a SharedPreferences editor. A wrong instance or argument type throws on the cast.
 */
package app.audio.trim

import android.content.SharedPreferences
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import app.media.MediaSourceType

class PickerCaseLambda(val instance: Any?, val caseSwitch: Int) :
    Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {
        when(caseSwitch){
            0->{
                instance as VideoEditingActivity
                val v=p1 as Boolean
                // The restart and the position reset only happen for true; false returns Unit with
                // no change.
                if (v) {
                    instance.restartPlayback()
                    instance.getEditorViewModel().currentPlayerPosition.value = 0L
                }
            }
            2 -> {
                instance as MediaPickerViewModel
                instance.switchTab(p1 as MediaSourceType)
            }
            3 -> {
                instance as ArrayList<String>
                instance.add(p1 as String)
            }
            else -> {
                // Every caseSwitch other than 0, 2 and 3, including 1, lands here. putString only
                // stages the value; the caller must apply or commit the editor.
                instance as String
                (p1 as SharedPreferences.Editor).putString("picker_load",instance)
            }
        }
        return Unit
    }
}
