package app.dispatch

// import com.google.firebase.ai.common.APIController (SDK internal, not in the build)
import editor.models.EffectLayer
// import yads.d71 (SDK internal, not in the build)

/**
 * Per-kind [invoke] bodies for synthetic lambdas (unified-dispatcher).
 */
@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "UNUSED",
    "CAST_NEVER_SUCCEEDS",
    "UNUSED_PARAMETER",
)
class MappingFunction(val kind: Int) :
    (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override operator fun invoke(p0: Any?): @JvmSuppressWildcards Any? = when (kind) {
        // 0 -> d71.b(p0)
        0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        1 -> {
            // Collects column 0 of every step until step returns false; each Long is truncated to
            // Int.
            val statement = p0 as androidx.sqlite.SQLiteStatement
            val values = mutableListOf<Int>()
            while (statement.step()) { values.add(statement.getLong(0).toInt()) }
            values.toList()
        }
        // Yields null when the layer has no size value.
        2 -> (p0 as EffectLayer).parameters["size"] as Float?
        // else -> APIController.f(p0 as kd.a_2)
        else -> throw UnsupportedOperationException("waits for the firebase-ai SDK: not in the build")
    }
}
