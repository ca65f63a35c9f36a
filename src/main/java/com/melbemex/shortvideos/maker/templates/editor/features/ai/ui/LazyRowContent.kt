package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class LazyRowContent(
    private val items: SnapshotStateList<Any>,
    private val selectedIndex: MutableIntState,
    private val expandedState: MutableIntState,
    private val density: K0.a_2,
    private val itemSpacing: Float,
    private val isLoading: MutableState<Boolean>,
    private val showControls: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val isFullScreen: MutableState<Boolean>,
    private val listener: v0.u_2,
    private val isPlaying: MutableState<Boolean>,
    private val isMuted: MutableState<Boolean>,
    private val progressState: MutableIntState,
    private val listState: MutableFloatState,
    private val onClick: () -> Unit,
    private val context: Context,
    private val selectedItem: MutableState<Any?>,
) : ((LazyListScope) -> Unit) {
    
    /**
     * One lazy item per entry in items. Each MediaListItem gets the same shared state holders, so
     * changing selection or playback state in one row is seen by every row.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size, itemContent = MediaListItem(items, selectedIndex, expandedState, density, itemSpacing, isLoading, showControls, showDialog, isFullScreen, listener, isPlaying, isMuted, progressState, listState, onClick, context, selectedItem))
    }
}
