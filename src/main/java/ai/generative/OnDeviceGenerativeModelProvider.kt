/*
 * Generates content with an on-device model. generateContent first checks that the model is
 * available and then passes the prompt to it. The whole call runs inside a wrapper that rethrows
 * any failure as a FirebaseAIException.
 */
package ai.generative

import ai.generative.config.OnDeviceConfig
import com.google.firebase.ai.ondevice.interop.FirebaseAIOnDeviceNotAvailableException
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.FirebaseAIException
import com.google.firebase.ai.type.GenerateContentResponse

class OnDeviceGenerativeModelProvider constructor(
    private val onDeviceModel: OnDeviceModel,
    internal val onDeviceConfig: OnDeviceConfig,
) : GenerativeModelProvider {

    override suspend fun generateContent(
        prompt: List<Content>,
    ): GenerateContentResponse = withFirebaseAIExceptionHandling {
        ensureAvailable()
        onDeviceModel.generateContent(prompt)
    }

    internal suspend fun ensureAvailable() {
        if (!onDeviceModel.isAvailable()) {
            throw FirebaseAIException.from(
                FirebaseAIOnDeviceNotAvailableException("On-device model is not available")
            )
        }
    }

    private suspend fun <T> withFirebaseAIExceptionHandling(
        block: suspend () -> T,
    ): T {
        // runCatching also catches the exception thrown by ensureAvailable, so that exception goes
        // through FirebaseAIException.from a second time.
        return runCatching {
            block()
        }.getOrElse {
            throw FirebaseAIException.from(it)
        }
    }
}
