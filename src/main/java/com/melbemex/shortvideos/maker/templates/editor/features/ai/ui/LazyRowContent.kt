/*
 * Fills a LazyListScope with one entry per AiPromptSlot and renders each entry through a single
 * MediaListItem built from the shared states passed in. Every entry gets the same state objects,
 * so any change one item makes to selection, expansion, dialog, full-screen or the Rect map is
 * seen by all of them.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.ai.models.AiPromptSlot

/**
 * The constructor parameters are handed unchanged, and in the same order, to MediaListItem.
 */
class LazyRowContent(
    private val items: SnapshotStateList<AiPromptSlot>,
    private val selectedIndex: MutableIntState,
    private val expandedState: MutableIntState,
    private val density: HapticFeedback,
    private val itemSpacing: Float,
    private val isLoading: MutableState<Boolean>,
    private val showControls: MutableState<String?>,
    private val showDialog: MutableState<Boolean>,
    private val isFullScreen: MutableState<Int?>,
    private val listener: SnapshotStateMap<Int, Rect>,
    private val isPlaying: MutableState<Offset>,
    private val isMuted: MutableState<Offset>,
    private val progressState: MutableIntState,
    private val listState: MutableFloatState,
    private val onClick: () -> Unit,
    private val context: Context,
    private val selectedItem: MutableState<Boolean>,
) : ((LazyListScope) -> Unit) {
    
    override fun invoke(scope: LazyListScope) {
        // One MediaListItem instance serves every index, so each entry differs only by the index
        // it is invoked with.
        val item = MediaListItem(items, selectedIndex, expandedState, density, itemSpacing, isLoading, showControls, showDialog, isFullScreen, listener, isPlaying, isMuted, progressState, listState, onClick, context, selectedItem)
        // The item's compiled form takes the composer itself, as a composable lambda does.
        scope.items(items.size) { index -> item.invoke(this, index, currentComposer, 0) }
    }
}
