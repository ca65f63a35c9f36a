package app.editor.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Upload
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.theme.LocalAppTheme

// Upload icon content: builds the "Filled.Upload" vector once, caches it and draws it in the theme accent
class TransitionUploadIcon : Function2<Composer, Int, Unit>
{
    /**
     * The body is skipped only when the low two bits of changed are exactly 0b10 and the composer
     * is skipping; every other value, such as 0b00 or 0b11, draws the icon.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int)
    {
        if ((changed and 0x3) != 0x2 || !composer.skipping)
        {
            // The vector is held in one shared slot, so it is built on the first call only and
            // every later call reuses it.
            val uploadIcon = Icons.Filled.Upload
            app.compose.icon(
                uploadIcon, "Upload Transition", null,
                composer.consume(LocalAppTheme).accent.value.toLong(),
                composer, 48, 4
            )
        }
        else
        {
            composer.skipToGroupEnd()
        }
    }

}
