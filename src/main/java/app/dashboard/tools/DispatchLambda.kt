/*
 * Bundles several unrelated one-argument callbacks into one Function1: lambdaVersion picks the
 * branch, and each branch casts the captured value and the argument to the types it expects.
 */
package app.dashboard.tools

import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.runtime.p0_2
import androidx.compose.ui.layout.y_2
import app.dispatch.TextHelper
import cf.c_2
import yads.h51
import yads.u51

internal class DispatchLambda(
    private val capturedValue: Any?,
    private val lambdaVersion: Int
) : Function1<Any?, Any?> {

    /**
     * Fixes lambdaVersion at 2, so invoke takes the branch that calls f(null) on the receiver;
     * owner is not stored.
     */
    constructor(receiver: c_2, owner: c_2.a_2) : this(receiver, 2)

    override fun invoke(it: Any?): Any? {
        return when (lambdaVersion) {
            0 -> {
                val modifier = capturedValue as p0_2
                val v = it as y_2
                // low 32 bits: the offset's y (float bits) plus the size's height
                modifier.k(Float.fromBits((v.t(0L) and 0xffffffffL).toInt()) + (v.a() and 0xffffffffL).toInt())
                Unit
            }
            1 -> h51.a(capturedValue as u51, it as Bitmap?)
            // Version 2 returns Unit rather than a result from the receiver.
            2 -> {
                val receiver = capturedValue as c_2
                val cause = it as Throwable?
                receiver.f(null)
                Unit
            }
            else -> {
                val key = it as String?
                val extras = capturedValue as Bundle
                TextHelper.concat3(key, "=", extras.getString(key))
            }
        }
    }
}
