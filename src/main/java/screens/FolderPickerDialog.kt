package screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import app.api.Result
import app.defaults.SharedStates
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import dimens.scaledDp
import dimens.scaledSp
import editor.models.FiltersResponse

/**
 * The dashboard's filters: each heading the server gives (moods, clip counts ...) with its
 * options as chips that toggle in the UI-state view model's selection. "Apply" hands on to
 * onApply, a dismissal to onDismiss.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FolderPickerDialog(
    context: Context,
    othersUiStateViewModel: OthersUIStateControlsViewModel,
    onApply: () -> Unit,
    onDismiss: () -> Unit
) {
    val generalViewModel = SharedStates.longStateZero.current
    val loadState by generalViewModel.loadStateFlow.collectAsState()
    val headings = ((loadState as? Result.SuccessResult<*>)?.data as? FiltersResponse)?.data.orEmpty()
    val selected = othersUiStateViewModel.selectedFilters.value
    val colors = AppTheme.colors()
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.dialogBackground, RoundedCornerShape(scaledDp(12)))
                .padding(scaledDp(12))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(scaledDp(8))
        ) {
            headings.forEach { (heading, options) ->
                Text(heading, color = colors.textColor, fontSize = scaledSp(14), fontWeight = FontWeight.SemiBold)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(scaledDp(6))) {
                    options.forEach { option ->
                        val id = option.id ?: return@forEach
                        val isOn = selected[heading]?.contains(id) == true
                        FilterChip(
                            selected = isOn,
                            onClick = {
                                val current = selected[heading].orEmpty()
                                val next = if (isOn) current - id else current + id
                                othersUiStateViewModel.selectedFilters.value =
                                    (selected + (heading to next)).filterValues { it.isNotEmpty() }
                            },
                            label = { Text(option.name.orEmpty(), fontSize = scaledSp(12)) }
                        )
                    }
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { othersUiStateViewModel.selectedFilters.value = emptyMap() }) {
                    Text(stringResource(R.string.btn_clear))
                }
                TextButton(onClick = onApply) { Text(stringResource(R.string.apply_label)) }
            }
        }
    }
}
