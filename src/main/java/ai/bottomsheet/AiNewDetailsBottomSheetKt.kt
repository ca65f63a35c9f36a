/*
 * Renders a template's detail section and runs an AI edit flow through remembered flags that
 * decide which dialog is composed on each recomposition. The bottom bar's picker request sets
 * showAiDialog, and a picked file is stored and raises showAiPickerDialog. That flag runs
 * AiRunpodProcessing only when a clip, the first prompt text and a chosen prompt model all exist;
 * the result updates the clip and calls moveNext(true). The prompt model comes from
 * AiProcessingSheet, whose choice raises the permission dialog, and a grant reopens the picker.
 * Favourite taps go through FavoriteToggleCoroutine, and a LaunchedEffect flips the local flag
 * when the view model publishes a matching selection.
 */
package ai.bottomsheet

import analytics.events.TemplateAnalytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.AiMediaPickerUI
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.TemplateBottomBar
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.MusicDownloadingDialog
import app.compose.lambdas.VerticalSpacer
import components.animatedClick
import dimens.scaledDp
import dimens.scaledSp
import kotlinx.coroutines.launch
import app.remote.templates.MiniTemplate
import org.koin.androidx.compose.koinViewModel
import permission.PermissionDialog
import app.media.serial.FileSelectionModel
import processing.AiProcessingSheet
import ai.processing.AiRunpodProcessing
import app.inapp.models.AiPromptModel
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import app.util.DebugLog
import app.util.UiUtils

/**
 * Position and miniTemplate are passed unchanged to every dashboard view model call, and
 * moveNext(true) is invoked only after an AI result has been written into a clip.
 */
@Composable
fun AiNewBottomSheetLayout(
    position: Int,
    miniTemplate: MiniTemplate,
    showFavorite: Boolean,
    isPlaying: MutableState<Boolean>,
    moveNext: (Boolean) -> Unit
) {

    // This call sits directly in the composable body, so it logs on every recomposition, not only
    // when the sheet first appears.
    DebugLog.log("PICKER_LOG", "ai--open file picker for, new-bottom-sheet-opens------ai")
    val context = LocalContext.current

    val title = miniTemplate.title
    val aiPrompts = miniTemplate.aiPrompts

    // koinViewModel returns the same instance for the same owner across recompositions, so state
    // held in these view models outlives any single recomposition.
    val miniTemplateViewModel = koinViewModel<DashboardViewModel>()
    val mainMediaItemViewModel = koinViewModel<PelroLioSelectionViewModel>()

    // Each flag below is remembered, so it survives recomposition but resets when this composable
    // leaves the composition; the dialogs further down are composed only while their flag is true.
    val showMediaPermission = remember { mutableStateOf(false) }
    val showMusicPicker = remember { mutableStateOf(false) }
    val showAiPickerDialog = remember { mutableStateOf(false) }
    val mediaPickerUIModel = remember { mutableStateOf<FileSelectionModel?>(null) }
    // Set only by the processing sheet's selection; AI processing below is skipped while it is
    // null.
    val finalAiProcessModel = remember { mutableStateOf<AiPromptModel?>(null) }
    val showAiDialog = remember { mutableStateOf(false) }


    val model: FavoritesViewModel = koinViewModel()
    // Seeded once from the template, with a null isFavourite counting as false; after that it
    // changes only in the selection effect below.
    var isFavorite = remember { mutableStateOf(miniTemplate.isFavourite == true) }

    // Reading .value here subscribes this composable, so each new selection recomposes it and
    // restarts the LaunchedEffect keyed on that value.
    val latestSelection = model.selection.collectAsState().value
    val isDownloading = remember { mutableStateOf(false) }
    var isSheetVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The MutableState itself, not its value, is handed to fetchDownloadedMiniTemplate and
    // updateClip.
    val errorMsg = remember { mutableStateOf<String?>(null) }


    // Shared as a MutableState with fetchDownloadedMiniTemplate; the bottom bar receives its
    // current value, and the picker request is ignored while it is true.
    val isAiTemplateProcessing = remember { mutableStateOf<Boolean>(false) }



    // ---------------- BOTTOM BAR ----------------
    TemplateBottomBar(
        item = miniTemplate,
        isAiTemplateProcessing = isAiTemplateProcessing.value,
        downloadTemplate = { type ->
            miniTemplateViewModel.fetchDownloadedMiniTemplate(
                position, miniTemplate, context, type,
                showAiDialog, isAiTemplateProcessing, errorMsg
            )
        },
        startMediaPicker = {
            if (!isAiTemplateProcessing.value) {
                // A picker request is dropped while isAiTemplateProcessing is true.
                showAiDialog.value = true
            }
        }
    )

    // ---------------- DIALOGS ----------------
    MusicDownloadingDialog("Downloading Hook", show = isDownloading.value)

    // The flag is cleared before the result is checked, so the dialog goes away on the next
    // recomposition whether or not access was granted.
    if (showMediaPermission.value) {
        PermissionDialog { granted ->
            showMediaPermission.value = false
            if (granted) {
                // Only a grant reopens the media picker.
                showAiDialog.value = true
            }
        }
    }

    if (showAiDialog.value) {
        DebugLog.log("PICKER_LOG", "ai--open file picker for, bottom-sheet-use-templates---->ai")
        // A null visibility is sent as "simple". The first lambda only closes the picker; the
        // second leaves it open, stores the selection and starts AI processing.
        AiMediaPickerUI(
            flow = miniTemplate.visibility ?: "simple",
            clip = false,
            folderFrom = "Template",
            {
                showAiDialog.value = false
            },

            { item ->
                mediaPickerUIModel.value = item
                showAiPickerDialog.value = true
            }
        )
    }

    // A selection arrives as "<prefix>:<templateId>"; flip the favourite flag when it targets this template.
    LaunchedEffect(latestSelection) {
        // Example: with templateId "42", the selection "fav:42" splits into ["fav", "42"], index 1
        // matches, and a false flag becomes true. Any non-null selection is cleared afterwards,
        // matched or not, so the same value cannot flip the flag twice.
        latestSelection?.let {
            if (
                miniTemplate.templateId == it.split(":")[1]
            ) {
                isFavorite.value = !isFavorite.value
                // The favourite icon below reads miniTemplate.isFavourite rather than isFavorite,
                // so the template field is updated as well.
                miniTemplate.isFavourite = isFavorite.value
            }
            // Resetting to null changes the collected value and restarts this effect, which then
            // does nothing because of the let.
            model.mutableSelection.value = null
        }
    }


    // ---------------- AI PROCESSING ----------------
    if (showAiPickerDialog.value) {
        val aiModel = mediaPickerUIModel.value
        // A missing selection clears both fields, so this branch stops being composed.
        if (aiModel == null) {
            showAiPickerDialog.value = false
            mediaPickerUIModel.value = null
        } else {
            // Only the first prompt is used, and text is null when the template has no aiPrompts.
            val text = aiPrompts?.get(0)?.aiPrompt
            aiPrompts?.get(0)
            // The clip that receives the result is the first clip of the first media item in the
            // picker view model.
            val clip =
                mainMediaItemViewModel.mediaItemsFlow.value.get(0).firstClip()
            val promptModel = finalAiProcessModel.value

            // All three values are required; otherwise the else branch closes processing and
            // discards the media selection.
            if (clip != null && text != null && promptModel != null) {
                // The title falls back to "Smoke effect". The first lambda cancels and drops the
                // selection; the second closes both dialogs, writes the result into the captured
                // clip and calls moveNext(true).
                AiRunpodProcessing(
                    context = context,
                    title = title ?: "Smoke effect",
                    aiPrompt = promptModel,
                    promptText = text,
                    mediaQuery = aiModel,
                    {
                        showAiPickerDialog.value = false
                        mediaPickerUIModel.value = null
                    },
                    { result ->
                        showAiPickerDialog.value = false
                        showAiDialog.value = false
                        mainMediaItemViewModel.updateClip(context, clip, result, errorMsg)
                        moveNext(true)
                    },
                )
            } else {
                showAiPickerDialog.value = false
                mediaPickerUIModel.value = null
            }
        }

    }

    // ---------------- MUSIC PICKER ----------------
    if (showMusicPicker.value) {
        // This assignment sits in the composable body, so playback is paused on every
        // recomposition while the sheet is shown.
        isPlaying.value = false
        // Dismiss only hides the sheet. A selection stores the prompt model that AI processing
        // needs, then asks for media permission, which leads back to the picker.
        AiProcessingSheet(
            {
                showMusicPicker.value = false
            },
            { selected ->
                finalAiProcessModel.value = selected
                showMusicPicker.value = false
                showMediaPermission.value = true
            },
            visibility = "fashion",

            )
    }

    // ---------------- CONTENT ----------------
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.scaledDp, vertical = 0.scaledDp)
    ) {

        // ----------- SHORT SUMMARY (Clips + Duration) ----------
        VerticalSpacer(6.scaledDp)
        // Summary row: totalClips 5 and duration 12 show as "5" and "12s", with a separator
        // between them.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(2131231279),
                    contentDescription = null,
                    modifier = Modifier.size(10.scaledDp)
                )
                Spacer(Modifier.width(2.scaledDp))
                Text(
                    text = "${miniTemplate.totalClips}",
                    color = ColorPalette.textColor,
                    fontSize = 9.scaledSp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            HorizontalSpacer(6.scaledDp)

            Text("|", color = AppTheme.colors().separator, fontSize = 8.scaledSp, fontWeight = FontWeight.SemiBold)

            HorizontalSpacer(6.scaledDp)

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(2131231353),
                    contentDescription = null,
                    modifier = Modifier.size(10.scaledDp)

                )
                Spacer(Modifier.width(2.scaledDp))
                Text(
                    text = "${miniTemplate.duration}s",
                    color = ColorPalette.textColor,
                    fontSize = 9.scaledSp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        VerticalSpacer(5.scaledDp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {


            // ----------- TITLE -----------
            Text(
                text = UiUtils.capitalize("$title"),
                color = ColorPalette.textColor,
                fontSize = 10.scaledSp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 12.scaledSp
            )
            HorizontalSpacer(4.scaledDp)
            // Two fixed-size icons follow the title, 1dp apart.
            Image(
                painter = painterResource(2131231538),
                contentDescription = null,
                modifier = Modifier.size(11.scaledDp)
            )
            HorizontalSpacer(1.scaledDp)
            Image(
                painter = painterResource(2131231545),
                contentDescription = null,
                modifier = Modifier.size(11.scaledDp)
            )

        }

        VerticalSpacer(2.scaledDp)

        // ----------- SMART FILTER + FUNCTIONS -----------
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.scaledDp, vertical = 6.scaledDp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            // ----------- FILTER -----------
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(color = AppTheme.colors().cardBackground, shape = RoundedCornerShape(20.scaledDp))
                    .fillMaxWidth()
                    .animatedClick { miniTemplateViewModel.openTemplate(position, miniTemplate, context) }
                    .height(40.scaledDp),
                contentAlignment = Alignment.Center
            ) {
                // The box takes weight 1f, so it gets the width left after the spacer and
                // favourite icon, and any tap on it calls openTemplate. This image is cropped to
                // fill the box behind the text.
                Image(
                    painter = painterResource(2131231618),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                // Composed after the image, so this row is drawn on top of it.
                Row(verticalAlignment = Alignment.CenterVertically) {

                    // ----------- TAP TO EDIT TEXT -----------
                    Text(
                        text = stringResource(2131952433),
                        color = ColorPalette.textColor,
                        fontSize = 13.scaledSp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = TextStyles.RegularFont
                    )

                    // The padding before background sets the chip 6dp away from the text; the
                    // padding after it spaces the icon and count inside the chip.
                    Row(
                        modifier = Modifier
                            .height(24.scaledDp)
                            .padding(horizontal = 6.scaledDp)
                            .background(
                                color = AppTheme.colors().cardBackground,
                                shape = RoundedCornerShape(12.scaledDp)
                            )
                            .padding(horizontal = 6.scaledDp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Image(
                            painter = painterResource(2131231288),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 6.scaledDp)
                                .size(12.scaledDp)
                        )

                        // The usage count is shown exactly as stored, with no formatting.
                        Text(
                            text = "${miniTemplate.usageCount}",
                            color = AppTheme.colors().chipText,
                            fontSize = 11.scaledSp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = TextStyles.RegularFont,

                            )
                    }
                }
            }

            HorizontalSpacer(8.scaledDp)

            // ---------- FAVORITE ----------
            if (showFavorite) {
                // The icon reflects miniTemplate.isFavourite: true picks the first resource, while
                // false or null picks the second.
                Image(
                    painter = painterResource(
                        if (miniTemplate.isFavourite == true) 2131231492 else 2131231493
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.scaledDp)
                        .animatedClick {
                            // Launched in the view model's scope rather than the composition's, so
                            // the toggle keeps running if this sheet leaves the composition;
                            // isFavorite is changed only by the selection effect above.
                            model.viewModelScope.launch {
                                FavoriteToggleCoroutine(miniTemplate, model, isFavorite)
                            }
                        }
                )
            }
        }

    }


}
