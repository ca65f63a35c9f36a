/*
 * Editor action writing guide_animation_count, which getGuideAnimationCount reads back as 0 when
 * unset.
 */
package app.prefs

import android.content.SharedPreferences

class SetGuideAnimationCount(val value: Int) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putInt("guide_animation_count", value)
    }
}
