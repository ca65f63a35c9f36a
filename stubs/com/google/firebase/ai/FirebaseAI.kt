// Stand-in for Firebase AI Logic (com.google.firebase:firebase-ai), which no registry here serves.
// There is no cloud model behind it: a model answers with the images of its prompt and no text,
// so a caller gets back the picture it sent (a plain grey one for a prompt of text alone). Only
// the members that the app calls are here.
package com.google.firebase.ai

import android.graphics.Bitmap
import android.graphics.Color
import com.google.firebase.Firebase
import com.google.firebase.ai.type.Candidate
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.GenerationConfig
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.ResponseModality

class FirebaseAI internal constructor(val backend: GenerativeBackend) {
    fun generativeModel(modelName: String, generationConfig: GenerationConfig? = null): GenerativeModel =
        GenerativeModel(modelName, generationConfig)
}

class GenerativeModel internal constructor(val modelName: String, val generationConfig: GenerationConfig?) {
    /**
     * One candidate holding the image parts of the prompt, in order; no text part. A prompt of
     * text alone that asks for images gets one plain grey portrait picture.
     */
    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse {
        val images = prompt.flatMap { it.parts }.filterIsInstance<ImagePart>().ifEmpty {
            if (generationConfig?.responseModalities?.contains(ResponseModality.IMAGE) != true) emptyList()
            else listOf(ImagePart(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }))
        }
        return GenerateContentResponse(listOf(Candidate(Content("model", images))))
    }
}

val Firebase.ai: FirebaseAI
    get() = FirebaseAI(GenerativeBackend.googleAI())

fun Firebase.ai(backend: GenerativeBackend = GenerativeBackend.googleAI()): FirebaseAI = FirebaseAI(backend)
