package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions

/** The looks a caption track can be drawn in; [displayName] labels its card in the style picker. */
enum class CaptionStyle(val displayName: String) {
    HIGHLIGHT("Highlight"),
    WORD_BY_WORD("Word by word"),
    BOLD_POP("Bold pop"),
    CLEAN_DIALOGUE("Clean dialogue"),
    SUBTITLE_BAR("Subtitle bar"),
    AESTHETIC("Aesthetic"),
    GLASSMORPHISM("Glass"),
    TIKTOK_TREND("Trend"),
    SOCIAL_MEDIA("Social"),
    GAMING("Gaming"),
    MINECRAFT("Blocky"),
    MR_BEAST("Big bold"),
}
