/*
 * Maps one argument by function code. Codes 0 to 2 delegate to yads helpers, 3 and 4 read a speed
 * or an amount from a layer, 5 registers two blocks on a plugin scope, and other codes test
 * whether a File is a regular file.
 */
package app.dispatch

import B.a_2
import editor.models.EffectLayer
import editor.models.FilterLayer
import yads.fi1
import yads.r41
import yads.w41
import java.io.File

class MiscMapper(val function: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (function) {
            0 -> return fi1.c(p1)
            1 -> return r41.c(p1)
            2 -> return w41.d(p1)
            3 -> return a_2.c(p1 as EffectLayer, "it", "speed") as Float
            4 -> return (p1 as FilterLayer).amount
            5 -> {
                val pluginScope = p1 as hd.b_2
                val requestBlock = pluginScope.b as kd.a_2
                val listEntries = requestBlock.b
                val setEntries = requestBlock.a
                val requestBlockFactory = kd.b_2.b(pluginScope, listEntries, setEntries, null)
                // Both blocks are built from the same list and set entries, and the request block
                // is registered before the response block.
                pluginScope.a(hd.p_2.a, requestBlockFactory)
                val responseBlock = kd.b_2.c(pluginScope, listEntries, setEntries, null)
                pluginScope.a(hd.s_2.a, responseBlock)
                return Unit
            }
            else -> return (p1 as File).isFile
        }
    }
}
