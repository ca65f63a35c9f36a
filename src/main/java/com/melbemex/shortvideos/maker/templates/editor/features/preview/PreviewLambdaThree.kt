/*
 * Holds one composable lambda, cast to a no-argument composable type when the object is first
 * initialized.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.runtime.Composable
import app.editor.panel.MultiStepArgsLambda

internal object PreviewLambdaTwo {
    @JvmField
    val composable: @Composable () -> Unit = MultiStepArgsLambda(1) as @Composable () -> Unit
}
