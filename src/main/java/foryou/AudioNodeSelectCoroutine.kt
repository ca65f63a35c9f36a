package foryou

import Re.I_2
import androidx.compose.runtime.q0_2
import com.bumble.appyx.components.spotlight.operation.activate

/**
 * Single-step coroutine that never suspends. It copies the pager's l() page into pageState and
 * then activates the spotlight there.
 */
class AudioNodeSelectCoroutine(
    val pagerState: N.c_2,
    val node: RootAudioNode,
    val pageState: q0_2,
    continuation: ze.b_2<*>?
) : Be.k_2(2, continuation),
    Function2<I_2, ze.b_2<*>, Any?> {

    override fun create(value: Any?, completion: ze.b_2<*>): ze.b_2<Unit> {
        return AudioNodeSelectCoroutine(
            pagerState,
            node,
            pageState,
            completion
        ) as ze.b_2<Unit>
    }

    override fun invoke(p1: I_2, p2: ze.b_2<*>): Any? {
        return (create(p1, p2) as AudioNodeSelectCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        we.o_2.b(result)

        val index = pagerState.l()

        pageState.a(index)

        // Reads back from pageState rather than using index, so activation matches the stored
        // value.
        node.spotlight.activate(pageState.intValue.toFloat())

        return Unit
    }
}
