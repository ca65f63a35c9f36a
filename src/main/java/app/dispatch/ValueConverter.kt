package app.dispatch

import com.inmobi.media.hj
import ui.lazy.layout.LazyListState
import app.metrics.JsonBuilder
import yads.ml1

class ValueConverter(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ml1.b(p1)
        1 -> {
            val list = p1 as List<*>
            // Indexes 0 and 1 become the two LazyListState ints; fractional numbers are truncated
            // by toInt.
            LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        2 -> {
            val builder = p1 as JsonBuilder
            builder.ignoreUnknownKeys = true
            Unit
        }
        3 -> hj.a(p1 as com.inmobi.media.f3_2)
        else -> (p1 as Char) == '-'
    }
}
