/*
 * Covers two unrelated jobs in one callback class, chosen by the constructor used. The first
 * constructor (mode 0) handles the audio picker's Boolean result, and the second (mode 1)
 * registers one LazyList item per entry of a list held in state. The fields primary, secondary and
 * tertiary carry each mode's collaborators and are cast back on every invoke, so their types must
 * match the constructor that built the instance.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import L.Q_2
import Re.I_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.media3.transformer.CompositionPlayer

import app.media.serial.SelectedAudioFile
import app.editor.ui2.CategoryNameMapper
import app.editor.ui2.EffectListItemContent
import app.editor.ui2.IndexedItemAction
import app.editor.ui2.ItemIndexProbe

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * It is private, so mode and field types are set together only through the two public
 * constructors.
 */
class AutoCutsDispatchLambda private constructor(
    val mode: Int,
    val listState: MutableState<*>,
    val primary: Any,
    val secondary: Any,
    val tertiary: Any,
) : Function1<Any?, Unit> {
    constructor(
        model: PelroLioSelectionViewModel,
        model1: UIStateControlsViewModel,
        function: Function0<Unit>,
        c: MutableState<*>,
    ) : this(0, c, model, model1, function)

    constructor(
        c: MutableState<*>,
        d: I_2,
        e: Q_2,
        function1: State<*>,
    ) : this(1, c, d, e, function1)

    // Mode 0 handles the audio picker result, mode 1 fills the LazyRow items
    override fun invoke(p1: Any?) {
        // Any mode other than 0 takes the list branch; the constructors produce only 0 and 1.
        when (this.mode) {
            0 -> {
                // p1 must be a non-null Boolean: true applies the pending audio, false dismisses.
                val applySelection = p1 as Boolean
                val model = this.primary as PelroLioSelectionViewModel
                val uIStateControlsViewModel = this.secondary as UIStateControlsViewModel
                val pickerVisibleState = uIStateControlsViewModel.isAudioPickerVisible
                val function = this.tertiary as Function0<Unit>

                val logTag = AutoCutsActivity.defaultIndex
                if (applySelection) {
                    val selectedAudioFile = model.pendingAudio.value as SelectedAudioFile?
                    model.setSelectedAudio(selectedAudioFile)
                    // The stored URI prefers audioUriString and falls back to audioPath; it
                    // becomes null when no audio is pending.
                    model.selectedAudioUri.value = selectedAudioFile?.audioUriString ?: selectedAudioFile?.audioPath
                    pickerVisibleState.value = false
                    function()
                } else if (pickerVisibleState.value) {
                    (listState.value as CompositionPlayer?)?.pause()
                    // With the picker showing, the player held in listState is paused, playback is
                    // marked stopped, and then the function runs just as it does on apply.
                    uIStateControlsViewModel.isPlaying.value = false
                    function()
                } else {
                    (listState.value as CompositionPlayer?)?.pause()
                }
                // Runs after every branch, so the UI state is refreshed whether audio was applied,
                // dismissed or only paused.
                uIStateControlsViewModel.refreshUiState()
                return
            }
            else -> {
                val lazyListScope = p1 as LazyListScope
                // In this mode listState must hold a List, and its size at invoke time fixes the
                // item count.
                val stateValue = listState.value as List<*>
                val itemCount = stateValue.size
                val keySelector = CategoryNameMapper()
                // Keys and content types come from the same list snapshot, so they line up with
                // itemCount by index.
                val itemKey = IndexedItemAction(keySelector, stateValue)
                val itemContentType = ItemIndexProbe(stateValue)
                // The per-item content wraps the list and the three collaborators, so each item
                // can reach them.
                val itemContent = composableLambdaInstance(
                    2039820996,
                    true,
                    EffectListItemContent(
                        stateValue,
                        this.primary as I_2,
                        this.secondary as Q_2,
                        this.tertiary as State<*>,
                    ),
                )
                lazyListScope.items(
                    itemCount,
                    itemKey,
                    itemContentType,
                    itemContent,
                )
                return
            }
        }
    }
}
