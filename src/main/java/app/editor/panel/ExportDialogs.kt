/*
 * Provides two cards for the export flow. The first is a progress card whose overlay flag is set
 * by ExportProgressEffect. The second is a fixed-width card that holds the export button content.
 */
package app.editor.panel

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dimens.sdp
import app.nativead.cardStyle as exportCardStyle

@Composable
fun TalneDorExportProgressDialog(
    videoUri: Uri,
    progress: Float
) {
    val context = LocalContext.current

    // rememberSaveable keeps the flag across configuration changes. It starts false, and
    // ExportProgressEffect sets it from the ad id lookup and later from the listener callbacks.
    val readyState = rememberSaveable { mutableStateOf(false) }

    // Because it is keyed on Unit, the effect starts once when the dialog enters composition and
    // is cancelled when the dialog leaves, and that cancellation ends ExportProgressEffect's wait.
    LaunchedEffect(Unit) {
        ExportProgressEffect(
            context = context,
            readyState = readyState
        )
    }

    Card(
        onClick = {},
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        ExportProgressCardContent(
            context = context,
            showOverlay = readyState,
            progress = progress
        )
    }
}

@Composable
fun ProgressOverlay( activity: Context, onCancel: () -> Unit) {
  Card(
        modifier = Modifier.width(230.sdp).exportCardStyle(),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.sdp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        // The onCancel callback is passed on as the content's onExport handler.
        ExportButtonCardContent(
            context = activity,
            onExport = onCancel
        )
    }
}
