/*
 * Fills a lazy row with one entry per element of items and renders each through itemContent. The
 * list is passed whole to the items helper, so null elements are handed on unchanged.
 */
package app.colorpicker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable

class LazyRowContent2(
    items:List<Any?>,
    itemContent:@Composable (Any?)->Unit,
    selectedPattern:MutableIntState,
    patternSearch: MutableState<String?>
):(LazyListScope)->Unit{
    val items = items
    val itemContent = itemContent
    val selectedPattern = selectedPattern
    val patternSearch = patternSearch
    override fun invoke(p1:LazyListScope){
        p1.items(items){ item ->
            itemContent(item)
        }
    }
}
