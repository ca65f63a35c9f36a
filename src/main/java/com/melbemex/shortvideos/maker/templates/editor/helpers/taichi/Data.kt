/*
 * Serializable payload pairing a base currency string with a map from currency code to Double
 * rate.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.taichi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class Data(
    val base: String,
    val rates: Map<String, Double>
) {
    companion object {
        /** The serializer of [rates]: currency code to rate. */
        @JvmStatic
        fun ratesSerializer(): KSerializer<Map<String, Double>> = MapSerializer(String.serializer(), Double.serializer())
    }
}
