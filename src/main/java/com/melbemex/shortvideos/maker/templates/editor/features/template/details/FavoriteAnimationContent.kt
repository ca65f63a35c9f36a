package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * The heart that pops up where a template was double-tapped to favourite it, tilted by the
 * trigger's angle (in degrees).
 */
@Composable
fun FavoriteAnimationContent(iconSize: Dp, trigger: MutableState<Triple<Offset, Boolean, Float>>) {
    Image(
        painter = painterResource(R.drawable.ic_favourite_on),
        contentDescription = null,
        modifier = Modifier.size(iconSize).rotate(trigger.value.third)
    )
}
