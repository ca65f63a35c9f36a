package app.dispatch

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ActionItemContent
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.BackButtonItem
import yads.kw0
import yads.qw0
import yads.qy1

class ClipRowBuilder(
    val kind: Int,
    val target: Any?,
    val config: Any?,
    val callback: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> qw0.b(
                target as View,
                config as kw0,
                callback as qy1,
                p1
            )

            else -> {
                // Unchecked casts: callers must pass an ArrayList, a no-arg callback, a one-arg
                // callback and a LazyListScope.
                val items = target as ArrayList<*>
                val onBack = config as () -> Unit
                val onItemClick = callback as (Any?) -> Unit
                val scope = p1 as LazyListScope
                // Leading back button, then one entry per item
                scope.item {
                    BackButtonItem(onBack)
                }
                // No key is given, so rows are identified by their position in the list.
                scope.items(items) { item ->
                    ActionItemContent(item, onItemClick)
                }
                Unit
            }
        }
    }
}
