/*
 * Renders the bottom sheet's body by wrapping a SheetBody in a SheetContainer. It forwards the
 * sheet flags, the frame-size selection state, the general view model, the context and the origin
 * label this class was built with.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel
import containers.SheetContainer
import app.models.FrameSize

// Content shown inside the modal bottom sheet
class BottomSheetContent(
    private val isSheetOpen: MutableState<Boolean>,
    private val controlsViewModel: OthersUIStateControlsViewModel,
    private val isLoading: MutableState<Boolean>,
    private val selectionMode: MutableState<Boolean>,
    private val showSheet: MutableState<FrameSize?>,
    private val generalViewModel: GeneralViewModel,
    private val context: Context,
    private val openFrom: String,
    private val pendingFile: MutableState<Boolean>
) {
    /**
     * Declared as an operator extension on ColumnScope, so callers must invoke it where a
     * ColumnScope receiver is available.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        return SheetContainer {
            // this@invoke is this function's own ColumnScope receiver. SheetBody uses it to align
            // its Box. with(...) { invoke() } then runs SheetBody's operator invoke.
            with(
                SheetBody(
                    isSheetOpen, this@invoke,
                    isLoading,
                    selectionMode,
                    showSheet,
                    generalViewModel,
                    context,
                    openFrom,
                    pendingFile
                )
            ){ invoke() }
        }
    }
}
