package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import editor.models.AnimationPhase as LayerAnimation

/**
 * Animation picker callback: sets the three animations on the sticker whose source URL is
 * [stickerId], or on the selected sticker when it is null. When any animation is given,
 * the sticker's animationName and animationDuration are cleared.
 */
class StickerLayerUpdate(
    val stickerViewModel: StickerViewModel,
    val stickerId: String?
) : Function3<LayerAnimation?, LayerAnimation?, LayerAnimation?, Unit> {
    override fun invoke(
        inAnimation: LayerAnimation?,
        loopAnimation: LayerAnimation?,
        outAnimation: LayerAnimation?
    ) {
        val selectedIdx = stickerViewModel.selectedIndex
        val stk = stickerViewModel.stickers
        val targetIdx = if (stickerId != null) {
            // An unknown sourceUrl returns without changes; with duplicate URLs only the first
            // match is edited.
            stk.value.indexOfFirst { it.sourceUrl == stickerId }.takeIf { it >= 0 } ?: return
        } else {
            selectedIdx.intValue
        }
        // Also guards the selection path, where the index may be -1 or past the end.
        if (targetIdx < 0 || targetIdx >= stk.value.size) return
        val newList = stk.value.toMutableList()
        val old = newList[targetIdx]
        // With all three null, animationName and animationDuration are kept while in, loop and out
        // are still cleared.
        val hasAny = inAnimation != null || loopAnimation != null || outAnimation != null
        newList[targetIdx] = old.copy(
            animationIn = inAnimation,
            animationLoop = loopAnimation,
            animationOut = outAnimation,
            animationName = if (hasAny) null else old.animationName,
            animationDuration = if (hasAny) null else old.animationDuration
        )
        stk.value = newList
        // selectedSticker is updated only for the selected index, so it matches the new list
        // entry.
        if (targetIdx == selectedIdx.intValue) {
            stickerViewModel.selectedSticker.value = newList[targetIdx]
        }
    }
}
