package app.inapp.models

import kotlinx.serialization.SerialName

/**
 * JSON must carry "drawable_path"; the secondary constructor leaves title empty and isActive
 * false.
 */
@kotlinx.serialization.Serializable
data class NewBoardingModel (
    val title: String = "",
    val titleRes: Int = 0, // Default to 0 if not specified
    @SerialName(value = "drawable_path") val drawablePath: String,
    @SerialName(value = "is_active") var isActive: Boolean = false
) {
    // Constructor with title resource and image path
    constructor(titleRes: Int, imagePath: String) : this(
        title = "",
        titleRes = titleRes,
        drawablePath = imagePath
    )

    companion object
}
