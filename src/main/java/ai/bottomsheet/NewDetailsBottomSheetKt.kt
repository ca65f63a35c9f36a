@file:JvmName("NewDetailsBottomSheetKt")

package ai.bottomsheet

import com.melbemex.shortvideos.maker.templates.editor.R
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.lambdas.MediaPermissionDialog
import app.remote.templates.MiniTemplate
import app.ui.theme.TextStyles
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerDialog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.TemplateDetails
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import dimens.scaledDp
import dimens.scaledSp
import editor.models.Template
import org.koin.androidx.compose.koinViewModel
import theme.ThemeColors
import ui.ComposeExtensions

/**
 * The details sheet of a simple template: usage count, duration, category and the "use" button
 * with the favourite icon. "Use" checks the template's version and selects it (UseTemplateAction),
 * TemplateDetails.content then downloads its files (TemplateDownloadedHandler), the media
 * permission and the picker follow, and the picked files go on through moveNext
 * (MemoryCheckHandler).
 */
@Composable
fun newBottomSheetLayout(
    index: Int,
    miniTemplate: MiniTemplate,
    showFavorite: Boolean,
    isPlaying: MutableState<Boolean>,
    moveNext: (Boolean) -> Unit
) {
    DebugLog.log("PICKER_LOG", "open file picker for, new-bottom-sheet-opens")
    val context: Context = LocalContext.current
    val dashboardViewModel = koinViewModel<DashboardViewModel>()
    val pelroLioViewModel = koinViewModel<PelroLioSelectionViewModel>()

    val showSelectionDialog = remember { mutableStateOf(false) }
    val showFilePicker = remember { mutableStateOf(false) }
    val favoritesViewModel = koinViewModel<FavoritesViewModel>()
    // A null isFavourite counts as false. This seed is used only when the slot is first filled, so
    // later changes to miniTemplate.isFavourite do not reset the state.
    val isFavorite = remember { mutableStateOf(miniTemplate.isFavourite == true) }
    // A non-null value drives the sync effect keyed on it further down.
    val favoritesSync = favoritesViewModel.selection.collectAsState().value
    val selectedItem = remember { mutableStateOf<Template?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val showInfoDialog = remember { mutableStateOf(false) }

    if (showInfoDialog.value) {
        ComposeExtensions.dismissibleDialog(context) { showInfoDialog.value = false }
    }

    // The action is rebuilt only when isPlaying, index, context, either view model or
    // miniTemplate change. The remembered states it captures keep the same identity.
    val onTemplateAction = remember(isPlaying, context, dashboardViewModel, index, miniTemplate, pelroLioViewModel) {
        TemplateDownloadedHandler(isPlaying, isLoading, context, selectedItem, dashboardViewModel, index, miniTemplate, pelroLioViewModel, showSelectionDialog)
    }
    // The cancel action captures only context, isPlaying and isLoading.
    val templateCancel = remember(isPlaying, context) { ShowMessageAction(context, isPlaying, isLoading) }
    TemplateDetails.content(miniTemplate, isLoading.value, { onTemplateAction(it as Template) }, { templateCancel.invoke() })

    if (showSelectionDialog.value) {
        MediaPermissionDialog { granted ->
            showSelectionDialog.value = false
            // A denial only closes the permission dialog; the picker opens only when access is
            // granted.
            if (granted) showFilePicker.value = true
        }
    }

    if (showFilePicker.value) {
        DebugLog.log("open file picker for, bottom-sheet-use-templates---->>>>>")
        val filesPicked = remember(context, miniTemplate, pelroLioViewModel, moveNext) {
            MemoryCheckHandler(context, miniTemplate, selectedItem, pelroLioViewModel, showFilePicker, showSelectionDialog, moveNext)
        }
        MediaPickerDialog(
            gridColumns = -1,
            enableSelection = false,
            videoProjectType = "Template",
            onDismissedDialog = { showFilePicker.value = false },
            // The picker hands on the first pick; the check reads every picked file.
            onNextClicked = { filesPicked(pelroLioViewModel.getClipFilesFlow().value) }
        )
    }

    // A sync value arrives as "<prefix>:<templateId>"; the favourite flag flips when it targets
    // this template, and the value is cleared whether or not it matched.
    LaunchedEffect(favoritesSync) {
        val sync = favoritesSync ?: return@LaunchedEffect
        if (miniTemplate.templateId == sync.split(":")[1]) {
            isFavorite.value = !isFavorite.value
            miniTemplate.isFavourite = isFavorite.value
        }
        favoritesViewModel.selection.value = null
    }

    val textColor = ThemeColors.current().primaryText
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.scaledDp, vertical = 0.scaledDp)
    ) {
        VerticalSpacer(6.scaledDp)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.ic_usage_count), null, Modifier.size(10.scaledDp))
                Spacer(Modifier.width(2.scaledDp))
                Text("${miniTemplate.usageCount}", color = textColor, fontSize = 9.scaledSp, fontWeight = FontWeight.SemiBold)
            }
            HorizontalSpacer(6.scaledDp)
            Text("|", color = ThemeColors.current().divider, fontSize = 8.scaledSp, fontWeight = FontWeight.SemiBold)
            HorizontalSpacer(6.scaledDp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.ic_duration), null, Modifier.size(10.scaledDp))
                Spacer(Modifier.width(2.scaledDp))
                // The duration is shown with an "s" suffix, so 15 becomes "15s".
                Text("${miniTemplate.duration}s", color = textColor, fontSize = 9.scaledSp, fontWeight = FontWeight.SemiBold)
            }
        }

        VerticalSpacer(5.scaledDp)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                UiUtils.capitalize(miniTemplate.category.toString()), color = textColor, fontSize = 10.scaledSp,
                fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start, lineHeight = 12.scaledSp
            )
            HorizontalSpacer(4.scaledDp)
            Image(painterResource(R.drawable.ic_share_instagram), null, Modifier.size(11.scaledDp))
            HorizontalSpacer(1.scaledDp)
            Image(painterResource(R.drawable.ic_share_tiktok), null, Modifier.size(11.scaledDp))
        }

        VerticalSpacer(2.scaledDp)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.scaledDp, vertical = 6.scaledDp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click handler is rebuilt under the same conditions as the template action, minus
            // the grid view model, which it does not capture.
            val useTemplateClick = remember(miniTemplate, dashboardViewModel, isPlaying, index, context) {
                UseTemplateAction(index, miniTemplate, context, isPlaying, isLoading, showInfoDialog, dashboardViewModel)
            }
            // The button takes weight 1, so it gets all the row width left after the spacer and the
            // optional favourite icon.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(ThemeColors.current().buttonBackground, RoundedCornerShape(20.scaledDp))
                    .fillMaxWidth()
                    .debouncedClickable { useTemplateClick.invoke() }
                    .height(40.scaledDp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.use_template_label), color = ThemeColors.current().buttonText, fontSize = 11.scaledSp,
                    fontWeight = FontWeight.SemiBold, fontFamily = TextStyles.RegularFont
                )
            }
            HorizontalSpacer(8.scaledDp)
            if (showFavorite) {
                // The icon is picked from miniTemplate.isFavourite; the sync effect writes the
                // toggled value back there so this choice stays in step with the remembered state.
                val favoriteClick = remember(showFavorite, miniTemplate, favoritesViewModel, context) {
                    FavoriteStartAction(showFavorite, context, miniTemplate, favoritesViewModel, isFavorite)
                }
                Image(
                    painterResource(if (miniTemplate.isFavourite == true) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off), null,
                    Modifier.size(36.scaledDp).debouncedClickable { favoriteClick.invoke() }
                )
            }
        }
    }
}
