package app.audio.trim

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ResetDialogStateAction(
    val activity: VideoEditingActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Each launch gets a fresh instance, so no state is shared between runs.
     */
    override fun create(`object`: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ResetDialogStateAction(activity, continuation as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val invoke =
            create(coroutineScope, continuation)
        return (invoke as ResetDialogStateAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed start rethrows here, before any flag changes. The body never suspends, so it
        // completes in one step.
        ResultKt.throwOnFailure(result)
        activity.isResumeBlocked = true
        activity.getEditorViewModel().isCreatingComposition.value = false
        activity.hideDialog()

        return Unit
    }
}
