/*
 * Shows the image at imageUrl, loaded through rememberUriPainter with the given context, and
 * stretches it over all available space with FillBounds, so the aspect ratio is not kept.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import utils.rememberUriPainter

@Composable
internal fun RemoteImage(
    isVideo: Boolean,
    imageUrl: String,
    context: Context
) {
    Image(
        painter = rememberUriPainter(imageUrl, context),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}
