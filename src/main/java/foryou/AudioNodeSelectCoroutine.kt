package foryou

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import com.bumble.appyx.components.spotlight.operation.activate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Single-step coroutine that never suspends. It copies the pager's current page into pageState and
 * then activates the spotlight there.
 */
class AudioNodeSelectCoroutine(
    val pagerState: PagerState,
    val node: RootAudioNode,
    val pageState: MutableIntState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val index = pagerState.currentPage

        pageState.intValue = index

        // Reads back from pageState rather than using index, so activation matches the stored
        // value.
        node.spotlight.activate(pageState.intValue.toFloat())
    }
}
