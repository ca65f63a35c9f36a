/*
 * The constructor takes six base colours. Every other field is either a fixed alias of one of them
 * or a constant colour, set when the object is built, so a field changes only by building another
 * ThemeStyle. The companion holds the two prebuilt palettes as static fields. They share one
 * accent and differ in background, surface, text, secondary text and outline.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of one theme. [Light] and [Dark] are the two that AppTheme switches between; the
 * screens read them under several names, which the fields below give from the few base colours.
 */
class ThemeStyle(
    @get:JvmName("getBackground") val background: Color,
    val surface: Color,
    @get:JvmName("getTextColor") val textColor: Color,
    val secondaryText: Color,
    @get:JvmName("getAccent") val accent: Color,
    val outline: Color,
) {
    /**
     * Plain white and black, the same in both palettes.
     */
    val white = Color.White
    val black = Color.Black

    // Backgrounds
    @get:JvmName("getBackgroundColor") val backgroundColor = background
    /**
     * Page backgrounds follow background. The card, panel, field and chip backgrounds below follow
     * surface, so in Dark they are grey 0xFF242323 on black, and in Light 0xFFF2F2F7 on white.
     */
    val screenBackground = background
    val previewBackground = background
    val sheetBackground = surface
    val dialogBackground = surface
    val surfaceColor = surface
    val headerColor = surface
    val surfaceVariant = surface
    val bannerBackground = surface
    @get:JvmName("getCardBackground") val cardBackground = surface
    val cardColor = surface
    val itemBackground = surface
    val fieldBackground = surface
    val searchBackground = surface
    @get:JvmName("getPanelBackground") val panelBackground = surface
    val panelColor = surface
    val sectionBackground = surface
    val imageBackground = surface
    val thumbnailBackground = surface
    val chipBackground = surface
    val slotBackground = surface
    val uploadBackground = surface
    val sliderBackground = surface
    @get:JvmName("getContainerColor") val containerColor = surface
    val tabContainerColor = surface
    /**
     * Of the backgrounds in this group, only the button background takes the accent.
     */
    val buttonBackground = accent
    /**
     * Selected and highlighted fills use outline rather than accent: 0xFFD1D1D6 in Light and
     * 0xFF636366 in Dark. selectedChipBackground, further down, takes the accent instead.
     */
    val selectedBackground = outline
    val unselectedBackground = surface
    val highlightBackground = outline
    /**
     * Tracks, waveforms and progress tracks use outline, the unfilled part behind the
     * accent-coloured progressColor and indicatorColor.
     */
    val trackColor = outline
    val waveformBackground = outline
    val track = outline
    val progressTrackColor = outline

    // Text and icons
    val primaryText = textColor
    /**
     * Each name in this run returns textColor, which is 0xFF1A1A1A in Light and white in Dark.
     */
    val textPrimary = textColor
    val slotContent = textColor
    val uploadContent = textColor
    val primaryTextColor = textColor
    val primaryColor = textColor
    @get:JvmName("getContentColor") val contentColor = textColor
    val navSelectedTextColor = textColor
    val content = textColor
    val foreground = textColor
    val onBackground = textColor
    val onSurface = textColor
    @get:JvmName("getTitleText") val titleText = textColor
    @get:JvmName("getTitleColor") val titleColor = textColor
    val labelColor = textColor
    val optionText = textColor
    val onboardingTextColor = textColor
    val tabContentColor = textColor
    @get:JvmName("getIconColor") val iconColor = textColor
    val iconTint = textColor
    val text = textColor
    /**
     * Secondary, hint, muted and inactive text take secondaryText: 0xFF6C6C70 in Light and
     * 0xFF8E8E93 in Dark.
     */
    val textSecondary = secondaryText
    val textColorSecondary = secondaryText
    val secondaryTextColor = secondaryText
    val secondaryColor = secondaryText
    val secondary = secondaryText
    val hintColor = secondaryText
    val videoHintColor = secondaryText
    val hintText = secondaryText
    @get:JvmName("getSubtitleText") val subtitleText = secondaryText
    val subText = secondaryText
    val mutedColor = secondaryText
    val mutedForeground = secondaryText
    val inactive = secondaryText
    @get:JvmName("getInactiveColor") val inactiveColor = secondaryText
    val unselected = secondaryText
    val onSurfaceVariant = secondaryText
    /**
     * headingText sits among the secondary names but takes the primary textColor; chipUnselected
     * goes back to secondaryText.
     */
    val headingText = textColor
    val chipUnselected = secondaryText

    // Accent and what stands on it
    val primary = accent
    /**
     * Everything in this run is the accent, which is the same 0xFFEF233C in both palettes, so
     * these colours do not change with the theme.
     */
    val color = accent
    val accentColor = accent
    val interactiveColor = accent
    @get:JvmName("getActiveColor") val activeColor = accent
    val progressColor = accent
    val indicatorColor = accent
    val loaderColor = accent
    val highlight = accent
    val highlightColor = accent
    val cursorColor = accent
    val cursor = accent
    val linkColor = accent
    val actionColor = accent
    val themeColor = accent
    val badgeColor = accent
    val badgeBackground = accent
    /**
     * Content drawn on accent fills (badges, buttons, selected chips) is fixed white in both
     * palettes.
     */
    val badgeContent = Color.White
    val buttonColor = accent
    val primaryButtonColor = accent
    val buttonBackgroundColor = accent
    val selectedChipBackground = accent
    val chipSelected = accent
    val buttonText = Color.White
    @get:JvmName("getButtonTextColor") val buttonTextColor = Color.White
    val onAccent = Color.White
    val onPrimary = Color.White
    val selectedChipText = Color.White
    /**
     * Secondary buttons take surface and their text takes textColor, so they follow the theme. The
     * first and third buttons stay on the accent.
     */
    val secondaryButtonColor = surface
    val firstButtonColor = accent
    val secondButtonColor = surface
    val secondButtonTextColor = textColor
    val thirdButtonColor = accent
    val primaryButton = accent
    val onPrimaryButton = Color.White
    val secondaryButton = surface

    // Lines
    val border = outline
    val divider = outline
    val separator = outline
    val lineColor = outline
    val strokeColor = outline
    /**
     * Black at alpha 0x99, which is 153 of 255 or about 60 percent, the same in both palettes.
     */
    val overlayColor = Color(0x99000000)

    companion object {
        // JvmField exposes Light as a plain static field, so Java reads ThemeStyle.Light with no
        // Companion accessor.
        @JvmField
        val Light = ThemeStyle(
            background = Color(0xFFFFFFFF),
            surface = Color(0xFFF2F2F7),
            textColor = Color(0xFF1A1A1A),
            secondaryText = Color(0xFF6C6C70),
            accent = Color(0xFFEF233C),
            outline = Color(0xFFD1D1D6),
        )

        @JvmField
        val Dark = ThemeStyle(
            background = Color(0xFF000000),
            surface = Color(0xFF242323),
            textColor = Color(0xFFFFFFFF),
            secondaryText = Color(0xFF8E8E93),
            accent = Color(0xFFEF233C),
            outline = Color(0xFF636366),
        )
    }
}
