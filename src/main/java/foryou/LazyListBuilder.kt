/*
 * Fills a list scope in one of two ways chosen by kind, each branch casting the loosely typed
 * fields to its own types. Kind 0 makes one TabItemContent per element of items, and passes
 * BoxedTextItemHolder.Item to H_2.h while more items load past the first page. Any other kind
 * makes one LanguageItemContent row per CaptionLanguage.all entry. Both hand scope.c a count, a
 * ListGetLambda or ListItemGetter, and content wrapped by v_2 under a fixed key.
 */
package foryou

import L.H_2
import android.content.Context
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.captions.CaptionLanguage
import app.captions.LanguageItemContent
import app.captions.ListItemGetter
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.AudioViewModel
import r0.v_2

/**
 * Field names follow no single branch: in kind 0, selectedTrack holds an AnimationType, and
 * captionsState, playerState and onDismiss hold states.
 */
class LazyListBuilder(
    val items: List<Any?>,
    val viewModel: Any?,
    val selectedTrack: Any?,
    val captionsState: Any?,
    val playerState: Any?,
    val onDismiss: Any?,
    val kind: Int,
) : Function1<H_2, Unit> {

    override fun invoke(scope: H_2) {
        when (kind) {
            0 -> {
                // A field of the wrong type for the chosen kind makes these casts throw
                // ClassCastException.
                val audioVM = viewModel as AudioViewModel
                val selectedTab = selectedTrack as AnimationType
                val pagerState = captionsState as q0_2
                val composition = playerState as s0_2<*>
                val variants = onDismiss as s0_2<*>

                val count = items.size
                val contentType = ListGetLambda(items)
                val content = TabItemContent(
                    items,
                    selectedTab,
                    pagerState,
                    composition,
                    variants
                )

                scope.c(
                    count,
                    null,
                    contentType,
                    v_2(
                        2039820996,
                        content,
                        true
                    )
                )

                // Both conditions must hold: loading on page 1 adds nothing, while loading on page
                // 2 passes the holder item on.
                if (audioVM.isLoadingMore.value as Boolean && audioVM.currentPage.intValue > 1) {
                    H_2.h(
                        scope,
                        BoxedTextItemHolder.Item,
                        3
                    )
                }
            }

            else -> {
                val items = items as SnapshotStateList<*>
                val viewModel = viewModel as SnapshotStateList<*>
                val selectedTrack = selectedTrack as CaptionLanguage
                val captionsState = captionsState as CaptionsViewModel
                val playerState = playerState as Context
                val onDismiss = onDismiss as Function0<*>

                // The count comes from CaptionLanguage.all, not from items, which
                // LanguageItemContent only receives alongside it.
                val entries = CaptionLanguage.all
                val count = entries.size
                val contentType = ListItemGetter(entries)
                val content = LanguageItemContent(
                    entries,
                    items,
                    viewModel,
                    selectedTrack,
                    captionsState,
                    playerState,
                    onDismiss
                )

                scope.c(
                    count,
                    null,
                    contentType,
                    v_2(
                        802480018,
                        content,
                        true
                    )
                )
            }
        }
    }
}
