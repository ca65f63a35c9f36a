/*
 * Holds a composable lambda that emits nothing, usable as an empty content slot.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.Composable

object UnsupportedModelComposables {
    val lambda: @Composable () -> Unit = {}
}
