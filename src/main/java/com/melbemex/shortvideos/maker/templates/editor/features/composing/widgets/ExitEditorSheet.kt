/*
 * Shows the modal dialog for leaving the editor. On first composition it starts an interstitial ad
 * request and tracks its progress in two remembered flags. Shared view models are resolved through
 * Koin and, together with the caller's template details, passed to ComposingPanelContent, which
 * renders the dialog body and receives onExitAllow.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ads.cacheAndShowInterstitialHigh
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ExitEditorSheetNew(
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    context: Context,
    videoProjectType: String,
    templateId: String,
    isFrom: String,
    isPremiumUser: Boolean,
    templateCategory: String,
    templateName: String,
    totalVideoDuration: String,

    onExitAllow: () -> Unit,
){
    val appColors = LocalAppTheme.current
    // isVariant is computed once here and passed down, so the content can style itself for the
    // variant theme.
    val isVariant = appColors is AppColors.Variant
    // remember keeps both flags across recompositions. Only isInterstitialLoading reaches the
    // content; isAdLoadComplete is written but read nowhere in this function.
    val isInterstitialLoading =  remember{ mutableStateOf(false) }
    val isAdLoadComplete =  remember{ mutableStateOf(false) }

    // Keying on Unit runs the ad request once each time the dialog enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        cacheAndShowInterstitialHigh(
            context,
            "editor_screen_exit",
            false,
            { isInterstitialLoading.value = true },
            {
                // The completion callback marks the ad done and clears loading, so the content
                // stops showing its loading state.
                isAdLoadComplete.value = true
                isInterstitialLoading.value = false
            }
        )
    }

    // koinViewModel returns the instance held by the current ViewModelStoreOwner, so these are the
    // same view models other screens under that owner use, not fresh copies.
    val uiStateControlsViewModel = koinViewModel<UIStateControlsViewModel>()
    val projectsDBViewModel2 = koinViewModel<ProjectsDBViewModel>()
    val textViewModel = koinViewModel<TextViewModel>()
    val othersUiStateControlsViewModel = koinViewModel<OthersUIStateControlsViewModel>()

    // An empty isFrom selects the editor message; any other value selects the media message.
    val exitMessage = if (isFrom == "") {
        stringResource(R.string.editor_exit_message)
    } else {
        stringResource(R.string.media_exit_message)
    }
    // onDismissRequest does nothing, so a back press does not close the dialog from here, and
    // outside taps are disabled; closing depends on the content and the caller.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        ),
        content = {
            ComposingPanelContent(
                appColors,
                isInterstitialLoading,
                uiStateControlsViewModel,
                isVariant,
                pelroLioSelectionViewModel,
                projectsDBViewModel2,
                templateCategory,
                templateId,
                videoProjectType,
                isPremiumUser,
                context,
                textViewModel,
                totalVideoDuration,
                templateName,
                isFrom,
                othersUiStateControlsViewModel,
                onExitAllow,
                exitMessage,
            )
        }
    )
}
