/*
 * Copies the view model's audioState value into the local flagState once per call.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Copies the view model's flag into the local state.
 */
class ViewModelStateSyncCoroutine(
    private val flagState: MutableState<Boolean>,
    private val viewModel: PelroLioSelectionViewModel
) {
    /**
     * The value is read at call time, so later changes to audioState are not tracked.
     */
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        val flag = viewModel.audioState.value
        flagState.value = flag
    }
}
