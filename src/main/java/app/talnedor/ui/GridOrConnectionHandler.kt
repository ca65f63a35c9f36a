/*
 * Holds two separate callable classes. One fills a lazy grid with one solid-colour chip per
 * gridBackgroundColors entry. The other inserts a project entity through the DAO's insert adapter
 * on the SQLite connection it is given.
 */
package app.talnedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.sqlite.SQLiteConnection
import app.data.projects.ProjectsDaoImpl
import app.editor.panel.gridBackgroundColors
import app.editor.panel.optionChip
import app.imageeditor.BackgroundStyle
import app.media.serial.ProjectsEntity

class GridOptionsContent(
    private val option: BackgroundStyle,
    private val onSelect: (BackgroundStyle) -> Unit,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        // A chip is highlighted when the style is Solid with an equal colorHex, so repeated
        // colours in the list would highlight together. Tapping a chip passes Solid with that
        // colour.
        scope.items(gridBackgroundColors.size) { index ->
            val (label, colorHex) = gridBackgroundColors[index]
            optionChip(
                label,
                option is BackgroundStyle.Solid && option.colorHex == colorHex,
                { onSelect(BackgroundStyle.Solid(colorHex)) },
            ) {
                Box(Modifier.fillMaxSize().background(Color(colorHex)))
            }
        }
    }
}

class ProjectInsertHandler(
    private val dao: ProjectsDaoImpl,
    private val entity: ProjectsEntity,
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        // The entity is fixed at construction, so each invocation inserts that same entity on
        // whichever connection is passed in.
        dao.insertAdapterOfProjectsEntity.insert(connection, entity)
    }
}
