/*
 * Leaves the player screen: it releases any ExoPlayer held in playerState, then calls onDeeplink
 * when route is "deeplink" or otherwise finishes the Activity found from the context.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.util.ActivityUtils

internal class PlayerExitAction( 
    private val route: String,
    private val onDeeplink: Function0<Unit>?,
    private val context: Context,
    private val playerState: MutableState<ExoPlayer?>
) : Function0<Unit> {
    override fun invoke() {
        // The release comes first on both paths, so the player is freed even when onDeeplink is
        // null or no Activity is found.
        this.playerState.value?.release()
        if (route == "deeplink") {
            onDeeplink?.invoke()
        } else {
            ActivityUtils.findActivity(this.context)?.finish()
        }
    }
}
