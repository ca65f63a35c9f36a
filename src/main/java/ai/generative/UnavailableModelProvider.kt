/*
 * Provider whose every request fails with a FirebaseAIException wrapping
 * FirebaseAIOnDeviceNotAvailableException, so FallbackGenerativeModelProvider can treat it like
 * any other failed model.
 */
package ai.generative

import com.google.firebase.ai.ondevice.interop.FirebaseAIOnDeviceNotAvailableException
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.FirebaseAIException
import com.google.firebase.ai.type.GenerateContentResponse

class UnavailableModelProvider: GenerativeModelProvider {

    override suspend fun generateContent(prompt: List<Content>): GenerateContentResponse {
        throw FirebaseAIException.from(FirebaseAIOnDeviceNotAvailableException("On-device model is not available"))
    }
}
