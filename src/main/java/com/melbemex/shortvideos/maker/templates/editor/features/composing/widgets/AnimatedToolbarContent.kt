/*
 * Supplies the animated-visibility body for the effects sheet: it reads the current height, pins a
 * box of that height to the bottom of the enclosing box, and renders ProjectEffectsSheet with the
 * current tab index and three remembered callbacks. The applied callback is an
 * EffectsAppliedHandler, which records success in the view model and runs onClick or else shows a
 * toast. The reset callback is a StateResetTask on the view model, and tab selection goes through
 * a TabSelectHandler wrapping onTabSelected.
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
import app.dispatch.StateResetTask
import effects.ProjectEffectsSheet
import handlers.TabSelectHandler

class AnimatedToolbarContent(
    private val heightState: State<Dp>,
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

        // Modifier.align is only reachable in BoxScope, hence the stored parent scope; fillMaxSize
        // on the next line widens the box to full width while the fixed height still caps it.
        val modifier = with(boxScope) { Modifier.height(height).align(Alignment.BottomCenter) }
        Box(modifier.fillMaxSize()) {
            val selectedTabIndexValue by selectedTabIndex

            val onEffectsApplied = remember(viewModel, onClick, context) {
                EffectsAppliedHandler(
                    viewModel,
                    onClick,
                    context
                )
            }
            val onReset = remember(viewModel) { StateResetTask(viewModel, 5) }
            val onTabSelect = remember(onTabSelected) { TabSelectHandler(onTabSelected, 1) }

            ProjectEffectsSheet(
                selectedTabIndexValue,
                onEffectsApplied,
                onReset,
                onTabSelect
            )
        }
    }
}
