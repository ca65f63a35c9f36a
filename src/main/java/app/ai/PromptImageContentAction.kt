/*
 * Fills a multipart form with a prompt field and, when the reference holds a File, an image part.
 * That part carries the file's bytes, a PNG content type and the file name. The reference must
 * hold a File or null, or the cast fails.
 */
package app.ai

import java.io.File
import kotlin.jvm.internal.Ref
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeadersBuilder

class PromptImageContentAction(
    val prompt: String,
    val imageFileRef: Ref.ObjectRef<Any>
) : (FormBuilder) -> Unit {

    override fun invoke(formBuilder: FormBuilder) {
        formBuilder.append("prompt", this.prompt)

        val file = this.imageFileRef.element as File?
        if (file != null) {
            val fileBytes = file.readBytes()
            val headers = HeadersBuilder(0)
            // The content type is always image/png, whatever the file's actual format.
            headers.append("Content-Type", "image/png")
            headers.append("Content-Disposition", "filename=\"${file.name}\"")
            formBuilder.append("image", fileBytes, headers.build())
        }
    }
}
