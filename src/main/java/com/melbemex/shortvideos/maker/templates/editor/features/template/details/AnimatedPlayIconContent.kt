/*
 * Draws a themed icon whose size comes from paddingDp and whose opacity follows visibleState, as
 * the content of an animated visibility block. On each recomposition it loads the painter, reads
 * the theme's icon tint and passes both to AnimatedTransition.icon.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.material.AnimatedTransition
import resources.IconUtils
import app.ui.theme.AppTheme
import timing.TimeRange
import kotlin.jvm.functions.Function3

internal class AnimatedPlayIconContent( 
    private val paddingDp: Float,   private val visibleState: MutableState<TimeRange> ) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val painter = IconUtils.painterResource(2131231483, composer, 0)
        val colors = AppTheme.getThemeStyle().iconTint
        AnimatedTransition.icon(
            painter,
            null,
            Modifier.size(paddingDp.dp).alpha((visibleState.value.fraction as Number).toFloat()),
            colors,
            composer,
            56,
            0
        )
    }
}
