/*
 * Pipeline interceptor that takes an HttpClientCall subject and passes the call's d() result
 * through the client's pipeline i. It stores the result in the call's d field and then continues
 * the outer pipeline context with the call. It runs as a resumable state machine: r is the step (0
 * start, 1 after the inner pipeline, 2 after continuing), and s and t carry the context and
 * subject across suspensions.
 */
package app.coroutines

import bd.HttpClientCall

@Be.f_2(c = "io.ktor.client.HttpClient\$2", f = "HttpClient.kt", l = [1367, 1369], m = "invokeSuspend", v = 1)
class c_2(
    @JvmField val u: HttpClient,
    continuation: ze.b_2<in c_2>?,
) : Be.k_2(3, @Suppress("UNCHECKED_CAST") (continuation as ze.b_2<Any?>?)), Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var r: Int = 0

    @JvmField
    var s: Nd.d_2? = null

    @JvmField
    var t: Any? = null

    /**
     * Each invocation builds a fresh instance bound to the same client, so the shared instance
     * holds no per-call state.
     */
    override fun invoke(context: Any?, subject: Any?, continuation: Any?): Any? {
        val pipelineContext = context as Nd.d_2
        @Suppress("UNCHECKED_CAST")
        val next = continuation as ze.b_2<Any?>
        val lambda = c_2(u, next)
        lambda.s = pipelineContext
        lambda.t = subject
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val context = s
        val subject = t
        val suspended = Ae.a_2.COROUTINE_SUSPENDED
        when (r) {
            0 -> {
                we.o_2.b(outcome)
                // A subject of any other type fails here with its value and class in the message.
                check(subject is HttpClientCall) {
                    "Error: HttpClientCall expected, but found $subject(${subject!!::class})."
                }
                val pipeline = u.i
                val response = subject.d()
                // These are saved before the step changes so that a resume at step 1 reads the
                // same context and subject back.
                s = context
                t = subject
                r = 1
                outcome = pipeline.a(Unit, response, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> we.o_2.b(outcome)
            2 -> {
                we.o_2.b(outcome)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val response = outcome as rd.c_2
        val call = subject as HttpClientCall
        // Whatever the inner pipeline produced replaces the call's d value before the outer
        // pipeline continues.
        call.d = response
        // The fields are cleared before the last step because step 2 only checks the result and
        // returns Unit.
        s = null
        t = null
        r = 2
        if (context!!.e(subject, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
