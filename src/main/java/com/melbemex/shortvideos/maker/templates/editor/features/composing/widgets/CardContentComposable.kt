/*
 * Renders the exit-screen ad slot as a composable body that takes a ColumnScope, the Composer and
 * a changed-flags Int. It skips when the composer allows it; otherwise it draws a Box holding a
 * CaptionSpacer for the "editor_screen_exit" screen. The spacer's failure callback is a remembered
 * ResetFlagAction bound to exitRequested.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.captions.ResetFlagAction
import dimens.scaledDp
import dimens.scaledDpInt
import app.ads.nativead.CaptionSpacer

class CardContentComposable(
    private val exitRequested: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        int: Int
    ) {
        // Bits 16 and 1 of the flags decide skipping: with int = 16, (16 and 17) is 16, so the
        // first argument is false and the composer may skip; with 0 or 17 it is true and the body
        // runs.
        if (!composer.shouldExecute((int and 17) != 16, (int and 1))) {
            // On a skip, the content emitted earlier for this group is kept unchanged.
            composer.skipToGroupEnd()
        } else {
            // Setup modifier for consistent padding/styling
            val modifier = Modifier
                .fillMaxWidth()
                .height(100.scaledDp)
                .padding(
                    top = 4.scaledDpInt(),
                    bottom = 4.scaledDpInt(),
                    start = 2.scaledDpInt(),
                    end = 2.scaledDpInt()
                )
                .clickable(onClick = {})

            // The modifier above sets a 100 scaledDp height, 4 top and bottom padding and 2 start
            // and end padding, plus a click handler that does nothing.
            Box {
                // Apply ad space with consistent styling
                CaptionSpacer(
                    modifier = modifier,
                    screen = "editor_screen_exit",
                    onAdFailed = remember {
                        // remember keeps one ResetFlagAction across recompositions, so
                        // CaptionSpacer gets the same callback object each time instead of a fresh
                        // one.
                        ResetFlagAction(
                            exitRequested
                        )
                    }
                )
            }
        }
    }
}
