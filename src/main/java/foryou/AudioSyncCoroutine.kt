/*
 * Coroutine body that sets the model's pageInSync to whether pageState matches pager.l(). When
 * they differ, it calls d0_2.g with pageState's value as the target and itself as the
 * continuation. invokeSuspend is a state machine on label: state 0 compares and calls, and state 1
 * is the resume after that call suspended. create copies the captured values into a new instance,
 * and invoke runs create then invokeSuspend.
 */
package foryou

import N.d0_2
import Re.I_2
import androidx.compose.runtime.q0_2
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

class AudioSyncCoroutine(
    val model: UIStateControlsViewModel,
    val pagerState: N.c_2,
    val pageState: q0_2,
    completion: ze.b_2<*>?
) : Be.k_2(2, completion),
    Function2<I_2, ze.b_2<*>, Any?> {

    var label: Int = 0

    /**
     * Create a new coroutine continuation
     */
    override fun create(value: Any?, completion: ze.b_2<*>): ze.b_2<Unit> {
        return AudioSyncCoroutine(
            model,
            pagerState,
            pageState,
            completion
        ) as ze.b_2<Unit>
    }

    /**
     * Compatibility bridge for Function2 invocation
     */
    override fun invoke(p1: I_2, p2: ze.b_2<*>): Any? {
        return (create(p1, p2) as AudioSyncCoroutine).invokeSuspend(Unit)
    }

    /**
     * Core suspension state machine
     */
    override fun invokeSuspend(result: Any?): Any? {

        val currentState = this

        when (currentState.label) {

            0 -> {
                we.o_2.b(result)

                val pager: d0_2 = currentState.pagerState

                val inSync = currentState.pageState.intValue == pager.l()
                currentState.model.pageInSync.value = inSync

                if (pager.l() != currentState.pageState.intValue) {
                    val targetPage = currentState.pageState.intValue
                    // Label is set before the call, so a resume enters state 1 instead of
                    // comparing again.
                    currentState.label = 1
                    if (d0_2.g(
                            pager,
                            targetPage,
                            currentState
                        ) ===
                        Ae.a_2.COROUTINE_SUSPENDED
                    ) {
                        // Returning the marker hands control back until the call resumes this
                        // continuation.
                        return Ae.a_2.COROUTINE_SUSPENDED
                    }
                }
            }

            1 -> {
                we.o_2.b(result)
            }

            else -> {
                // Any label other than 0 or 1 means a resume that no state expects.
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }

        return Unit
    }
}
