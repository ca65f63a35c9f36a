package app.ai

import android.os.Process
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import editor.models.EffectLayer
import kotlinx.serialization.json.Json
import prefs.PreferencesManager
import util.Interpolator

/**
 * Accepts unknown keys and relaxed JSON syntax, and writes default values explicitly.
 */
private val json2 = Json {
    prettyPrint = true
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
    // Null properties are left out when encoding, and absent nullable fields decode as null.
    explicitNulls = false
}

// Reads the "speed" parameter of a layer, falling back to normal speed.
internal val speedValue: (EffectLayer) -> Float = { (Interpolator.paramValue(it, "it", "speed") as Float?) ?: 1.0f }

// Replaces a corrupted store with empty preferences.
internal val preferencesCorruptionHandler: (CorruptionException) -> Preferences = { ex ->
    PreferencesManager::class.simpleName
    Process.myPid()
    emptyPreferences()
}
