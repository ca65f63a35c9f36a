/*
 * Describes one notification as received in serialized form, with each property bound to a fixed
 * JSON key through SerialName. key, enableVibrate, notifSound and enable have defaults, so input
 * may omit them; every other property must be present.
 */
package app.inapp.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StandardizedNotification(
    @SerialName("key")
    val key: String? = null,
    @SerialName("title")
    val title: String,
    @SerialName("message")
    val message: String,
    @SerialName("description")
    val description: String,
    @SerialName("triggerAt")
    val triggerAt: String,
    @SerialName("time")
    val time: String,
    @SerialName("priority")
    val priority: String,
    @SerialName("imageURL")
    val imageURL: String,
    @SerialName("openScreen")
    val openScreen: String,
    @SerialName("enable_vibrate")
    val enableVibrate: Boolean = true,
    @SerialName("time_pattern")
    val timePattern: String,
    @SerialName("notif_sound")
    val notifSound: String = "sound_1",
    @SerialName("enable")
    val enable: Boolean = true,
) {
    /**
     * Two notifications are equal only when all thirteen properties match, including the defaulted
     * ones such as notifSound and enable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandardizedNotification) return false
        if (key != other.key) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (description != other.description) return false
        if (triggerAt != other.triggerAt) return false
        if (time != other.time) return false
        if (priority != other.priority) return false
        if (imageURL != other.imageURL) return false
        if (openScreen != other.openScreen) return false
        if (enableVibrate != other.enableVibrate) return false
        if (timePattern != other.timePattern) return false
        if (notifSound != other.notifSound) return false
        if (enable != other.enable) return false
        return true
    }

    /**
     * Uses the same thirteen properties as equals, so equal objects hash equally; a null key
     * contributes 0 as the starting value before each step multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + triggerAt.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + imageURL.hashCode()
        result = 31 * result + openScreen.hashCode()
        result = 31 * result + enableVibrate.hashCode()
        result = 31 * result + timePattern.hashCode()
        result = 31 * result + notifSound.hashCode()
        result = 31 * result + enable.hashCode()
        return result
    }

    /**
     * Prints only key, time, triggerAt and enable, so two notifications that differ in title or
     * message can print identically.
     */
    override fun toString(): String {
        return "notif-> $key - $time - $triggerAt - $enable"
    }
}
