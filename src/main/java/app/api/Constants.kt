package app.api

/**
 * Process-wide mutable strings that start empty; any code may reassign them.
 */
object Constants {
    var accessToken = ""
    var deviceId = ""
    var countryCode = ""
    var languageCode = ""

    /** The project type of an audio project, whose export is its sound alone. */
    const val audio_project = "Audio"
}
