/*
 * Holds the resume label and saved values for ColorSwatchUpdater.getRegisteredSubscribers;
 * resuming stores the result, marks the label and calls that method again with this object. The
 * suppression lets the file extend the standard library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package session

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Continuation state for [ColorSwatchUpdater.getRegisteredSubscribers].
 */
@DebugMetadata(c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies", f = "FirebaseSessionsDependencies.kt", l = [76], m = "getRegisteredSubscribers\$com_google_firebase_firebase_sessions")
internal class RegisteredSubscribersContinuation(val owner: ColorSwatchUpdater, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var subscribers: Map<*,*>? = null
    var subscriberMap: Map<*,*>? = null
    var subscriber: OptionSelectorUpdater.Checking? = null
    var subscriberKey: Any? = null
    var subscriberIterator: Iterator<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, e.g. label 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return owner.getRegisteredSubscribers(this)
    }
}
