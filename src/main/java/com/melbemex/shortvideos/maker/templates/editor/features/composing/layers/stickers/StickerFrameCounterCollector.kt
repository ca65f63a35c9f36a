package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class StickerFrameCounterCollector(
  private val lastTime: Ref.LongRef,
  private val currentFrame: MutableIntState,
) : FlowCollector<Long> {
  override suspend fun emit(newTime: Long) {
    // A jump back in time of more than a second counts as a new loop
    if (newTime < lastTime.element - 1000) {
      currentFrame.intValue = currentFrame.intValue + 1
    }
    // Updated on every emission, including after a count, so the next jump is measured from here.
    lastTime.element = newTime
  }
}
