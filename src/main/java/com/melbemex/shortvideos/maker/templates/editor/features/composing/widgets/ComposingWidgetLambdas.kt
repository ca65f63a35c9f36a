package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import dimens.sdp
import app.ui.theme.AppTheme

/**
 * Composable lambdas shared by the composing widgets.
 */
object ComposingWidgetLambdas {
    // Icon picked from one of two drawables depending on the icon setting
    val emptyStateLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(if (AppTheme.isDarkTheme) 2131231494 else 2131231495),
            contentDescription = null,
            modifier = Modifier.size(24.sdp)
        )
    }
    /**
     * Emits no UI, so any slot given this lambda stays empty. The empty-state icon above uses one
     * of two drawables depending on IconSettings.
     */
    val previewLambda: @Composable () -> Unit = { }
}
