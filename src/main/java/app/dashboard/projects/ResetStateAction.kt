/*
 * Resets UI state when invoked, in one of two ways chosen by the public constructor used. Mode 0
 * empties the picker's media items and sets visibility to null. Mode 1 sets visibility to false
 * and collapses the controls view model. Both modes clear the busy flag.
 */
package app.dashboard.projects

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlin.jvm.functions.Function0

/**
 * The constructor is private, so every instance pairs its mode with the matching view model type.
 * The casts in invoke depend on that pairing.
 */
class ResetStateAction private constructor(
    private val mode: Int,
    private val isBusy: MutableState<Boolean>,
    private val isVisible: MutableState<Boolean?>,
    private val viewModel: BaseViewModel
) : Function0<Unit> {

    constructor(
        isBusy: MutableState<Boolean>,
        isVisible: MutableState<Boolean?>,
        viewModel: OthersUIStateControlsViewModel
    ) : this(1, isBusy, isVisible, viewModel)

    constructor(
        viewModel: PelroLioSelectionViewModel,
        isBusy: MutableState<Boolean>,
        isVisible: MutableState<Boolean?>
    ) : this(0, isBusy, isVisible, viewModel)

    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = viewModel as PelroLioSelectionViewModel
                viewModel.mediaItemsState.value = emptyList()
                isBusy.value = false
                // This path writes null, not false, so this flag ends in a third state distinct
                // from the hidden value that mode 1 writes.
                isVisible.value = null
            }
            else -> {
                // This cast holds because only the OthersUIStateControlsViewModel constructor
                // passes mode 1.
                val viewModel = viewModel as OthersUIStateControlsViewModel
                isBusy.value = false
                isVisible.value = false
                viewModel.isExpanded.value = false
            }
        }
    }
}
