/*
 * Keeps a Compose state in step with stored recent tools by reloading them every 100 ms until the
 * coroutine is cancelled.
 */
package app.inapp.models

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private const val REFRESH_INITIAL_DELAY_MS = 100L
private const val REFRESH_POLL_DELAY_MS = 100L

// Polls the stored recent tools and publishes them whenever their version changes.
suspend fun refreshRecentData(
    context: Context,
    recentState: MutableState<Pair<List<String>, Int>>
) {
    delay(REFRESH_INITIAL_DELAY_MS)
    while (true) {
        val latest = RecentToolsStore.load(context)
        // Only the version is compared, so a list saved without a new version is never published.
        if (latest.second != recentState.value.second) {
            recentState.value = latest
        }
        delay(REFRESH_POLL_DELAY_MS)
    }
}
