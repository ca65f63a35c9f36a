// Stand-in for the content types of Firebase AI Logic (com.google.firebase.ai.type), which no
// registry here serves: prompt and response content, its parts and the model settings the app
// passes. See ../FirebaseAI.kt.
package com.google.firebase.ai.type

import android.graphics.Bitmap

interface Part

class TextPart(val text: String) : Part

class ImagePart(val image: Bitmap) : Part

class Content(val role: String? = "user", val parts: List<Part>) {
    class Builder {
        private val parts = mutableListOf<Part>()
        var role: String? = "user"

        fun addText(text: String): Builder = apply { parts.add(TextPart(text)) }
        fun addImage(image: Bitmap): Builder = apply { parts.add(ImagePart(image)) }
        fun text(text: String): Builder = addText(text)
        fun image(image: Bitmap): Builder = addImage(image)
        fun build(): Content = Content(role, parts.toList())
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content =
    Content.Builder().apply { this.role = role }.apply(init).build()

class Candidate(val content: Content) {
    /** Why the model stopped; the stand-in sets none. */
    val finishReason: String? = null
}

/** Feedback on a blocked prompt; the stand-in blocks none. */
class PromptFeedback(val blockReason: String?)

class GenerateContentResponse(val candidates: List<Candidate>) {
    val promptFeedback: PromptFeedback? = null

    /** The text parts of the first candidate joined, or null when it has none. */
    val text: String?
        get() = candidates.firstOrNull()?.content?.parts?.filterIsInstance<TextPart>()
            ?.takeIf { it.isNotEmpty() }?.joinToString(" ") { it.text }
}

class GenerativeBackend private constructor(val name: String) {
    companion object {
        fun googleAI(): GenerativeBackend = GenerativeBackend("googleAI")
    }
}

class ResponseModality private constructor(val name: String) {
    companion object {
        val TEXT = ResponseModality("TEXT")
        @JvmField
        val IMAGE = ResponseModality("IMAGE")
    }
}

class GenerationConfig(val responseModalities: List<ResponseModality>?) {
    class Builder {
        @JvmField
        var responseModalities: List<ResponseModality>? = null
        fun build(): GenerationConfig = GenerationConfig(responseModalities)
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig =
    GenerationConfig.Builder().apply(init).build()

/** The error a model call fails with; [from] wraps any other cause in one. */
open class FirebaseAIException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    companion object {
        fun from(cause: Throwable): FirebaseAIException =
            cause as? FirebaseAIException ?: FirebaseAIException(cause.message, cause)
    }
}
