/*
 * Packs several one-argument callbacks into one Function1 selected by lambdaVersion. Version 0
 * fills a lazy list with one item per category pair, and the other versions forward to helper
 * calls.
 */
package app.dashboard.tools

import M.N_2
import android.graphics.drawable.Drawable
import com.inmobi.media.f3_2
import com.inmobi.media.rm
import r0.v_2
import yads.h51
import yads.u51

internal class GridDispatchLambda(
    private val capturedValue: Any?,
    private val lambdaVersion: Int
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (lambdaVersion) {
            0 -> {
                val categories = capturedValue as List<Pair<String, String>>
                val lazyItems = it as N_2

                // Registers categories.size items, with keys taken from ToolsCategoryKeyLambda and
                // content from ToolsCategoryItemContent, both built over the same list.
                lazyItems.a(
                    categories.size,
                    null,
                    ToolsCategoryKeyLambda(categories),
                    v_2(-1117249557, ToolsCategoryItemContent(categories), true)
                )
            }
            1 -> return h51.a(capturedValue as u51, it as Drawable?)
            else -> return rm.a(capturedValue as rm, it as f3_2?)
        }
        // Only version 0 reaches this line; the other branches return their callee's result
        // directly.
        return Unit
    }

}
