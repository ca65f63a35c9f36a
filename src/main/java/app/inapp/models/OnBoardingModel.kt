/*
 * Serializable onboarding option whose mutable is_active flag defaults to false when absent.
 */
package app.inapp.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class OnBoardingModel(
    val title: String,
    @SerialName(value = "is_active") var isActive: Boolean = false
) {
    companion object
}
