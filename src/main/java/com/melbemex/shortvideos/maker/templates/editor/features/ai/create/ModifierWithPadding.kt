package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimens.scaledDpInt

/**
 * Rounds the corners by [size] scaled dp, as ComposeTextUtils.modifierWithPadding does for the
 * compiled callers; [changed] is their composer flags and is not read.
 */
@Composable
fun Modifier.modifierWithPadding(size: Int, @Suppress("UNUSED_PARAMETER") changed: Int): Modifier =
    clip(RoundedCornerShape(scaledDpInt(size)))
