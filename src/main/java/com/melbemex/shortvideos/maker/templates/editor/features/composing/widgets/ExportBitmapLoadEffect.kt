/*
 * When the observed Uri is non-null, launches a coroutine in the given scope that loads a
 * thumbnail and stores it in thumbnailBitmap. A null Uri launches nothing and leaves the previous
 * bitmap in place.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.ColorPalette
import media.LoadThumbnailContinuation

fun ExportBitmapLoadEffect(
    interstitialHandler: State<Uri?>,
    interstitialAdLoaded: CoroutineScope,
    context: Context,
    thumbnailBitmap: MutableState<Bitmap?>
) {
    val uri = interstitialHandler.value
    if (uri != null) {
        interstitialAdLoaded.launch {
            ColorPalette.PALETTE_SIZE

            // Loading runs on the IO dispatcher; the state write below happens back on the scope's
            // own context.
            val bitmap = withContext(Dispatchers.IO) {
                LoadThumbnailContinuation(context, uri).invoke(this)
            }
            thumbnailBitmap.value = bitmap
        }
    }
}
