/*
 * Groups four one-argument actions in one function object and picks one by kind: setting a builder
 * flag, passing the argument to qe1.a, reading a layer's rotation, or pruning stored date sets.
 * The constructor that takes a k_2 always selects the pruning branch.
 */
package app.remotes

import animation.Interpolator
import editor.models.EffectLayer
import f2.b_2
import of.f_2
import app.heartbeat.k_2
import yads.qe1

class SetConfigLambda(val kind: Int) : (Any?) -> Any? {

    constructor(storage: k_2) : this(3)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val builder = p1 as f_2
            builder.c = true
            Unit
        }
        1 -> qe1.a(p1)
        // A missing or null rotation falls back to 0.0f.
        2 -> (Interpolator.getParameter(p1 as EffectLayer, "it", "rotation") as Float?) ?: 0.0f
        else -> {
            // Each stored date set is cut down to today's date, or removed if it lacks it;
            // the number of sets kept is stored under the count key.
            val builder = p1 as b_2
            val countKey = k_2.c
            var count = 0L

            val prefs = builder.a()
            for ((key, value) in prefs) {
                if (value is Set<*>) {
                    val key = key as f2.f_2.a_2<Set<String>>
                    val lastSuccessfulUTCString = value as Set<String>

                    val todayUTCString = k_2.b(System.currentTimeMillis())

                    if (lastSuccessfulUTCString.contains(todayUTCString)) {
                        // For example, a set holding yesterday's and today's strings becomes just
                        // today's and adds one to count.
                        builder.e(key, setOf(todayUTCString))
                        count += 1L
                    } else {
                        builder.d(key)
                    }
                }
            }

            // When no set is kept, the count key is removed rather than stored as zero.
            if (count == 0L) {
                builder.d(countKey)
            } else {
                builder.e(countKey, count)
            }

            null
        }
    }
}
