package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import graphics.Painter;

import modifier.Modifier2;

import yads.k10;
import yads.v10;

import app.talnedor.processors.ScreenDimensionsKt;
import app.functions.ImageComposables;
import app.ui.theme.AppTheme;

import icons.IconUtils;

public final class ComposeLambdaFunction implements Function2 {
    public final int selector;

    public ComposeLambdaFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (selector) {
            case 0:
                // Unboxing the Double throws NullPointerException if second is null.
                return v10.a((k10) first, ((Double) second).doubleValue());
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) first;
                int changed = ((Integer) second).intValue();
                // Same changed-bit rule as elsewhere: changed 2 gives false, and other low-bit
                // values give true.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // Which resource id is loaded follows AppTheme.isDarkTheme at the moment this
                    // runs.
                    Painter painter = IconUtils.loadIcon(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composer, 0);
                    float dpSize = ScreenDimensionsKt.scaledDpInt(16, composer, 6);
                    Modifier2.ModifierChainBuilder companion = Modifier2.ModifierChainBuilder.EMPTY;
                    Modifier2 modifier = androidx.compose.foundation.layout.c1_2.n(companion, dpSize);
                    ImageComposables.Image(painter, null, modifier, null, null, 0.0f, null, composer, 56, 120);
                } else {
                    composer.k();
                }
                return Unit.a;
            }
            default:
                ((Character) first).getClass();
                ((Integer) second).getClass();
                return Boolean.FALSE;
        }
    }
}
