/*
 * Resumes a continuation successfully with whatever value the callback receives.
 */
package app.zalvono

import kotlin.coroutines.Continuation

internal class ResumeCallback(
    private val cont: Continuation<Any?>
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        cont.resumeWith(kotlin.Result.success(result))
    }
}
