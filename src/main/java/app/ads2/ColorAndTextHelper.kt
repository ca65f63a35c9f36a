/*
 * Gathers two static helpers and two callback implementations: one joins strings after a null
 * check, one stores an RGB colour in a map, and the instance methods pass an input to o3_2.h and
 * turn a feature toggle on.
 */
package app.ads2

import android.graphics.Color
import com.applovin.impl.m5_2
import com.applovin.impl.o3_2
import com.facebook.internal.e_2
import features.FeatureToggle
import functions.Mapper
import kotlin.jvm.internal.Intrinsics

class ColorAndTextHelper : Mapper, e_2.a_2 {
    companion object {
        // Checks that the value is not null, then joins prefix and suffix
        @JvmStatic
        fun concatStrings(value: String?, expression: String, prefix: String, suffix: String): String {
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun putColor(red: Int, green: Int, blue: Int, colors: HashMap<String?, Int?>?, colorKey: String?) {
            // colors must not be null, because the !! throws on null; an existing entry for
            // colorKey is overwritten, so 255, 0, 0 replaces it with opaque red.
            colors!![colorKey] = Color.rgb(red, green, blue)
        }
    }

    override fun apply(input: Any?): Any? {
        // Throws ClassCastException when input is not an m5_2.
        return o3_2.h(input as m5_2)
    }

    override fun b(enabled: Boolean) {
        // Passing false leaves the toggle unchanged; nothing here disables it.
        if (enabled) {
            FeatureToggle.enable()
        }
    }
}
