package aitemplate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiTemplateActivity
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiTemplateScreen

/**
 * The AI template screen of [activity] (kind 1, the only one the activity uses): the screen for
 * the template the dashboard's view model holds as selected.
 */
class AiTemplateContent(private val activity: AiTemplateActivity, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            @Suppress("UNCHECKED_CAST")
            (screen as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private val screen: @Composable () -> Unit = { AiTemplateScreen(activity.dashboardViewModel) }
}
