/*
 * Packs three unrelated jobs into one function object: kind picks the branch, and captured holds
 * the object that branch works on. Kind 0 fills a lazy list with a sticky label header and one
 * IntroOption per model. Kind 1 stores a Float progress value in a view model's UI state. Any
 * other kind resolves a typeface request. Kinds 0 and 1 return Unit, while the last branch returns
 * the resolved value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import app.inapp.models.OnBoardingModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntroOption
import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel
import kotlinx.coroutines.flow.update

class ListLambdaDispatcher(
    private val kind: Int,
    private val captured: Any
) : (Any?) -> Any? {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(
        p0: Any?
    ): Any? {
        when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val focusedManager = this.captured as SnapshotStateList<OnBoardingModel>
                val listState = p0 as LazyListScope
                listState.stickyHeader(content = ContentSingletons.itemLambda)
                // A click replaces the element at that index with a copy whose isActive is
                // flipped. Because the list is a SnapshotStateList, the write makes the list
                // recompose that item.
                listState.itemsIndexed(focusedManager) { index, item ->
                    IntroOption(
                        item,
                        item.isActive,
                        onClick = {
                            focusedManager[index] = item.copy(
                                isActive = !item.isActive,
                            )
                        },
                    )
                }
            }
            1 -> {
                val viewModel = this.captured as CompressVideoViewModel
                val progress = p0 as Float
                // MutableStateFlow.update retries the copy against the latest state, so a
                // concurrent update is not overwritten.
                viewModel.uiState.update { it.copy(progress = progress) }
            }
            else -> {
                val resolver = this.captured as FontFamilyResolverImpl
                val data = p0 as TypefaceRequest
                // Resolves a copy of the request with fontFamily set to null and returns the
                // result's value instead of Unit.
                return resolver.resolve(data.copy(fontFamily = null)).value
            }
        }
        return Unit
    }
}
