/*
 * Holds state for VideoEditingActivity.createNewComposition. The L$ and I$ fields keep object and
 * int values for it, label its step, and result the last outcome passed in.
 */
package app.audio.trim

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CreateCompositionContinuation(
    private val `this$0`: VideoEditingActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var `L$4`: Any? = null
    var `L$5`: Any? = null
    var `I$0`: Int = 0
    var `I$1`: Int = 0
    var `I$2`: Int = 0
    var `I$3`: Int = 0
    var `I$4`: Int = 0
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Setting the top bit keeps the lower bits intact, so label 2 becomes Int.MIN_VALUE + 2.
        // createNewComposition is then re-entered with null and this object.
        label = label or Int.MIN_VALUE
        return VideoEditingActivity.`access$createNewComposition`(`this$0`, null, this)
    }
}
