/*
 * Moves the selection to another unused clip after a clip has been applied, recording each applied
 * id once in usedIds.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.MutableState
import app.remote.templates.MiniTemplate

suspend fun SelectNextClipEffect(
    selectedClip: Pair<String, Long>?,
    clipItems: List<MiniTemplate>,
    onSelect: (String) -> Unit,
    usedIds: MutableState<Set<String>>,
    selectedId: MutableState<String>,
) {
    val usedId = selectedClip?.first ?: return

    if (usedId in usedIds.value) return

    // The applied id is added to usedIds even when it is not in the list, so that same pair is not
    // handled again.
    val currentIndex = clipItems.indexOfFirst { it.templateId == usedId }

    usedIds.value = usedIds.value + usedId

    if (currentIndex < 0) return

    // The search looks forward first, then backward for the nearest earlier clip. With ids A, B,
    // C, used {B} and C applied, nothing lies ahead, so A is chosen.
    val nextClip =
        clipItems
            .drop(currentIndex + 1)
            .firstOrNull { it.templateId != null && it.templateId !in usedIds.value }
            ?: clipItems.take(currentIndex).lastOrNull { it.templateId != null && it.templateId !in usedIds.value }

    val nextClipId = nextClip?.templateId ?: return

    selectedId.value = nextClipId

    onSelect(nextClipId)
}
