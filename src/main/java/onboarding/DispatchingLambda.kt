/*
 * Wraps two unrelated jobs in one function object, and kind picks which one runs: kind 0 adds a
 * lazy list of interest items, and any other kind sets a long-click accessibility action. The
 * three constructor arguments are stored untyped and cast on each call to what the chosen branch
 * needs. A caller must therefore pair kind with matching arguments, or invoke throws a
 * ClassCastException.
 */
package onboarding

import app.inapp.models.NewBoardingModel
import app.language.selection.SelectionActions
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope
import paywall.coins.ItemGetter

@OptIn(ExperimentalMaterial3Api::class)
class DispatchingLambda(private val kind: Int, arg0: Any?, arg1: Any?, arg2: Any?) : (Any?) -> Unit {
    private val arg0: Any?
    private val arg1: Any?
    private val arg2: Any?

    init {
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * With any kind other than 0, p1 must be a SemanticsPropertyReceiver, arg0 the action label,
     * arg1 a CoroutineScope and arg2 a TooltipState; the long-click handler is a SelectionActions
     * built from the last two.
     */
    override fun invoke(p1: Any?) {
        when (this.kind) {
            // Kind 0 needs a LazyListScope as p1, and the item count is read from list.size each
            // time invoke runs.
            0 -> {
                val list = arg0 as SnapshotStateList<NewBoardingModel>
                // One composable wrapper is built per invoke and shared by every item; each item
                // lambda passes its own index to it.
                val content = composableLambdaInstance(
                        2039820996,
                        true,
                        InterestItemContent(list, arg1 as InterestsNode, arg2 as MutableState<Int?>),
                    )
                // Handed on through a plain lambda, as in GoalsListBuilder: a cast of the
                // ComposableLambda to the item's function type fails at run time.
                (p1 as LazyListScope).items(
                    list.size,
                    null,
                    ItemGetter(list),
                ) { index -> content.invoke(this, index, currentComposer, 0) }
            }
            else -> {
                (p1 as SemanticsPropertyReceiver)[SemanticsActions.OnLongClick] = AccessibilityAction(
                    arg0 as String,
                    SelectionActions(1, arg1 as CoroutineScope, arg2 as TooltipState) as () -> Boolean,
                )
            }
        }
    }
}
