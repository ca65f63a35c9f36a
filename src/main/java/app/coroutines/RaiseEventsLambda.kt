/*
 * Pipeline interceptor that continues the pipeline context and, if that throws, walks the client's
 * event handlers for definition sd.b_2.d before rethrowing. r is the resume step (0 start, 1 after
 * continuing) and s keeps the context across suspension. On success it returns Unit. On failure it
 * throws the first error raised during handler dispatch, with later errors passed to we.g_2.a, or
 * the original cause if handlers raised none.
 */
package app.coroutines

import bd.HttpClientCall
import io.ktor.util.internal.LockFreeLinkedListNode
import td.Events

@Be.f_2(c = "io.ktor.client.HttpClient\$4", f = "HttpClient.kt", l = [1401], m = "invokeSuspend", v = 1)
class d_2(
    @JvmField val t: HttpClient,
    continuation: ze.b_2<in d_2>?,
) : Be.k_2(3, @Suppress("UNCHECKED_CAST") (continuation as ze.b_2<Any?>?)), Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var r: Int = 0

    @JvmField
    var s: Nd.d_2? = null

    override fun invoke(context: Any?, response: Any?, continuation: Any?): Any? {
        val pipelineContext = context as Nd.d_2
        @Suppress("UNCHECKED_CAST")
        val next = continuation as ze.b_2<Any?>
        val lambda = d_2(t, next)
        lambda.s = pipelineContext
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val context = s
        val suspended = Ae.a_2.COROUTINE_SUSPENDED
        val label = r
        // Only steps 0 and 1 exist; any other value means a resume arrived before invoke.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            we.o_2.b(outcome)
        }
        // A throwable from continuing the pipeline or from the cast below is captured as cause
        // instead of escaping.
        val cause = try {
            if (label == 1) {
                we.o_2.b(outcome)
            } else {
                s = context
                r = 1
                outcome = context!!.d(this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // This cast checks the result type; a mismatch lands in the catch as the cause.
            outcome as rd.d_2
            return Unit
        } catch (e: Throwable) {
            e
        }

        // The call failed: notify the registered handlers, then rethrow.
        val events = t.k
        (context!!.b as HttpClientCall).d()
        val definition = sd.b_2.d
        // head is null when no handler list is registered for the definition; the loop is then
        // skipped and the original cause is rethrown.
        val head: LockFreeLinkedListNode? = events.a.a(definition) as io.ktor.util.internal.a_2?
        var raised: Throwable? = null
        if (head != null) {
            var node = head.a() as LockFreeLinkedListNode
            // The list is circular, so the walk stops when it returns to the head node.
            while (node != head) {
                if (node is Events.a_2) {
                    try {
                        throw NullPointerException(
                            "null cannot be cast to non-null type kotlin.Function1<T of io.ktor.events.Events.raise, kotlin.Unit>"
                        )
                    } catch (e: Throwable) {
                        // Only the first error becomes raised; each later one is passed to
                        // we.g_2.a together with it.
                        if (raised != null) {
                            we.g_2.a(raised, e)
                        } else {
                            raised = e
                        }
                    }
                }
                node = io.ktor.util.internal.b_2.a(node.a())
            }
        }
        if (raised == null) {
            throw cause
        }
        throw raised
    }
}
