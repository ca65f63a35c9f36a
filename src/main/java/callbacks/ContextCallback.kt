package callbacks

import android.content.Context
import android.content.Intent
import com.melbemex.shortvideos.maker.templates.editor.features.clips.categories.TemplateCategoryActivity
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.settings.SettingsActivity

/**
 * Links of the dashboard's top bar; kind 1 opens the screen a link names, as the dashboard's
 * navigation does ("create" a new project, "category" the clip categories, "settings").
 */
class ContextCallback(private val context: Context, private val kind: Int) : (String) -> Unit {
    override fun invoke(link: String) {
        if (kind != 1) return
        val intent = when (link) {
            "create" -> Intent(context, VideoEditingActivity::class.java)
                .putExtra("videoProjectType", "Create")
                .putExtra("isPremium", false)
            "category" -> Intent(context, TemplateCategoryActivity::class.java).putExtra("from", "clips")
            "settings" -> Intent(context, SettingsActivity::class.java)
            else -> null
        }
        intent?.let { context.startActivity(it) }
    }
}
