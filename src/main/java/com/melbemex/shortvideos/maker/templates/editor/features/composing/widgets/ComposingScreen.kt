package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.prefs.getBillingCapability
import com.bumble.appyx.navigation.integration.ActivityIntegrationPoint
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

/**
 * The editor's composing screen under the preview: its tool bar. A premium project's tools are
 * open only to a subscriber; other projects open them to everyone. "Media" asks the editor to add
 * media through [onOptionSelected]. The picked files are composed into the preview through
 * [onCompose].
 */
@Composable
fun ComposingScreen(
    modifier: Modifier,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    videoProjectType: String,
    isPremium: Boolean,
    templateId: String?,
    templateCategory: String?,
    createMode: String?,
    integrationPoint: ActivityIntegrationPoint,
    isFrom: String?,
    onSeek: (Float) -> Unit,
    onOptionSelected: (String) -> Unit,
    onOptionEnabled: (Boolean) -> Unit,
    onCompose: () -> Unit,
    onRelease: () -> Unit,
) {
    val context = LocalContext.current
    val selectedTabIndex = remember { androidx.compose.runtime.mutableStateOf(-1) }
    val toolsOpen = !isPremium || context.getBillingCapability().isPurchased()
    // The project's clips are composed into the preview whenever they change.
    val clipFiles = pelroLioSelectionViewModel.getClipFilesFlow().collectAsState().value
    val mediaItems = pelroLioSelectionViewModel.getMediaItemsFlow().collectAsState().value
    LaunchedEffect(clipFiles, mediaItems) {
        if (clipFiles.isNotEmpty() || mediaItems.isNotEmpty()) onCompose()
    }
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        ComposeToolbar(
            toolsOpen,
            videoProjectType,
            false,
            selectedTabIndex,
        ) { onOptionSelected("Media") }
    }
}
