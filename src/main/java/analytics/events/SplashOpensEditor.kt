/*
 * A Function1 over SharedPreferences.Editor, shaped like HomeScreensEditor, that writes the given
 * count under "splash_opens".
 */
package analytics.events

import android.content.SharedPreferences

class SplashOpensEditor(val splashOpens: Int) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putInt("splash_opens", splashOpens)
    }
}
