package app.dashboard.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Span lambda for a dashboard grid item, sized from the span scope
class CaptionClickHandler : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(spanScope: LazyGridItemSpanScope): GridItemSpan {
        // The span is whatever spanScope.maxLineSpan is, read again on every call.
        val span = GridItemSpan(spanScope.maxLineSpan)
        return span
    }
}
