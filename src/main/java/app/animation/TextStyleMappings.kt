package app.animation

import editor.models.TextLayer
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale

/**
 * Matching ignores case. Null or unknown styles return 0, the same as "normal".
 */
fun TextLayer.toFontStyle(): Int {
    return when (fontStyle?.lowercase(Locale.getDefault())) {
        "normal" -> 0
        "italic" -> 1
        else -> 0
    }
}

/**
 * Converts the font weight string to a font weight
 * @return the matching font weight, the normal weight for unknown values
 */
fun TextLayer.toFontWeight(): FontWeight {
    // Null or unrecognised weights get the same value as "normal".
    return when (fontWeight?.lowercase(Locale.getDefault())) {
        "thin" -> FontWeight.Thin
        "normal" -> FontWeight.Normal
        "medium" -> FontWeight.Medium
        "semi-bold" -> FontWeight.SemiBold
        "bold" -> FontWeight.Bold
        "extra-bold" -> FontWeight.ExtraBold
        else -> FontWeight.Normal
    }
}

// ============================================================================
// CONVERSION MAPPINGS
// ============================================================================

/**
 * Converts the box alignment string to a text align value
 * @return text align value for "start", "center", "end" or "justify"; center otherwise
 */
fun TextLayer.toTextAlign(): Int {
    // Null or unrecognised alignments get the same value as "center".
    return when (boxAlignment?.lowercase(Locale.getDefault())) {
        "start" -> 5
        "center" -> 3
        "end" -> 6
        "justify" -> 4
        else -> 3
    }
}
