package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import E.v0_2;

import U0.H_2;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.q0_2;

import app.material.g5_2;

import app.talnedor.processors.ScreenDimensionsKt;

import app.ui.theme.AppTheme;

import app.inapp.models.NavItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws one bottom-nav item as an icon with a title below it. Slot 1 shows only an icon and never
 * shows the selected look.
 */
public final class BottomNavItemContent implements Function2 {
    public final int index;
    public final NavItemState navItem;
    public final q0_2 selectedIndex;

    public BottomNavItemContent(int i2, NavItemState navItemState, q0_2 intState) {
        this.index = i2;
        this.navItem = navItemState;
        this.selectedIndex = intState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        int intValue = (Integer) obj2;
        if (((intValue & 3) != 2 || !composable.getSkipping())) {
            c_2.j verticalArrangement = c_2.a;
            androidx.compose.foundation.layout.x_2 column = androidx.compose.foundation.layout.v_2.a(
                    c_2.i(ScreenDimensionsKt.scaledDp(1, composable, 6)), w0.d_2.a_2.n, composable, 48);
            int hashCode = Long.hashCode(composable.d());
            G0_2 localMap = composable.e();
            androidx.compose.ui.Modifier modifier = w0.i_2.c(composable, androidx.compose.ui.Modifier.Companion);
            U0.g_2.W8.getClass();
            H_2.a factory = U0.g_2.a_2.b_4;
            // When x() is null, nothing after this point runs, because throw null ends the call
            // even if i_2.b() returns.
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(factory);
            } else {
                composable.f();
            }
            Q1_2.c(composable, column, U0.g_2.a_2.g_4);
            Q1_2.c(composable, localMap, U0.g_2.a_2.f_4);
            Q1_2.a(composable, hashCode, U0.g_2.a_2.j);
            Q1_2.b(composable, U0.g_2.a_2.k);
            Q1_2.c(composable, modifier, U0.g_2.a_2.d_4);
            H0.c_2 painter;
            // The selected icon appears only when this slot is the current selection and is not
            // slot 1. Slot 1 always uses unselectedIcon, even when selectedIndex equals 1.
            if (this.selectedIndex.getIntValue() == this.index && this.index != 1) {
                composable.startReplaceGroup(513231177);
                painter = Z0.b_2.a(this.navItem.selectedIcon, composable, 0);
                composable.endReplaceGroup();
            } else {
                composable.startReplaceGroup(513334562);
                painter = Z0.b_2.a(this.navItem.unselectedIcon, composable, 0);
                composable.endReplaceGroup();
            }
            // Other slots tint their icon with activeColor when selected and inactiveColor
            // otherwise. Slot 1 passes no colour filter, so its painter keeps its own colours.
            if (this.index != 1) {
                composable.startReplaceGroup(513502551);

                D0.s_2 colorFilter;
                if (this.selectedIndex.getIntValue() == this.index) {
                    long j2 = AppTheme.getThemeStyle().activeColor;
                    colorFilter = new D0.s_2(j2, 5);
                } else {
                    long j3 = AppTheme.getThemeStyle().inactiveColor;
                    colorFilter = new D0.s_2(j3, 5);
                }
                // navItem.title also serves as the icon's description, so a null or empty title
                // leaves the icon without one.
                v0_2.a(painter, this.navItem.title, null, null, androidx.compose.ui.layout.j_2.a_2.c,
                        0.0f, colorFilter, composable, 24584, 44);
            } else {
                composable.startReplaceGroup(514182908);
                v0_2.a(painter, this.navItem.title, null, null, androidx.compose.ui.layout.j_2.a_2.d,
                        0.0f, null, composable, 24584, 108);
            }
            composable.endReplaceGroup();
            // Slot 1 gets no title text. For the others, the title is 10 scaled sp, and both its
            // colour and its i1.D_2 style follow the current selection.
            if (this.index != 1) {
                composable.startReplaceGroup(514565138);
                String pTitle = this.navItem.title;
                long j5 = ScreenDimensionsKt.scaledSp(10, composable, 6);
                // This repeats the selection test on every composition, so a changed selectedIndex
                // updates the colour on the next redraw.
                long j6 = this.selectedIndex.getIntValue() == this.index ? AppTheme.getThemeStyle().activeColor : AppTheme.getThemeStyle().inactiveColor;
                g5_2.b(pTitle, null, j6, j5, null, this.selectedIndex.getIntValue() == this.index ? i1.D_2.l : i1.D_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 262058);
            } else {
                composable.startReplaceGroup(509432747);
            }
            composable.endReplaceGroup();
            composable.g();
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
