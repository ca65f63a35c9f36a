/*
 * A one-argument callback whose behaviour depends on type. For type 0, it casts the value to
 * CompositionSpeed, applies it through setCanvasSize, and then calls
 * setProjectSpeedSheetVisibility on the UI view model. For every other type, both constructor
 * arguments are treated as one-argument functions and each receives the value. A wrong argument or
 * value type fails with a ClassCastException when the callback is invoked.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import app.models2.CompositionSpeed
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

class FilePickerCallback(
    private val type: Int,
    private val first: Any, // viewModel or onLayersRequested
    private val second: Any, // uiStateControlsViewModel or onLayersDismissed
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val viewModel = first as PelroLioSelectionViewModel
                val uiStateControlsViewModel = second as UIStateControlsViewModel
                val size = p1 as CompositionSpeed

                // The canvas size is set before the speed-sheet setter is called.
                viewModel.setCanvasSize(size = size)
                uiStateControlsViewModel.setProjectSpeedSheetVisibility()
            }

            else -> {
                // Forward the value to both callbacks
                val onLayersRequested = first as (Any?) -> Unit
                val onLayersDismissed = second as (Any?) -> Unit

                // The order is fixed: the first callback always runs before the second, and both
                // get the same value.
                onLayersRequested(p1)
                onLayersDismissed(p1)
            }
        }
    }
}
