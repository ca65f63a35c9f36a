/*
 * Sets up the theme, context and layout direction for a screen and shows its content inside a
 * full-size themed layout. invoke remembers a WindowAppearanceUpdater keyed on the current view,
 * background color, dark-theme flag and showContent, and records it as a side effect so it runs
 * after composition is applied. It then provides the light or dark ThemeStyle, the stored context
 * and an RTL or LTR direction read from rtlState. Under those values it composes a
 * ContentColumnLayout around content.
 */
package app.dashboard.compose;

import app.compose.ComposeFromJava;

import app.ui.theme.ThemeStyle;
import app.ui.theme.AppTheme;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LocaleAwareScreen implements Function2 {

    public final boolean showContent;
    public final Context context;
    public final State rtlState;
    public final ComposableLambda content;

    public LocaleAwareScreen(boolean showContent, Context context, MutableState rtlState, ComposableLambda content) {
        this.showContent = showContent;
        this.context = context;
        this.rtlState = rtlState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object cx, Object ci) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) cx;
        int i = (Integer) ci;
        // The body runs unless the low two bits of i are 2 and c is skipping. Otherwise
        // c.skipToGroupEnd() is called and nothing is emitted.
        if (((i & 3) != 2 || !c.getSkipping())) {
            View view = c.consume(AndroidCompositionLocals_androidKt.getLocalView());
            boolean isDarkTheme = AppTheme.isDarkTheme;
            int colorInt = ComposeFromJava.toArgb(AppTheme.getThemeStyle().getBackground());
            ThemeStyle colorsApp = isDarkTheme ? ThemeStyle.Dark : ThemeStyle.Light;

            // The non-short-circuit | makes every changed call run, so each key's slot is updated
            // even when an earlier key has already changed.
            boolean anyChanged = c.changedInstance(view) | c.changed(colorInt) | c.changed(isDarkTheme) | c.changed(showContent);
            Object updater = c.rememberedValue();
            // A new updater is built only when a key changed or nothing was remembered yet;
            // otherwise the remembered one is reused.
            if (anyChanged || updater == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                updater = new WindowAppearanceUpdater(view, colorInt, isDarkTheme, showContent);
                c.updateRememberedValue(updater);
            }

            DisposableEffectScope ignoredValue = new DisposableEffectScope();
            c.recordSideEffect((Function0) updater);

            // rtlState is read here during composition, so a change in its value makes this scope
            // recompose with the other direction.
            ProvidedValue[] provides = new ProvidedValue[]{
                    app.ui.theme.AppThemeKt.getLocalAppTheme().provides(colorsApp),
                    AndroidCompositionLocals_androidKt.getLocalContext().provides(context),
                    CompositionLocalsKt.getLocalLayoutDirection().provides(((Boolean) rtlState.getValue()).booleanValue() ? androidx.compose.ui.unit.LayoutDirection.Rtl : androidx.compose.ui.unit.LayoutDirection.Ltr)
            };
            CompositionLocalKt.CompositionLocalProvider(provides, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(c, 1124808741, true, new ContentColumnLayout(content)), c, 56);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
