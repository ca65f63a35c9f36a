/*
 * Holds one ColumnScope content lambda, created on first use of the object and exposed as a static
 * field.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.onboarding.ContentLambda

internal object PreviewLambdaZero {
    @JvmField
    val composable: @Composable ColumnScope.() -> Unit = ContentLambda(1)
}
