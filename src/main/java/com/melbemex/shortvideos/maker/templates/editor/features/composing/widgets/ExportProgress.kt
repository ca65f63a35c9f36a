/*
 * Builds the export button card and the card that shows export progress. In ExportProgress, an
 * animator effect drives a saveable progress fraction using the transformer and a ProgressHolder.
 * A derived state maps that fraction to one of the selected URIs. A bitmap-load effect re-runs
 * whenever that URI changes and fills a thumbnail state. A separate effect receives the adLoaded
 * state. All of these states go to ComposingProgressCard, which recomposes as they change.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import app.talnedor.processors.scaledDpInt
import app.measurement.Color2
import app.nativead.cardStyle
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

@Composable
fun ExportButton(context: Context, onClick: () -> Unit) {
    val width = scaledDpInt(230)
    val elevation = scaledDpInt(4)
    Card(
        modifier = Modifier.width(width).cardStyle(),
        colors = CardDefaults.cardColors(containerColor = Color2.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        ExportCardContent(context = context, onClick = onClick)
    }
}
@Composable
fun ExportProgress(
    transformer: Transformer?,
    uiStateControlsViewModel: UIStateControlsViewModel,
    selectedFileUris: ArrayList<Uri>,
) {
    // rememberSaveable keeps the fraction across configuration changes, so the bar does not
    // restart at zero.
    val currentProgress = rememberSaveable { mutableFloatStateOf(0f) }
    val progressHolder = remember { ProgressHolder() }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Both keys are stable objects. This means the derived state is rebuilt only when a different
    // URI list is passed in, not on every progress tick.
    val bitmapCollage = remember(
        currentProgress,
        selectedFileUris
    ) {
        // Example: with 4 URIs and progress 0.6, 0.6 × 4 = 2.4, which truncates to index 2. At
        // progress 1.0 the index would be 4, and coerceAtMost clamps it to 3. With an empty list,
        // lastIndex is -1, so getOrNull yields null.
        derivedStateOf {
            // Selected file matching the current export progress
            selectedFileUris.getOrNull(
                (currentProgress.floatValue * selectedFileUris.size).toInt().coerceAtMost(selectedFileUris.lastIndex)
            )
        }
    }

    val bitmapCollageThumb = remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Keyed on the chosen URI, so a thumbnail loads only when progress crosses into another file.
    // A key change cancels the previous load before the next one starts.
    LaunchedEffect(bitmapCollage.value) {
        ExportBitmapLoadEffect(
            interstitialHandler = bitmapCollage,
            interstitialAdLoaded = coroutineScope,
            context = context,
            thumbnailBitmap = bitmapCollageThumb
        )
    }
    val adLoaded = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        NativeAdDelayEffect(context = context, enableDownloadfallback = adLoaded)
    }
    // Runs once, so only one animator updates currentProgress for the life of this card.
    LaunchedEffect(Unit) {
        exportProgressAnimator(
            progressState = currentProgress,
            transformer = transformer,
            progressHolder = progressHolder,
            uiStateViewModel = uiStateControlsViewModel,
        )
    }

    // The empty onClick makes the card clickable, but a tap has no effect.
    Card(
        onClick = { },
        colors = CardDefaults.cardColors(containerColor = Color2.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {
        ComposingProgressCard(
            context = context,
            spinnerVisibleState = adLoaded,
            progressState = currentProgress,
            bitmapState = bitmapCollageThumb,
            uriState = bitmapCollage
        )
    }
}
