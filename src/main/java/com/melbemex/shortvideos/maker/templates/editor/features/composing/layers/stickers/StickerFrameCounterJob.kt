/*
 * Counts loop restarts of the animation clock. Each change of animationTimeMs goes to
 * StickerFrameCounterCollector, and the call suspends until its coroutine is cancelled.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

internal suspend fun StickerFrameCounterJob(
  animationTimeMs: State<Long>,
  currentFrame: MutableIntState,
) {
  val lastTime = Ref.LongRef()
  // Seeded with the current time so the first emission isn't taken as a jump back.
  lastTime.element = animationTimeMs.value
  snapshotFlow { animationTimeMs.value }.collect(StickerFrameCounterCollector(lastTime, currentFrame))
}
