package app.dispatch

import entries.Entry
import entries.EntryList
import java.util.ArrayList
import kotlin.jvm.functions.Function1
import saving.SaverRegistry
import yads.rz0
import yads.y62

/**
 * Single-argument function whose work is chosen by [kind]; the last kind restores an
 * [EntryList] from a saved list of entries.
 */
class ValueConverter4(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> rz0.e(p1)
            1 -> y62.a(p1 as java.util.Map.Entry<*, *>)
            2 -> (p1 as androidx.compose.foundation.layout.s1_2).c
            else -> {
                // The argument must be a List; each element becomes one entry, so the restored
                // list keeps the saved order and size.
                val list = p1 as List<Any?>
                // Sized to the input up front so adding every element never grows the list.
                val restored = ArrayList<Entry>(list.size)
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i]
                    // The saver is read from the registry on every element, not once before the
                    // loop.
                    val saver = SaverRegistry.entrySaver
                    var entry: Entry? = null
                    // A saved `false` or null stands for a missing entry.
                    if (item != false && item != null) {
                        entry = (saver.c as Function1<Any?, Any?>).invoke(item) as Entry?
                    }
                    (restored as ArrayList<Entry?>).add(entry)
                }
                EntryList(restored)
            }
        }
    }
}
