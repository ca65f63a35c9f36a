package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas {
    // Shared composable lambda instance registered under a fixed key
    @JvmField
    val toolbarLambda: ComposableLambda = composableLambdaInstance(470609552, false, IconContentLambda(0))
}
