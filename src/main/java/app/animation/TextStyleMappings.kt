package app.animation

import editor.models.TextLayer
import i1.D_2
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
fun TextLayer.toFontWeight(): D_2 {
    // Null or unrecognised weights get the same value as "normal".
    return when (fontWeight?.lowercase(Locale.getDefault())) {
        "thin" -> D_2.g
        "normal" -> D_2.i
        "medium" -> D_2.j
        "semi-bold" -> D_2.k
        "bold" -> D_2.l
        "extra-bold" -> D_2.m
        else -> D_2.i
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
