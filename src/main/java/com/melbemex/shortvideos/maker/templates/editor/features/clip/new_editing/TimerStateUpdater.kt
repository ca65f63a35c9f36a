/*
 * Records a timer update. It always makes the timer visible, stores the given pair as the timer
 * state and sets timerFinished to the passed flag.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.MutableState

class TimerStateUpdater(
    private val showTimer: MutableState<Boolean>,
    private val timerState: MutableState<Pair<Long, Long>>,
    private val timerFinished: MutableState<Boolean>
) : ((Pair<Long, Long>, Boolean) -> Unit) {
    override fun invoke(updatedTimer: Pair<Long, Long>, new: Boolean) {
        showTimer.value = true
        val newTime = updatedTimer.copy(first = updatedTimer.first, second = updatedTimer.second)
        timerState.value = newTime
        timerFinished.value = new
    }
}
