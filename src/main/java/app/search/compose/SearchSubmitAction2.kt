/*
 * Submit handler for the search box. It forwards the current query to host.onSearchSubmitted only
 * when the results list is non-empty and the state holds a Result.SuccessResult. In every other
 * case it shows a toast with the nothing_to_search string.
 */
package app.search.compose

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.api.Result
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import kotlin.jvm.internal.Ref

class SearchSubmitAction2(
    private val host: RecentSearchNode,
    private val stateRef: State<*>,
    private val queryState: MutableState<String>,
    private val viewModel: SearchViewModel,
    private val resultsRef: Ref.ObjectRef<*>
) : Function0<Unit> {
    override fun invoke() {
        // resultsRef.element must be a Collection; otherwise this cast throws ClassCastException
        // before either condition is checked.
        val hasResults =
            (resultsRef.element as Collection<*>).isNotEmpty()
        if (hasResults && stateRef.value is Result.SuccessResult<*>) {
            // The query text is read at submit time and passed as the name, while queryState
            // itself is passed as the text state.
            val query = queryState.value
            host.onSearchSubmitted(
                calledFrom = "SearchBox",
                text = queryState,
                searchViewModel = viewModel,
                name = query
            )
        } else {
            val context = host.context
            UiUtils.showToast(
                context,
                context.getString(R.string.nothing_to_search),
                true
            )
        }
    }
}
