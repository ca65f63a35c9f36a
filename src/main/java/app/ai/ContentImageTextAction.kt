/*
 * Builds Content by adding the referenced bitmap, read at invoke time and skipped when null,
 * before the text part.
 */
package app.ai

import android.graphics.Bitmap
import com.google.firebase.ai.type.Content
import kotlin.jvm.internal.Ref

class ContentImageTextAction(
    val text: String,
    val bitmapRef: Ref.ObjectRef<Bitmap?>
) : (Content.Builder) -> Unit {

    override fun invoke(builder: Content.Builder) {
        val bitmap = this.bitmapRef.element
        if (bitmap != null) {
            builder.addImage(bitmap)
        }

        builder.addText(this.text)
    }
}
