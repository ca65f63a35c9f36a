/*
 * Supplies the card body used by FolderItem. It draws the stored thumbnail through E.v0_2.a with a
 * modifier built from a scaled 4-unit shape.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import dimensions.scaledDpInt

class ThumbnailCardContent(
    val thumbnail: v3.f_2
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The mask 0x11 keeps bits 0 and 4. The second argument is false only when bit 4 is set
        // and bit 0 is clear, for example changed = 16, and then composer.k() runs instead of
        // drawing.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            // Card content: the thumbnail image
            val imageModifier = E.p_2.b(
                A0.h_2.a(androidx.compose.foundation.layout.c1_2.c, Q.f_2.b(scaledDpInt(4, composer, 6))),
                D0.A_2.m,
                D0.e0_2.a
            )
            E.v0_2.a(
                thumbnail, null, imageModifier, null, androidx.compose.ui.layout.j_2.a_2.a, 0.0f, null,
                composer, 24632, 104
            )
        } else {
            composer.k()
        }
    }
}
