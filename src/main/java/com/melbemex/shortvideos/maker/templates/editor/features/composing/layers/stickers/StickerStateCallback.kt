package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.runtime.MutableState
// import cd.b_2 (ktor client internals, shrunk: not in the build yet)
// import rd.c_2
// import sd.a_2
// import ud.x_2
import kotlin.jvm.functions.Function1

class StickerStateCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // kind 0 stores the text into a state, otherwise the response gets the target as its body
        return when (kind) {
            // A null value is stored as an empty string, never as null, and this branch returns
            // Unit.
            0 -> {
                (target as MutableState<String>).value = value as String? ?: ""
                Unit
            }
            else -> {
                // Every kind other than 0 lands here; a target or value of another type throws
                // ClassCastException.
                // val body = target as b_2
                // (value as c_2).replaceResponse(body)
                throw UnsupportedOperationException("waits for ktor client internals: not in the build")
            }
        }
    }

    // private fun c_2.replaceResponse(body: b_2): Any? = a_2.a(
    //     a(),
    //     coroutineContext,
    //     x_2.b(this),
    //     body
    // )
}
