/*
 * Fills a dropdown column with one entry per caption track. Each loop pass builds a label from
 * TrackOptionLabel and attaches a TrackApplyAction holding the view model, the track and state.
 */
package app.captions

import androidx.compose.foundation.layout.ColumnScope
import app.menu.TrackOptionLabel
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

/**
 * Adds one dropdown item per track; the click handler is remembered per view model and track.
 */
class DropdownItemsContent(
    val languages: List<CaptionTrack>,
    val viewModel: CaptionsViewModel,
    val state: androidx.compose.runtime.s0_2
) : (ColumnScope, androidx.compose.runtime.m_2, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: androidx.compose.runtime.m_2,
        changed: Int
    ) {
        // The second argument is false only when bits 0 and 4 of changed equal 0x10: changed 16
        // gives 16, so false, while 17 gives 17, so true. The else branch calls composer.k() and
        // adds no items.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            for (track in languages) {
                val label = r0.w_2.c(-1306377095, composer, TrackOptionLabel(track))
                val invalid = composer.I(viewModel) or composer.I(track)
                var onClick = composer.G()
                // A new action is built and passed to B when either check is true or G returns the
                // sentinel m_2.a_2.a.
                if (invalid || onClick === androidx.compose.runtime.m_2.a_2.a) {
                    onClick = TrackApplyAction(viewModel, track, state)
                    composer.B(onClick)
                }
                h0.u_2.b(label, onClick as () -> Unit, null, false, null, null, composer, 6, 508)
            }
        } else {
            composer.k()
        }
    }
}
