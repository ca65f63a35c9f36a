/*
 * Keeps the suspended state of the activity's createNewComposition call. The fields carry its
 * indices, tracks, player, current item, paths and saved result from one suspension to the next,
 * and invokeSuspend resumes the call by re-entering that method with this object.
 */
package app.audio.trim

import androidx.media3.transformer.CompositionPlayer

import cache.CutoutCache
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import composition.CompositionItem

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

class CreateNewCompositionContinuation(
    val activity: VideoEditingActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var trackIndex: Int = 0
    var clipIndex: Int = 0
    var frameIndex: Int = 0
    var isFirstPass: Boolean = false
    var savedResult: Any? = null
    var stateFlags: Int = 0
    var tracks: List<*>? = null
    var player: CompositionPlayer? = null
    var compositionName: String? = null
    var progressCounter: kotlin.jvm.internal.F_2? = null
    var editorConfig: CutoutCache? = null
    var clipIterator: Iterator<*>? = null
    var currentItem: CompositionItem? = null
    var outputPath: String? = null
    var loopIndex: Int = 0
    var compositionIndex: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val continuation = this@CreateNewCompositionContinuation
        continuation.savedResult = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the other bits, so 2 becomes
        // Int.MIN_VALUE + 2.
        continuation.stateFlags = continuation.stateFlags or Int.MIN_VALUE
        // Re-enters the method with null leading arguments and this continuation, and returns its
        // result unchanged.
        return activity.createNewComposition(null, null, continuation)
    }
}
