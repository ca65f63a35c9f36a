/*
 * Kind 0 measures how far back from the selection end the previous character begins. It prefers
 * the start that emojiCompat.b reports and otherwise steps back one code point. It returns k1.h_2
 * of that distance, or null when nothing precedes the end. Any other kind returns the k of a
 * Qa.q_2.
 */
package R

class TextOffsetFunction(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 ->
                run {
                    val state: c0.k_2 = p0 as c0.t0_2
                    val text = state.g.c
                    // Masking keeps only the low 32 bits of f as the end offset.
                    val end = (state.f and 0xffffffffL).toInt()
                    // Start of the character before the selection end, or -1 when there is none.
                    val previousIndex: Int
                    if (end > 0) {
                        val emojiCompat = EmojiCompatProvider.getInstanceOrNull()
                        if (emojiCompat == null) {
                            previousIndex = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                        } else {
                            // A negative result means no usable start and falls back to code
                            // points. For example, end 5 right after a surrogate pair occupying
                            // indices 3 and 4 gives previousIndex 3.
                            val emojiStart = emojiCompat.b(end - 1, text)
                            if (emojiStart < 0) {
                                previousIndex = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                            } else {
                                previousIndex = emojiStart
                            }
                        }
                    } else {
                        previousIndex = -1
                    }
                    if (previousIndex == -1) {
                        null
                    } else {
                        // The first argument is end minus previousIndex, so the example gives 2
                        // and a plain single char gives 1.
                        k1.h_2((state.f and 0xffffffffL).toInt() - previousIndex, 0)
                    }
                }

            else -> {
                val measurable = p0 as Qa.q_2
                measurable.k
            }
        }
}
