package app.dispatch

// import com.inmobi.media.hj (SDK internal, not in the build)
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.serialization.json.JsonBuilder
// import yads.ml1 (SDK internal, not in the build)

class ValueConverter(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // 0 -> ml1.b(p1)
        0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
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
        // 3 -> hj.a(p1 as com.inmobi.media.f3_2)
        3 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        else -> (p1 as Char) == '-'
    }
}
