package utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/** A painter that loads the image at [uriString] (a content, file or web address) with Coil. */
@Composable
fun rememberUriPainter(uriString: String, context: Context): Painter {
    val request = remember(uriString, context) { ImageRequest.Builder(context).data(uriString).build() }
    return rememberAsyncImagePainter(request)
}
