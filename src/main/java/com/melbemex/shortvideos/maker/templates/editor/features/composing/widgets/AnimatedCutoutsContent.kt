/*
 * Supplies the animated-visibility body for the cutouts panel: on each composition it reads the
 * current height, pins a box of that height to the bottom of the enclosing box, and renders
 * ZaltaNiaScreen with the cutouts view model, the current tab index and two callbacks. One
 * callback is an ApplyCutoutsAction built from the UI-state view model, onClick and context, and
 * the other is a TabChangeHandler wrapping onTabSelected. Each is remembered, so the same instance
 * is reused until one of its inputs changes.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import app.zaltania.ZaltaNiaScreen
import handlers.TabChangeHandler

class AnimatedCutoutsContent(
    private val heightState: State<Dp>,
    private val cutoutsViewModel: CutoutsViewModel,
    private val viewModel: UIStateControlsViewModel,
    private val onClick: () -> Unit,
    private val context: Context,
    private val onTabSelected: (Int) -> Unit,
    private val selectedTabIndex: MutableState<Double>,
    // Scope of the enclosing Box, used to anchor this content to its bottom
    private val boxScope: BoxScope
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val height by heightState

        // align only exists inside BoxScope, so the stored scope of the parent Box supplies it,
        // and this body must be placed in that same Box.
        val modifier = with(boxScope) { Modifier.height(height).align(Alignment.BottomCenter) }
        Box(modifier.fillMaxSize()) {
            val selectedTabIndexValue by selectedTabIndex

            val onApply = remember(viewModel, onClick, context) {
                ApplyCutoutsAction(viewModel, onClick, context)
            }
            val onTabChange = remember(onTabSelected) { TabChangeHandler(onTabSelected, 1) }

            ZaltaNiaScreen(
                cutoutsViewModel,
                selectedTabIndexValue,
                onApply,
                onTabChange
            )
        }
    }
}
