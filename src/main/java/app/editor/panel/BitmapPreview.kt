@file:JvmName("BitmapPreview")

package app.editor.panel

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap

/**
 * The background remover's still preview: the processed frame (nothing while there is none).
 * A tap runs [onClick], which switches between the original and the processed picture. The
 * picture fills the space it is given, fitted and centred, as the manual canvas above it maps strokes.
 */
@Composable
fun drawPlayPauseOverlay(bitmap: Bitmap?, showOriginal: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), if (showOriginal) "Original" else "Processed", Modifier.fillMaxSize())
        }
    }
}
