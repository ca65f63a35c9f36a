/*
 * When b is 0, installs handlers on an HttpClient: one on client.f at phase pd.h_2.i, then two on
 * pipeline client.g at phase rd.h_2.g, in that order. Every other selector returns Unit.
 */
package app.coroutines

import app.disposable.l_2
import app.disposable.m_2
import app.disposable.p_2

// Several one-argument lambdas share this class; [b] picks the body to run.
class b_2(@JvmField val b: Int) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        when (b) {
            0 -> {
                val client = argument as HttpClient
                gd.n_2.a
                client.f.g(pd.h_2.i, l_2(3, null))
                val pipeline = client.g
                val phase = rd.h_2.g
                pipeline.g(phase, m_2(client, null))
                pipeline.g(phase, p_2(3, null))
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
