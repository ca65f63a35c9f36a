package app.imageeditor

import android.content.Context
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.talnedor.ui2.BackgroundOption
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

/** The photo remover's panel tabs in index order: 0 the editor panel, 1 the stroke, 2 the background. */
internal fun editorTabs(
  context: Context,
  editorState: MutableState<ImageEditorState>,
  viewModel: ImageEditorViewModel,
): @Composable () -> Unit = {
  listOf(R.string.edit, R.string.stroke, R.string.background).forEachIndexed { index, label ->
    Tab(
      selected = editorState.value.selectedTab == index,
      onClick = { viewModel.selectTab(index) },
      text = { Text(context.getString(label), color = AppTheme.getThemeStyle().textColor) },
    )
  }
}

/** The tab row's indicator under the selected tab (TabIndicatorLambda). */
internal fun tabIndicator(editorState: MutableState<ImageEditorState>): @Composable (List<TabPosition>) -> Unit = {
  TabIndicatorLambda(editorState)(it)
}

/** The Stroke tab's width slider: kind 0 sets the outline's width. */
class DrawingSettingsContent(private val viewModel: ImageEditorViewModel, private val kind: Int) : (Float) -> Unit {
  override fun invoke(value: Float) = viewModel.setStrokeWidth(value)
}

/** The remover's backdrop as the shared backdrop picker (app.editor.panel.BackgroundPicker) shows it. */
fun BackgroundStyle.asOption(): BackgroundOption = when (this) {
  BackgroundStyle.None -> BackgroundOption.None
  is BackgroundStyle.SolidColor -> BackgroundOption.SolidColor(color)
  is BackgroundStyle.PresetImage -> BackgroundOption.PresetImage(drawableResId)
  is BackgroundStyle.Blur -> BackgroundOption.Blur(blurIntensity.toFloat())
}

/** A backdrop chosen in the shared picker, as the remover's view model keeps it. */
fun BackgroundOption.asStyle(): BackgroundStyle = when (this) {
  BackgroundOption.None -> BackgroundStyle.None
  is BackgroundOption.SolidColor -> BackgroundStyle.SolidColor(color)
  is BackgroundOption.PresetImage -> BackgroundStyle.PresetImage(drawableResId)
  is BackgroundOption.Blur -> BackgroundStyle.Blur(radius.toInt())
}
