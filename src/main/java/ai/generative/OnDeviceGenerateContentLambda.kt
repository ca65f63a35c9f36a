/*
 * Checks and prepares a prompt for the on-device model. It first ensures the provider is
 * available, then merges the parts of every content into one list and requires at least one text
 * part. Finally it joins the text parts and takes the first image, if there is one.
 */
package ai.generative

import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.FirebaseAIException
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.Part
import com.google.firebase.ai.type.TextPart
import ondevice.TextInput

class OnDeviceGenerateContentLambda(val provider: OnDeviceGenerativeModelProvider, val contents: List<Content>) {
    suspend operator fun invoke(): Any {
        provider.ensureAvailable()
        val onDeviceConfig = provider.onDeviceConfig

        val t = contents

        // An empty contents list is rejected as a FirebaseAIException that wraps
        // IllegalArgumentException.
        if (t.isEmpty()) throw FirebaseAIException.Companion.from(IllegalArgumentException("Prompt is empty"))

        // A single content's parts are used as they are; several contents are concatenated in
        // order, so contents with 2 and 3 parts give 5.
        val parts = if (t.size == 1) {
            t.first().parts
        } else {
            val combined = mutableListOf<Part>()
            for (content in t) {
                combined.addAll(content.parts)
            }
            combined
        }

        val filterTextParts = parts.filterIsInstance<TextPart>()

        if (filterTextParts.isEmpty()) {
            throw FirebaseAIException.Companion.from(IllegalArgumentException("On-device model requires text as part of the prompt"))
        }

        // Texts are joined with no separator, so "Hi" and "there" become "Hithere".
        val textContext = filterTextParts.joinToString("") { it.text }

        // Only the first ImagePart is kept, and any later images are dropped.
        val imagePart = parts.filterIsInstance<ImagePart>().firstOrNull()
        val textInput = TextInput(0)
        val bitmap = imagePart?.image

        onDeviceConfig.javaClass
        // The on-device request always ends in a NullPointerException.
        throw NullPointerException()
    }
}
