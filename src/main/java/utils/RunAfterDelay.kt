package utils

import kotlinx.coroutines.delay

/** Waits [millis] in the calling coroutine, then runs [block]. */
suspend fun runAfterDelay(millis: Long, block: () -> Unit) {
    delay(millis)
    block()
}
