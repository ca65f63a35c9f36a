/*
 * Holds text styling values. Color and size default to Unspecified and the font fields to null, so
 * a default instance fixes none of them; only alignment has a concrete default, Start.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

data class TextStyleParams(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontStyle: FontStyle? = null,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val textAlign: TextAlign = TextAlign.Start
)
