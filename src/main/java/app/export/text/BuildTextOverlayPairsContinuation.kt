/*
 * Holds the suspended state of buildTextOverlayPairs (pairs list, result, label), and
 * invokeSuspend re-enters that function, passing itself in place of real arguments.
 */
package app.export.text

import Be.d_2
import Be.f_2
import ze.b_2

// Continuation of the buildTextOverlayPairs suspend function
@f_2(c = "com.melbemex.shortvideos.maker.templates.editor.features.composing.compositions.TransformExtKt", f = "TransformExt.kt", l = [419], m = "buildTextOverlayPairs", v = 1)
class BuildTextOverlayPairsContinuation(continuation: b_2<Any?>) : d_2(continuation) {
    @JvmField
    var pairs: List<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label marks this continuation as resuming, so the function picks
        // it up again instead of starting fresh.
        this.label = this.label or Int.MIN_VALUE
        return TransformExtKt.buildTextOverlayPairs(null, null, 0, 0, this)
    }
}
