/*
 * For any kind but 0 (which always throws), fills the given LazyListScope with one clip editing
 * row. The list in target becomes the entries, config the back action and callback the click
 * handler. These unchecked casts throw ClassCastException at invoke if a type is wrong.
 */
package app.dispatch

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ActionItem
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.backButtonItem
import app.inapp.models.NavItemState

class ClipRowBuilder(
    val kind: Int,
    val target: Any?,
    val config: Any?,
    val callback: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")

            else -> {
                val items = target as ArrayList<*>
                val onBack = config as () -> Unit
                val onItemClick = callback as (Any?) -> Unit
                val scope = p1 as LazyListScope
                // Leading back button, then one entry per item
                scope.item {
                    backButtonItem(onBack)(this)
                }
                // Each entry is cast to NavItemState, and only the entry whose key is "Done" gets
                // true as ActionItem's second argument. A click passes that same entry to the
                // callback.
                scope.items(items) { item ->
                    ActionItem(item as NavItemState, item.key == "Done") { onItemClick(item) }
                }
                Unit
            }
        }
    }
}
