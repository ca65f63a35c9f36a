/*
 * Sets the shared integer state to zero once when this composable enters composition; the Unit key
 * stops reruns on recomposition.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState

@Composable
fun AutoCutPreviewResetEffect(resetState: MutableIntState) {
               LaunchedEffect(Unit) {
                               resetState.intValue = 0
               }
}
