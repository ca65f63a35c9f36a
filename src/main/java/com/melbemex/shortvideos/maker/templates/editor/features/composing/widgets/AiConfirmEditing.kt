/*
 * Shows a full-screen dialog that offers a choice between exporting an AI video and continuing to
 * edit, and starts an ad load when the dialog first composes. The load call receives adLoaded and
 * adResolved wrapped in callback objects. The panel reads adLoaded.value, so it recomposes
 * whenever that state changes.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dispatch.BoundSwitchFunction1
import app.nativead.AdState
import app.ui.theme.LocalAppTheme

@Composable
fun AiConfirmEditing(
    context: Context,
    onExportAiVideo: () -> Unit,
    onContinueEditing: () -> Unit
) {
    val colorControlsWidget = LocalAppTheme.current
    var adLoaded = remember { mutableStateOf(false) }
    var adResolved = remember { mutableStateOf(false) }
    // Keyed on Unit, so the ad load runs once each time the dialog enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        AdState.loadAd(
            context, "editor_screen_ai_edit", false,
            BoundSwitchFunction1(adLoaded, 1),
            OptionSelectorUpdater(adResolved, adLoaded)
        )
    }
    // onDismissRequest is empty, so a back press or outside tap does nothing, even with
    // dismissOnBackPress set. The dialog goes away only when the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
        content = {
            ComposingPanelContent2(
                colors = colorControlsWidget,
                adLoaded = adLoaded.value,
                onContinueEditing = onContinueEditing,
                onExportAiVideo = onExportAiVideo
            )
        }
    )
}
