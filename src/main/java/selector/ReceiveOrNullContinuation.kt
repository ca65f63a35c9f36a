// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package selector

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps currentActor across a suspended receiveOrNullSuspend call. The resumed call is given null
 * for the actor and this continuation, so its state must come from these fields.
 */
class ReceiveOrNullContinuation(
    val manager: ActorSelectorManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var currentActor: ViewState? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit, with label 1 becoming Int.MIN_VALUE + 1, marks a resumption while
        // leaving the resume point in the low bits.
        this.label = label or Int.MIN_VALUE
        return manager.receiveOrNullSuspend(null, continuation = this)
    }
}
