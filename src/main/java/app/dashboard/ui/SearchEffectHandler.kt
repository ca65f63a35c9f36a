/*
 * Acts as a callback with two modes: mode 0 builds a SaveSegmentOnDispose from a search view model
 * and a Boolean state, and any other mode records where regex matches occur.
 */
package app.dashboard.ui

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

class SearchEffectHandler(
    val mode: Int,
    val first: Any,
    val second: Any
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val viewModel = first as SegmentsSearchViewModel
                val stateColors = second as MutableState<Boolean>
                return SaveSegmentOnDispose(viewModel, stateColors)
            }
            else -> {
                val range = first as Ref.IntRef
                val nextStart = second as Ref.IntRef
                val match = value as MatchResult
                // The first match's start is kept in range while it is still -1, and nextStart
                // moves past each match's end; for matches at 3..5 then 9..10, range ends at 3 and
                // nextStart at 11, and every call returns an empty string.
                if (range.element == -1) {
                    range.element = match.range.first
                }
                nextStart.element = match.range.last + 1
                return ""
            }
        }
    }
}
