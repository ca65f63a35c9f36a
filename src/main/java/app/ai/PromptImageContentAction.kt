package app.ai

import java.io.File
import kotlin.jvm.internal.Ref
import qd.b_2
import ud.p_2

class PromptImageContentAction(
    val prompt: String,
    val imageFileRef: Ref.ObjectRef<Any>
) : (b_2) -> Unit {

    override fun invoke(formBuilder: b_2) {
        b_2.c(formBuilder, "prompt", this.prompt)

        // The element must be null or a File; any other type makes this cast throw.
        val file = this.imageFileRef.element as File?
        if (file != null) {
            // Reads the whole file into memory and labels it as PNG, whatever the file's actual
            // format.
            val fileBytes = file.readBytes()
            val headers = p_2(0)
            headers.b("Content-Type", "image/png")
            headers.b("Content-Disposition", "filename=\"${file.name}\"")
            formBuilder.b("image", fileBytes, headers.l())
        }
    }
}
