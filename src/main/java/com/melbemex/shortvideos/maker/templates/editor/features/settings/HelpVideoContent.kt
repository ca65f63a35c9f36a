/*
 * Plays a single help video, built from a fixed path appended to the given base URL, inside a box
 * whose height follows the screen height in the configuration.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import dimens.scaledDp

@Composable
fun HelpVideoContent(
    configuration: Configuration, baseUrl: String
) {
    Box(
        modifier = Modifier
            .height(configuration.screenHeightDp.scaledDp)
    ) {
        SingleVideoPlayer(
            Uri.parse("$baseUrl/videos/howtousefinal.mp4"),
            Dp(0f),
        )
    }
}
