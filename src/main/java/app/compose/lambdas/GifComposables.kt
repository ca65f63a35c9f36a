package app.compose.lambdas

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** Clickable that drops a tap coming less than [waitInterval] ms after the last one it passed. */
@Composable
fun Modifier.debouncedClickable(waitInterval: Long = 300L, onClick: () -> Unit): Modifier {
    var lastClick by remember { mutableLongStateOf(0L) }
    return clickable {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= waitInterval) {
            lastClick = now
            onClick()
        }
    }
}

@Composable
fun Modifier.debouncedClickable(debounceTime: Int, click: () -> Unit): Modifier =
    debouncedClickable(debounceTime.toLong(), click)

@JvmName("debouncedClickableOn")
@Composable
fun debouncedClickable(modifier: Modifier, waitInterval: Long = 300L, onClick: () -> Unit): Modifier =
    modifier.debouncedClickable(waitInterval, onClick)
