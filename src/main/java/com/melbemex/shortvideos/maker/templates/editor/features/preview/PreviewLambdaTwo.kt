/*
 * Holds one no-argument composable lambda, created once and exposed as a static field.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.runtime.Composable
import app.editor.panel.MultiStepLambda

internal object PreviewLambdaOne {
    @JvmField
    val composable: @Composable () -> Unit = MultiStepLambda(1)
}
