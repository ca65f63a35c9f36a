/*
 * Renders one lazy-list item that puts a message string into a formatted string resource, shows it
 * as full-width text in the secondary text color, and leaves a tall vertical gap below it. The
 * class is itself the item lambda: the list calls invoke with the item scope, the Composer and an
 * int whose masked bits are passed to m.A.
 */
package app.ui.sections

import app.compose.lambdas.VerticalSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.talnedor.processors.scaledDp
import app.talnedor.processors.scaledSp
import app.material.TextComposables
import app.material.CaptionFontWeight
import app.providers.StringResources
import app.ui.theme.AppTheme
import app.text.TextValue
import kotlin.jvm.functions.Function3
import kotlin.Unit

/**
 * Message item content: a full-width line of formatted text followed by a spacer.
 */
class MessageItemContent(
    private val message: String
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, m: Composer, intValue: Int) {
        // For intValue 16, 16 and 0x11 is 16, so the second argument is false; for intValue 17 it
        // is 17, so it is true.
        if (m.A(intValue and 1, intValue and 0x11 != 16)) {
            // The message is the only format argument.
            val messageText = StringResources.formatted(2131952985, arrayOf(message), m)
            
            TextComposables.text(
                messageText,
                Modifier.fillMaxWidth(1f),
                AppTheme.colors().secondaryText,
                scaledSp(8, m, 6),
                null,
                CaptionFontWeight.detail,
                null, 0L, null,
                TextValue(3),
                scaledSp(10, m, 6),
                0, false, 0, 0, null,
                m, 1572912, 0, 258984
            )
            
            VerticalSpacer(scaledDp(100, m, 6), m, 0)
        } else {
            // When m.A returns false, nothing is emitted and the composer moves past this group.
            m.skipToGroupEnd()
        }
    }
}
