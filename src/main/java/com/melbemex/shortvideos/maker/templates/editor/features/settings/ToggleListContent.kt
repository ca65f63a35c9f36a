/*
 * Lays out a centred row with one FpsToggle per FpsChoice entry. A toggle is marked on when its
 * position equals indexState, and each one receives a remembered ToggleClickHandler.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

@Composable
fun ToggleListContent(
    viewModel: UIStateControlsViewModel,
    context: Context,
    indexState: MutableIntState
) {
    Row(horizontalArrangement = Arrangement.Center) {
        // The position in FpsChoice.entries is the index that a click writes into indexState and
        // that decides which button is on.
        FpsChoice.entries.forEachIndexed { index, toggle ->
            FpsToggle(
                toggle = toggle,
                isOn = indexState.intValue == index,
                onClick = remember(toggle, index, viewModel, context) {
                    // The handler is rebuilt only when toggle, index, viewModel or context
                    // changes. indexState is not a key, so each handler keeps the state object it
                    // was first built with.
                    ToggleClickHandler(toggle, index, viewModel, context, indexState)
                }
            )
        }
    }
}
