/*
 * Click handler for one project card. It launches EditNodeSelection in the given scope, passing
 * the project, the context, both dialog states and both view models.
 */
package app.dashboard.projects

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.serial.ProjectsEntity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TemplateSelectAction(private val template: ProjectsEntity, private val scope: CoroutineScope, private val filesViewModel: PelroLioSelectionViewModel, private val projectsDb: ProjectsDBViewModel, private val isVisible: MutableState<Boolean>, private val context: Context, private val selectedTemplate: MutableState<ProjectsEntity?>) : () -> Unit {
    override fun invoke() {
        template.toString()
        // In EditNode this scope comes from rememberCoroutineScope, so a pending selection is
        // cancelled when EditNode leaves the composition. Each call launches a new job.
        scope.launch {
            EditNodeSelection(
                template,
                context,
                isVisible,
                selectedTemplate,
                filesViewModel,
                projectsDb
            )
        }
    }
}
