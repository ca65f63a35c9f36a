package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import r0.v_2

class StickerComposables {
    /**
     * StickerItemLayout(0) selects the indicator branch, so this lambda never reaches the measure
     * one.
     */
    companion object {
        // Shared composable lambda for the row's indicator item, created once.
        @JvmField
        val itemContent = v_2(1480714063, StickerItemLayout(0), false)
    }
}
