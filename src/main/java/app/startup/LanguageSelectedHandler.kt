/*
 * Handles a chosen language code by updating the view model, marking the language as selected in
 * the app's private preferences, and closing the dialog. Only after these steps does it pass the
 * code to the activity's handleLanguageSelection, delayed through UiUtils.runDelayed(30).
 */
package app.startup

import android.content.Context
import androidx.compose.runtime.MutableState
import app.prefs.editAsync
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity

class LanguageSelectedHandler(
    private val vm: LanguageViewModel,
    private val activity: StarterActivity,
    private val showDialog: MutableState<Boolean>
    ) : (String) -> Unit {
    override fun invoke(langCode: String) {
        vm.updateLanguage(langCode)
        val activity = activity
        val pRef = activity.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)!!
        pRef.editAsync { putBoolean(AppConstants.IS_LANG_SELECTED, true) }
        showDialog.value = false
        UiUtils.runDelayed(30) { activity.handleLanguageSelection(langCode) }
    }
}
