/*
 * Continuation frame for a suspending HttpClient call: invokeSuspend stores the result in r, sets
 * t's sign bit, and re-enters s.d with this frame.
 */
package app.coroutines

@Be.f_2(c = "io.ktor.client.HttpClient", f = "HttpClient.kt", l = [1415], m = "execute\$ktor_client_core", v = 1)
class e_2(
    @JvmField val s: HttpClient,
    continuation: Be.d_2?,
) : Be.d_2(continuation) {
    @JvmField
    var r: Any? = null

    @JvmField
    var t: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        r = result
        t = t or Int.MIN_VALUE
        return s.d(null, this)
    }
}
