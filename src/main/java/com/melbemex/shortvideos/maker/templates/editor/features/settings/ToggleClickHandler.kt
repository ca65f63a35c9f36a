/*
 * Acts as the click callback for one FPS button: given the button's value, it records the choice,
 * marks the button selected, updates the view model and persists the value.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import analytics.events.logUserActionOnly
import android.content.Context
import androidx.compose.runtime.MutableIntState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import app.prefs.PreferenceUtils

class ToggleClickHandler(
    private val toggle: FpsChoice,
    private val index: Int,
    private val viewModel: UIStateControlsViewModel,
    private val context: Context,
    private val indexState: MutableIntState
) : (String) -> Unit {

    override fun invoke(value: String) {
        // The log entry uses the enum name (ON or OFF), not the fps number.
        logUserActionOnly("FPS Export -> $toggle ")
        // The index is written first, so the highlight moves on the next recomposition, before the
        // value is saved.
        indexState.intValue = index
        viewModel.fpsValue.value = value
        PreferenceUtils.putValue(context, value, "fpsValue")
    }
}
