package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Id 0 draws a theme-dependent icon at a scaled 24. Any other id builds a three-item list from a
 * q1.f_2 style.
 */
public final class IconContentLambda implements Function2 {

    public final int classId;

    public IconContentLambda(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int iconRes;
        switch (classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                Integer flags = (Integer) second;
                if ((flags.intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The icon is chosen from AppTheme.isDarkTheme each time this body runs.
                    if (AppTheme.isDarkTheme) {
                        iconRes = 2131231494;
                    } else {
                        iconRes = 2131231495;
                    }
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes, composer, 0);
                    float iconSize = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
                    androidx.compose.ui.Modifier iconModifier = app.compose.ComposeFromJava.size(androidx.compose.ui.Modifier.Companion, iconSize);
                    androidx.compose.foundation.ImageKt.Image(painter, null, iconModifier, null, null, 0.0F, null, composer, 56, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // u0.s_2 scope = (u0.s_2) first; (Compose internals, shrunk: not in the build yet)
                // q1.f_2 style = (q1.f_2) second;
                // Always returns exactly three entries, in a fixed order: style.a with B, style.b
                // with C and style.c with D.
                // return kotlin.collections.s_2.arrayListOf(e1.e0_2.a(new q1.f_2.a_2(style.a), e1.e0_2.B, scope), e1.e0_2.a(new q1.f_2.c_2(style.b), e1.e0_2.C, scope), e1.e0_2.a(new q1.f_2.b_2(style.c), e1.e0_2.D, scope));
                throw new UnsupportedOperationException("waits for Compose internals: not in the build");
        }
    }
}
