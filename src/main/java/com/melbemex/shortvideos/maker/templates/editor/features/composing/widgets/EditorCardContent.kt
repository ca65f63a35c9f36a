/*
 * Places a banner ad of type editor_screen_ai_edit in a full-width box 100 scaled units tall with
 * small padding on each side; closing the ad sets the caller's aiEditState to false.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ads.BannerAd
import dimens.scaledDpInt

@Composable
fun ColumnScope.EditorCardContent(aiEditState: MutableState<Boolean>) {
    val adModifier = Modifier.height(100.scaledDpInt()).fillMaxWidth()
        .padding(top = 4.scaledDpInt(), start = 2.scaledDpInt(), end = 2.scaledDpInt(), bottom = 4.scaledDpInt())
        .clickable(onClick = remember { {} })
    Box {
        // Because it is remembered without keys, this lambda keeps writing to the aiEditState
        // object given at first composition.
        val onClose = remember { { aiEditState.value = false } }
        BannerAd(modifier = adModifier, adType = "editor_screen_ai_edit", onClose)
    }
}
