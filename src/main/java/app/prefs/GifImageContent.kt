/*
 * Draws the painter of a successful GIF state as the main image, following the Compose
 * changed-bits convention for its second parameter.
 */
package app.prefs

import E.ImageComposables
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.j_2
import v3.AdChoicesFactory
import v3.PreviewViewModel.State

class GifImageContent : Function4<AdChoicesFactory, State.Success, Composer, Int, Unit> {
    override fun invoke(
        subcomposeScope: AdChoicesFactory,
        gifPainter: State.Success,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        if ((changed and 0x30) == 0) {
            // When bits 0x30 are both clear, one of them is set from a composer check on
            // gifPainter. Bit 0x40 picks which check is used, and the result sets either 0x20 or
            // 0x10.
            changed = changed or (if (if ((changed and 0x40) == 0) composer.o(gifPainter) else composer.I(gifPainter)) 0x20 else 0x10)
        }
        // The second argument is false only when the bits under mask 0x91 equal exactly 0x90; when
        // this call returns false, composer.k() runs instead of showImage.
        if (composer.A(changed and 1, (changed and 0x91) != 0x90)) {
            ImageComposables.showImage(
                gifPainter.painter,
                "Main Image",
                null,
                null,
                j_2.a_2.a,
                0.0f,
                null,
                composer,
                24632,
                0x6c
            )
        } else {
            composer.k()
        }
    }
}
