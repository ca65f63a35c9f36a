package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions

/**
 * The looks a caption track can be drawn in; [displayName] labels its card in the style picker. The
 * order is the renderer's: drawTextLayer picks each style's drawing by its place here.
 */
enum class CaptionStyle(val displayName: String) {
    WORD_BY_WORD("Word by word"),
    GLASSMORPHISM("Glass"),
    SUBTITLE_BAR("Subtitle bar"),
    AESTHETIC("Aesthetic"),
    MINECRAFT("Blocky"),
    GAMING("Gaming"),
    MR_BEAST("Big bold"),
    HIGHLIGHT("Highlight"),
    CLEAN_DIALOGUE("Clean dialogue"),
    SOCIAL_MEDIA("Social"),
    BOLD_POP("Bold pop"),
    TIKTOK_TREND("Trend");

    companion object {
        /** The style stored under [name] (a caption track keeps the style's name, or its label); Highlight when none matches. */
        fun fromName(name: String?): CaptionStyle =
            entries.firstOrNull { it.name.equals(name, true) || it.displayName.equals(name, true) } ?: HIGHLIGHT
    }
}
