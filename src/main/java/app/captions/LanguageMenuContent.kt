/*
 * Fills a dropdown column with one entry per caption track. The label comes from
 * TrackItemLabel(track, 0), and the action is a TrackClickAction built with a fixed 0, unlike the
 * TrackOption and TrackApply pair.
 */
package app.captions

import androidx.compose.foundation.layout.ColumnScope
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

/**
 * Adds one dropdown item per track; the click handler is remembered per view model and track.
 */
class LanguageMenuContent(
    val languages: List<CaptionTrack>,
    val viewModel: CaptionsViewModel,
    val state: androidx.compose.runtime.s0_2
) : (ColumnScope, androidx.compose.runtime.m_2, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: androidx.compose.runtime.m_2,
        changed: Int
    ) {
        // The second argument is false only when changed masked with 0x11 equals 16. In that case
        // composer.k() runs and no items are added.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            for (track in languages) {
                val label = r0.w_2.c(16665637, composer, TrackItemLabel(track, 0))
                val invalid = composer.I(viewModel) or composer.I(track)
                var onClick = composer.G()
                // The action is rebuilt when a check reports true or G yields the sentinel.
                if (invalid || onClick === androidx.compose.runtime.m_2.a_2.a) {
                    onClick = TrackClickAction(viewModel, track, state, 0)
                    composer.B(onClick)
                }
                h0.u_2.b(label, onClick as () -> Unit, null, false, null, null, composer, 6, 508)
            }
        } else {
            composer.k()
        }
    }
}
