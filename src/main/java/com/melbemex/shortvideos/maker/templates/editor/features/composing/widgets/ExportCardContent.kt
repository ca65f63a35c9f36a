/*
 * Draws a native ad in the calling column, sized with CaptionSpacer.scaledSize and padded by a
 * scaled 2 on each side, then adds a scaled 20 vertical gap below it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.compose.lambdas.VerticalSpacer
import dimens.scaledDpInt
import nativead.InnerNativeAd
import app.nativead.InnerNativeAdManager
import app.ads.nativead.CaptionSpacer

@Composable
internal fun ColumnScope.ExportCardContent(context: Context, onClick: () -> Unit) {
    val modifier = CaptionSpacer.scaledSize(230, Modifier, 1f)
        .padding(horizontal = scaledDpInt(2))
        .clickable { }

    Box {
        // Recreates the ad view whenever the shared native ad state changes
        key(InnerNativeAdManager.nativeAdState.value) {
            // Uses the "inner" placement; its click callback forwards to onClick.
            InnerNativeAd(context, modifier, "inner") { onClick() }
        }
    }
    VerticalSpacer(scaledDpInt(20))
}
