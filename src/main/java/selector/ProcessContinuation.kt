// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package selector

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import java.nio.channels.Selector

/**
 * Holds the state of a suspended ActorSelectorManager.process call. invokeSuspend passes null for
 * process's own arguments, so currentActor and selector carry the values the resumed call works
 * with.
 */
class ProcessContinuation(
    val manager: ActorSelectorManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var currentActor: ViewState? = null
    var selector: Selector? = null
    var result: Any? = null
    var label = 0

    @Throws(IOException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // This sets the sign bit and keeps the low bits, so label 2 becomes Int.MIN_VALUE + 2.
        // process can use the sign bit to tell a resumption from a fresh call.
        this.label = label or Int.MIN_VALUE
        return manager.process(null, null, continuation = this)
    }
}
