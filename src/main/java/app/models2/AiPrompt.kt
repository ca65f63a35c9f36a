/*
 * Holds one prompt definition decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * properties, and builds a shortened text form of it.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only modelType (default "Person") and inputImageCount (default null) may be left out of the
 * JSON. Under default Json settings, the keys of the other nullable fields must be present,
 * although their values may be null. inputImageCount is a String, while minimumRequiredImage is an
 * Int.
 */
@Serializable
data class AiPrompt(
    @SerialName("ai_category")
    val aiCategory: String?,

    @SerialName("model_type")
    val modelType: String = "Person",

    @SerialName("ai_prompt")
    val aiPrompt: String?,

    @SerialName("prompt_type")
    val promptType: String?,

    @SerialName("ai_validation_prompt")
    val aiValidationPrompt: String?,

    @SerialName("post_instruction")
    val postInstruction: String?,

    @SerialName("input_image_count")
    val inputImageCount: String? = null,

    @SerialName("minimum_req_image")
    val minimumRequiredImage: Int?,

    @SerialName("product_types")
    val validProducts: List<String>?,

    ) {
    /**
     * aiCategory is printed under the label promptData. For example, a 100-character aiPrompt
     * shows only its first 30 characters, a shorter one shows in full, and null prints as null.
     */
    override fun toString(): String {
        // Only the first 30 characters of the long prompt texts are shown
        val promptPreview = aiPrompt?.take(30)
        val validationPromptPreview = aiValidationPrompt?.take(30)
        val instructionPreview = postInstruction?.take(30)

        return "promptData=$aiCategory, promptType:$promptType, " +
                "aiPrompt=$promptPreview, " +
                "aiValidationPrompt=$validationPromptPreview, " +
                "postInstruction=$instructionPreview, " +
                "inputCount=$inputImageCount, " +
                "minimumRequiredImage=$minimumRequiredImage, " +
                "validProducts:$validProducts"
    }
}
