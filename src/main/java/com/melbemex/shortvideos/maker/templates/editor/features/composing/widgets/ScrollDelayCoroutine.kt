/*
 * Suspends while jumping the ScrollState straight to its current maxValue with scrollTo, without
 * animation.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.ScrollState

class ScrollDelayCoroutine(private val scrollState: ScrollState) {

    suspend operator fun invoke() {
        scrollState.scrollTo(scrollState.maxValue)
    }
}
