package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimens.scaledDp

/** Clips an image's box to the rounded corners its background is drawn with. */
@Composable
fun Modifier.imageFrame(): Modifier = clip(RoundedCornerShape(scaledDp(4)))
