/*
 * Renders one project card per LazyRow index. It looks up the project, builds a remembered
 * TemplateSelectAction from the shared coroutine scope, view models and dialog states, and passes
 * that action to ProjectCard as its click handler.
 */
package app.dashboard.projects

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.ProjectCard
import app.media.serial.ProjectsEntity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import kotlinx.coroutines.CoroutineScope

class GridItemContent(private val items: List<ProjectsEntity>, private val context: Context, private val scope: CoroutineScope, private val filesViewModel: PelroLioSelectionViewModel, private val projectsDb: ProjectsDBViewModel, private val isVisible: MutableState<Boolean>, private val selectedTemplate: MutableState<ProjectsEntity?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val i = idx
        // items[i] throws if the index is outside the list; EditNode takes the row count from this
        // same list.
        val template = items[i]
        // this.scope means the CoroutineScope property, because the parameter named scope is the
        // LazyItemScope. isVisible and selectedTemplate are not keys, so the action is rebuilt
        // only when one of the listed values changes.
        val onClick = remember(template, this.scope, filesViewModel, projectsDb, context) {
            TemplateSelectAction(
                template,
                this.scope,
                filesViewModel,
                projectsDb,
                isVisible,
                context,
                selectedTemplate
            )
        }
        ProjectCard(
            context,
            template,
            onClick
        )
    }
}
