/*
 * Writes the given count under "home_screens". EventLogger.incrementHomeScreenCount passes an
 * instance holding the new count to editAsync.
 */
package analytics.events

import android.content.SharedPreferences

class HomeScreensEditor(val homeScreens: Int) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putInt("home_screens", homeScreens)
    }
}
