/*
 * Holds a shared composable lambda that draws nothing, for empty content slots.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.Composable

object DefaultComposables {
    val lambda: @Composable () -> Unit = {}
}
