/*
 * Routes a single argument to one of two targets chosen by caseIndex. Index 0 switches the
 * MediaPickerViewModel to the given MediaSourceType, and any other index stores the given
 * LayoutCoordinates into the target MutableState.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import app.media.MediaSourceType

class PickerCallbacks(
    private val target: Any?,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // A target that does not match its case fails the cast. In case 0 a null value also fails,
        // while the other case accepts null.
        when (caseIndex) {
            0 -> {
                (target as MediaPickerViewModel).switchTab(value as MediaSourceType)
            }

            else -> {
                (target as MutableState<androidx.compose.ui.layout.LayoutCoordinates?>).value =
                    value as androidx.compose.ui.layout.LayoutCoordinates?
            }
        }
        return Unit
    }
}
