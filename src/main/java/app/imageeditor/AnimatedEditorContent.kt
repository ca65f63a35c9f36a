/*
 * Builds the lower editor panel as animated content: a tab row and, below it, the panel for the
 * selected tab. The tab row and the when block both read selectedTab from the shared editorState,
 * so one state change switches the highlighted tab and the shown panel in the same recomposition.
 * Callbacks handed to the sliders and pickers are remembered per view model.
 */
package app.imageeditor

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.SettingSlider
import app.talnedor.ui.OptionComponents
import app.editor.panel.OptionPicker
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.talnedor.ui.EditorPanel
import app.dispatch.DispatchFunction2
import app.dispatch.ViewModelAction4
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

/**
 * Returns a lambda with an AnimatedVisibilityScope receiver, so it can serve as the content of an
 * animated visibility block; editorState.value is read inside it, so each state change recomposes
 * the panel.
 */
internal fun animatedEditorContent(
  context: Context,
  editorState: MutableState<ImageEditorState>,
  viewModel: ImageEditorViewModel,
): @Composable AnimatedVisibilityScope.() -> Unit = {
  Column(modifier = Modifier.fillMaxHeight(0.4f)) {
    // The outer column is capped at 40% of the available height, e.g. 800 px of a 2000 px limit,
    // while this inner one spans the full width.
    Column(modifier = Modifier.fillMaxWidth(1.0f)) {
      TabRow(
        selectedTabIndex = editorState.value.selectedTab,
        containerColor = AppTheme.getThemeStyle().tabContainerColor,
        contentColor = AppTheme.getThemeStyle().tabContentColor,
        indicator = tabIndicator(editorState),
        tabs = editorTabs(context, editorState, viewModel),
      )
      // Index 0 shows the editor panel, 1 the stroke settings and 2 the background options; any
      // other index draws nothing below the tabs.
      when (editorState.value.selectedTab) {
        0 -> EditorPanel(viewModel, editorState.value)
        1 -> {
          // The scroll state lives only while this branch is composed, so leaving tab 1 and coming
          // back starts at the top.
          Column(
            modifier = Modifier.fillMaxWidth(1.0f).verticalScroll(rememberScrollState(), true).padding(scaledDpInt(12)),
            verticalArrangement = Arrangement.spacedBy(scaledDpInt(12)),
          ) {
            // Keyed on the view model, the slider keeps the same callback object across
            // recompositions and gets a new one only for a different view model.
            SettingSlider(stringResource(2131953138), "StrokeWidth", editorState.value.strokeWidth, 0.0f, 5.0f, 49, showLabel = true, onValueChange = remember(viewModel) {
              DrawingSettingsContent(viewModel, 0)
            })
            SettingSlider(stringResource(2131953137), "StrokeDistance", editorState.value.strokeDistance, 0.0f, 5.0f, 49, showLabel = true, onValueChange = remember(viewModel) {
              DispatchFunction2(viewModel, 1)
            })
            Text(text = stringResource(2131951834), color = AppTheme.getThemeStyle().textColor, fontSize = scaledSp(11))
            LazyRow(
              modifier = Modifier.fillMaxWidth(1.0f),
              horizontalArrangement = Arrangement.spacedBy(scaledDpInt(8)),
              // The stroke colours: one swatch each of the named colours.
              content = {
                val colors = OptionPicker.getColorOptions()
                items(colors.size, contentType = IndexedItemLookup(colors)) { ToolItemContent(colors, viewModel, editorState, it) }
              },
            )
          }
        }
        // The picker shows the current background option and reports choices through a callback
        // remembered per view model, as the sliders do.
        2 -> OptionComponents.OptionPicker(editorState.value.backgroundOption, remember(viewModel) {
          ViewModelAction4(viewModel, 2)
        })
        else -> {}
      }
    }
  }
}
