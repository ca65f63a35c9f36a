package app.ui.theme

import com.melbemex.shortvideos.maker.templates.editor.R
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.Window
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.theme.ThemeMode
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import com.melbemex.shortvideos.maker.templates.editor.theme.toggle.ThemeViewModel
import java.util.Locale
import org.koin.androidx.compose.koinViewModel

// Initially follows the app-wide default night mode
var isDarkTheme: Boolean
    get() = AppTheme.isDarkTheme
    set(value) { AppTheme.isDarkTheme = value }

/** The current theme as the screens read it; Java reads the flag and the style as static members. */
object AppTheme {
    @JvmField
    var isDarkTheme = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

    val isDark: Boolean
        get() = isDarkTheme

    @JvmStatic
    fun getThemeStyle(): ThemeStyle = getDarkTheme()

    @get:JvmName("themeStyle")
    val themeStyle: ThemeStyle
        get() = getThemeStyle()

    @Composable
    fun colors(): ThemeStyle = LocalAppTheme.current

    /** The same colours, for the screens that read them as a property. */
    val colors: ThemeStyle
        @Composable get() = LocalAppTheme.current

    @JvmStatic
    @Composable
    fun ThemedContent(activity: Activity, isTransparent: Boolean = false, content: @Composable () -> Unit) =
        activity.AppTheme(isTransparent, content)

    @JvmStatic
    fun applySystemBars(window: Window) = setupSystemBars(window)

    /** The current theme's colours, as the effects panel reads them. */
    val currentPalette: ThemeStyle
        get() = getThemeStyle()

    /** The text styles of the current theme. */
    val currentTextStyles: ThemeTextStyles
        get() = ThemeTextStyles
}

/** Text styles the panels start from: caption for chips and small labels. */
object ThemeTextStyles {
    val caption = androidx.compose.ui.text.TextStyle(fontFamily = RegularFont, fontSize = androidx.compose.ui.unit.TextUnit(11f, androidx.compose.ui.unit.TextUnitType.Sp))
}

/** The current theme's colours, for the screens that read them as appColors or appColors(). */
val appColors: ThemeStyle
    @Composable get() = LocalAppTheme.current

@Composable
fun appColors(): ThemeStyle = LocalAppTheme.current





val LocalAppTheme = staticCompositionLocalOf<ThemeStyle> { ThemeStyle.Light }

/** Applies the selected theme mode and language to the given content */
@Composable
fun Activity.AppTheme(isTransparent: Boolean = false, content: @Composable () -> Unit) {
    val themeViewModel: ThemeViewModel = koinViewModel()
    val themeMode by themeViewModel.themeFlow.collectAsState()
    val languageViewModel: LanguageViewModel = koinViewModel()
    val languageCode by languageViewModel.languageCodeFlow.collectAsState()
    val isRtl by languageViewModel.isRtlFlow.collectAsState()
    val isDark = when (themeMode) {
        ThemeMode.SYSTEM ->
            (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    isDarkTheme = isDark
    val themeStyle = if (isDark) ThemeStyle.Dark else ThemeStyle.Light
    // Falls back to the activity itself when no localized context can be created
    val themedContext: Context = remember(languageCode, isDark) {
        runCatching { createActivity(this, languageCode, isDark) }.getOrNull() ?: this
    }
    SideEffect {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = !isDark && !isTransparent
        controller.isAppearanceLightNavigationBars = themeStyle == ThemeStyle.Light
    }
    CompositionLocalProvider(
        LocalAppTheme provides themeStyle,
        LocalContext provides themedContext,
        LocalLayoutDirection provides if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr
    ) {
        content()
    }
}

/** Create a ThemedContextWrapper with the given locale and night mode applied */
fun createActivity(
    activity: Activity,
    themeStyleName: String,
    isDarkLong: Boolean
): ThemedContextWrapper? {
    val locale = Locale(themeStyleName)
    val config = Configuration(activity.resources.configuration)
    config.setLocale(locale)
    config.setLayoutDirection(locale)
    config.uiMode = (if (isDarkLong) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO) or
        (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
    val localizedContext = activity.createConfigurationContext(config)

    // App theme style resource
    localizedContext.setTheme(R.style.Theme_App)
    val typedValue = TypedValue()

    return if (localizedContext.theme.resolveAttribute(android.R.attr.textColorHighlight, typedValue, true) &&
        typedValue.type != TypedValue.TYPE_ATTRIBUTE
    ) ThemedContextWrapper(activity, localizedContext) else null

}

fun getDarkTheme(): ThemeStyle = if (isDarkTheme) ThemeStyle.Dark else ThemeStyle.Light

/**
 * Configures the system bars to match the current theme
 */
fun setupSystemBars(window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, true)
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.isAppearanceLightStatusBars = !isDarkTheme
    controller.isAppearanceLightNavigationBars = !isDarkTheme
    controller.show(WindowInsetsCompat.Type.systemBars())
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}
