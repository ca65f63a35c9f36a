// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package selector

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import java.nio.channels.Selector

/**
 * Holds the state of a suspended select call. Unlike the other continuations it keeps no actor,
 * only the selector that the resumed call needs.
 */
class SelectContinuation(
    val manager: ActorSelectorManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var selector: Selector? = null
    var result: Any? = null

    var label = 0

    @Throws(IOException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Here label 3 becomes Int.MIN_VALUE + 3. select can use the set sign bit to tell that it
        // is being resumed through this object rather than called fresh.
        this.label = label or Int.MIN_VALUE
        return manager.select(null, continuation = this)
    }
}
