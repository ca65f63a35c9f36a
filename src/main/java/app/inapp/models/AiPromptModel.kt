/*
 * Serializable record of one prompt configuration, with resource ids stored as Ints.
 */
package app.inapp.models

import kotlinx.serialization.Serializable

@Serializable
data class AiPromptModel(
    val modelType: Int,
    val modelTypeKey: String,
    val title: Int,
    val highlights: List<Int>,
    val image: Int,
    val description: Int,
    val validator: String
) {
    /**
     * Every config built through this constructor gets the same fixed title and description ids,
     * so callers supply only the other five fields.
     */
    constructor(
        modelType: Int,
        image: Int,
        modelTypeKey: String,
        validator: String,
        highlights: List<Int>
    ) : this(
        modelType = modelType,
        title = R.string.stock,
        modelTypeKey = modelTypeKey,
        validator = validator,
        highlights = highlights,
        image = image,
        description = R.string.free
    )
}
