/*
 * Common contract for backends that turn a list of prompt contents into a generated response.
 */
package ai.generative

import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.GenerateContentResponse

interface GenerativeModelProvider {
    suspend fun generateContent(prompt: List<Content>): GenerateContentResponse
}
