/*
 * Two item layouts share one ImportButton: a list row with a thumbnail, the file name and the
 * duration, and a square grid tile that also takes a long click. The caller owns the selection
 * through selected and the click lambdas. Only a selected item composes ImportButton, which takes
 * its view models from Koin and keeps its own loading flag. launchFileSelection sets that flag and
 * starts startAddingLocalAudio in a coroutine. The JvmName makes Java see these functions on a
 * class named Animation.
 */
@file:JvmName("Animation")

package audio.items.foryou

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.media.serial.FileSelectionModel
import app.scrollanim.CircularIndicatorWithPadding
import app.talnedor.processors.scaledDp
import app.talnedor.processors.scaledSp
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The local-import page's items (foryou.LocalImportNode): a device audio row, or a device video
 * tile of the three-column grid. A tapped item is selected; the selected one shows the button that
 * imports its sound as the project's music.
 */
@Composable
fun FileSelectionToggle(file: FileSelectionModel, selected: Boolean, onClick: () -> Unit) {
    // Only the selected row gets a fill; other rows pass Color.Unspecified.
    Row(
        Modifier.fillMaxWidth()
            .background(if (selected) appColors().selectedBackground else Color.Unspecified, RoundedCornerShape(scaledDp(8)))
            .clickable(onClick = onClick)
            .padding(horizontal = scaledDp(4), vertical = scaledDp(2)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every audio row shows the same fixed music drawable, not artwork read from the file.
        Image(painterResource(R.drawable.bg_music_thumb), null, Modifier.size(scaledDp(40)).padding(horizontal = scaledDp(4)))
        Column(Modifier.padding(scaledDp(4)).weight(1f)) {
            // The shown name is the path after its last '/'. A path with no slash shows whole, and
            // a long name is cut with an ellipsis on one line.
            Text(file.path.substringAfterLast('/'), color = appColors().textPrimary, fontSize = scaledSp(12), maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text("${file.uriDuration}s", color = appColors().textSecondary, fontSize = scaledSp(10))
        }
        // Only the selected row composes the button. Deselecting removes the button with its
        // loading flag and its remembered coroutine scope, and Compose cancels that scope when the
        // button leaves.
        if (selected) ImportButton(file)
    }
}

/**
 * A square grid tile. combinedClickable is an experimental foundation API, hence the opt-in.
 * Selected tiles use selectedBackground and the others use cardBackground.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun FileSelectionItem(index: Int, file: FileSelectionModel, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    Box(
        Modifier.padding(scaledDp(2)).aspectRatio(1f)
            .background(if (selected) appColors().selectedBackground else appColors().cardBackground, RoundedCornerShape(scaledDp(8)))
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
    ) {
        Text("${file.uriDuration}s", Modifier.align(Alignment.BottomStart).padding(scaledDp(4)), color = appColors().textPrimary, fontSize = scaledSp(10))
        // The import button of a selected tile is centred over the tile, while the duration stays
        // at the bottom left.
        if (selected) Box(Modifier.align(Alignment.Center)) { ImportButton(file) }
    }
}

/** The selected item's import button; a spinner while its sound is imported. */
@Composable
private fun ImportButton(file: FileSelectionModel) {
    // koinViewModel scopes both view models to the nearest ViewModelStoreOwner, so the button
    // shares them with other callers in that owner.
    val filesViewModel = koinViewModel<PelroLioSelectionViewModel>()
    val controlsViewModel = koinViewModel<UIStateControlsViewModel>()
    val loading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Box(Modifier.size(scaledDp(24)).padding(horizontal = scaledDp(4))) {
        // The spinner replaces the clickable icon, so the import cannot be tapped again while
        // loading is true.
        if (loading.value) CircularIndicatorWithPadding()
        else Image(
            painterResource(R.drawable.ic_download), null,
            Modifier.size(scaledDp(24)).clickable { SetStateAndLaunchAction(file, context, scope, filesViewModel, controlsViewModel, loading).invoke() },
            colorFilter = ColorFilter.tint(appColors().iconTint),
        )
    }
}

/** Imports the picked file's sound as the project's music; [setLoading] is true until it ends. */
fun launchFileSelection(
    file: FileSelectionModel,
    context: Context,
    scope: CoroutineScope,
    filesViewModel: PelroLioSelectionViewModel,
    controlsViewModel: UIStateControlsViewModel,
    setLoading: (Boolean) -> Unit,
) {
    // The flag is set before the launch so the spinner shows at once. startAddingLocalAudio
    // receives setLoading and is left to turn it off.
    setLoading(true)
    scope.launch {
        // The import runs in the given scope, so cancelling that scope stops it.
        startAddingLocalAudio(filesViewModel, context, Uri.parse(file.uriString), setLoading, controlsViewModel)
    }
}
