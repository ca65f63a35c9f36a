/*
 * One-argument callback chosen by kind: 0 sets an FCM topic flag on a preferences editor, 1 reads
 * an effect's direction as an Int or null, others return a filter's saturation.
 */
package app.callbacks

import android.content.SharedPreferences
import editor.models.EffectLayer
import editor.models.FilterLayer

class ConfigLambda(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as SharedPreferences.Editor).putBoolean("fcm_topic_subscribed_v1", true)
            Unit
        }
        1 -> ((p1 as EffectLayer).parameters["direction"] as Float?)?.toInt()
        else -> {
            val p1 = p1 as FilterLayer
            p1.saturation
        }
    }
}
