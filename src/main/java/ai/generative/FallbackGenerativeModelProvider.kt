/*
 * Picks a provider on each request. When the precondition fails, the fallback model answers
 * directly. Otherwise the default model is tried first, and a FirebaseAIException or
 * FirebaseAIOnDeviceException switches to the fallback if fallbackOnError is set.
 */
package ai.generative

import com.google.firebase.ai.ondevice.interop.FirebaseAIOnDeviceException
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.FirebaseAIException
import com.google.firebase.ai.type.GenerateContentResponse

class FallbackGenerativeModelProvider(
    val defaultModel: GenerativeModelProvider,
    val fallbackModel: GenerativeModelProvider,
    val precondition: () -> Boolean,
    val fallbackOnError: Boolean
) : GenerativeModelProvider {

    override suspend fun generateContent(prompt: List<Content>): GenerateContentResponse {
        // The precondition is checked again on every call.
        if (!precondition()) {
            return fallbackModel.generateContent(prompt)
        }

        return try {
            defaultModel.generateContent(prompt)
        } catch (error: Exception) {
            if (fallbackOnError && (error is FirebaseAIException || error is FirebaseAIOnDeviceException)) {
                // An exception from the fallback itself propagates to the caller.
                fallbackModel.generateContent(prompt)
            } else {
                // Any other exception, or any exception when fallbackOnError is false, is rethrown
                // unchanged.
                throw error
            }
        }
    }
}
