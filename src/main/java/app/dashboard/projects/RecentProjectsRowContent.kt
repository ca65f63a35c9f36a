/*
 * Fills a lazy list with at most the first twelve projects from the shared state. Each call takes
 * a snapshot of the current list. The snapshot goes to ItemIndexCallback and to GridItemContent.
 * GridItemContent also receives the context, scope, both view models and the editing and selection
 * states, and renders the entry at each index.
 */
package app.dashboard.projects

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.serial.ProjectsEntity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1

class RecentProjectsRowContent(
    private val projectsState: MutableState<List<ProjectsEntity>>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val filesViewModel: PelroLioSelectionViewModel,
    private val projectsDbViewModel: ProjectsDBViewModel,
    private val editingState: MutableState<Boolean>,
    private val selectedState: MutableState<ProjectsEntity?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // take(12) returns the whole list when it has fewer than twelve entries. An empty list
        // gives size 0, so no items are added.
        val rows =
            projectsState.value.take(12)
        val size = rows.size
        val indexProvider = ItemIndexCallback(rows)
        val content = GridItemContent(
            rows,
            context,
            scope,
            filesViewModel,
            projectsDbViewModel,
            editingState,
            selectedState
        )
        // The key argument is null, so Compose identifies items by position. ItemIndexCallback is
        // passed in the content-type slot.
        lazyRow.items(
            size,
            null,
            indexProvider,
            { index -> content.invoke(this, index) }
        )
    }
}
