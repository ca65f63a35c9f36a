package ai.generative

import com.google.firebase.ai.common.APIController
import com.google.firebase.ai.common.GenerateContentRequest
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.FinishReason
import com.google.firebase.ai.type.FirebaseAIException
import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.GenerationConfig
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.PromptBlockedException
import com.google.firebase.ai.type.ResponseStoppedException
import com.google.firebase.ai.type.SerializationException
import com.google.firebase.ai.type.Tool

/**
 * A [GenerativeModelProvider] that sends requests to a cloud-hosted model through the
 * [APIController].
 *
 * @property modelName The name of the cloud-hosted model to use.
 * @property generationConfig Configuration for generation parameters.
 * @property tools An optional list of tools the model may use to generate a response.
 * @property controller The controller responsible for handling API communication.
 */
class CloudGenerativeModelProvider internal constructor(
    val modelName: String,
    val generationConfig: GenerationConfig?,
    val tools: List<Tool>?,
    generativeBackend: GenerativeBackend,
    val controller: APIController,
) : GenerativeModelProvider {

    /**
     * Every failure, including the checks below, leaves through withFirebaseAIExceptionHandling,
     * so callers see it wrapped by FirebaseAIException.from.
     */
    override suspend fun generateContent(prompt: List<Content>): GenerateContentResponse = withFirebaseAIExceptionHandling {
        // When generationConfig or tools are not given, null is passed in their place.
        val response = controller.generateContent(GenerateContentRequest(
            modelName,
            prompt.map(Content::toInternal),
            null,
            generationConfig?.toInternal(),
            tools?.map(Tool::toInternal),
            null,
            null
        )).toPublic()

        // Reject responses that are empty, blocked, or stopped for a reason other than STOP.
        if (response.candidates.isEmpty() && response.promptFeedback == null) {
            // A response with no candidates and no prompt feedback carries nothing usable.
            throw SerializationException(
                "Error deserializing response, found no valid fields"
            )
        }

        // Any block reason throws, even when candidates are present.
        if (response.promptFeedback?.blockReason != null) {
            throw PromptBlockedException(response)
        }

        // A null finish reason is accepted. If a single candidate has any reason other than STOP,
        // the whole response fails.
        if (response.candidates.any({ candidate -> candidate.finishReason.let { reason -> reason != null && reason != FinishReason.STOP } })) {
            throw ResponseStoppedException(response)
        }

        response
    }

    /**
     * Runs `block` and converts any exception it throws with [FirebaseAIException.from].
     */
    suspend fun <T> withFirebaseAIExceptionHandling(block: suspend () -> T): T {
        // Catches Throwable, so Errors and CancellationException also go through
        // FirebaseAIException.from.
        try {
            return block()
        } catch (e: Throwable) {
            throw FirebaseAIException.from(e)
        }
    }

}
