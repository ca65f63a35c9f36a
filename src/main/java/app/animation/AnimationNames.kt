package app.animation

import editor.models.AnimationPhase

// Display name remapping (key = normalized raw name, value = desired display name)
private val displayNames: Map<String, String> = mapOf(
    "textcolorize" to "Color Text",
    "bgcolorize" to "Color Bg",
    "backgroundcolorize" to "Color Bg",
    "colorswitch" to "Color Switch 1",
    "typewriterloop" to "Typewriter",
    "zoominwithfadein" to "Converge",
    "popin" to "Pop Up",
    "zoomoutwithfadeout" to "Zoom Out",
    "flip" to "Flashy Side Flip",
    "pulse" to "Flash"
)

// Reverse mapping: display name -> camelCase key (for special cases)
private val reverseNames: Map<String, String> = mapOf(
    "Color Text" to "textColorize",
    "Color Bg" to "bgColorize"
)

// Utility: lowercase and keep only letters and digits
fun normalizeKey(raw: String): String {
    // Example: "Zoom-In 2" becomes "zoomin2".
    return raw.lowercase().filter { it.isLetterOrDigit() }
}

/**
 * Index keys get the same display remap as findAnimation, so "popIn" is stored under "popup" and
 * "popin" and "Pop Up" both find it. On duplicate keys the later animation wins.
 */
private val lookup by lazy {
    // Keys are already normalized; override display template by remapped normalized key
    presets.associateBy { anim ->
        val key = normalizeKey(anim.name)
        displayNames[key]?.let { normalizeKey(it) } ?: key
    }
}

fun findAnimation(rawName: String?): TextAnimationModel? {
    // Null, empty or whitespace-only names return null without a lookup.
    if (rawName.isNullOrBlank()) return null
    val key = normalizeKey(rawName)
    val mapped = displayNames[key]?.let { normalizeKey(it) } ?: key
    return lookup[mapped]
}

/**
 * Resolves a canonical animation name (internal, not display) from an AnimationPhase.
 * Uses key or name for lookup.
 */
fun AnimationPhase.resolveName(): String? {
    if (!isValid()) return null
    val byKey = findAnimation(key)
    // The name is tried only when the key finds nothing.
    val byName = byKey ?: findAnimation(name)
    return byName?.name
}

/**
 * Converts display name to camelCase for API calls
 */
fun toCamelCaseName(name: String): String {
    // Special cases
    reverseNames[name]?.let { return it }

    // Convert "Display Name" -> "displayName"
    return name.split(' ')
        .filter { it.isNotBlank() }
        .mapIndexed { index, word ->
            if (index == 0) {
                // Example: "Flashy Side Flip" becomes "flashySideFlip"; repeated spaces are
                // dropped by the blank filter.
                word.lowercase()
            } else {
                word.lowercase().replaceFirstChar { it.uppercase() }
            }
        }.joinToString("")
}
