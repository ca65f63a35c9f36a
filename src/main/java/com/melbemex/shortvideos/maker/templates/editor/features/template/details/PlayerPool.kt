package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

class PlayerPool(
    val appContext: Context
) {
    /**
     * Players owned by this pool. Emptied when the owner is destroyed.
     */
    val players = ArrayDeque<ExoPlayer>()

    // Set once the owning lifecycle has been destroyed.
    var released = false
}
