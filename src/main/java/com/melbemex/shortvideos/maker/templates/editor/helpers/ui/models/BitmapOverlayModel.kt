/*
 * Immutable overlay description: a bitmap with nullable position and start and end times, plus
 * unrotated width, height and rotation that default to zero.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.ui.models

import android.graphics.Bitmap

data class BitmapOverlayModel(
    val bitmap: Bitmap,
    val xPos: Float?,
    val yPos: Float?,
    val startTime: Float?,
    val endTime: Float?,
    val unrotatedWidth: Int = 0,
    val unrotatedHeight: Int = 0,
    val rotation: Float = 0f
)
