/*
 * Composable content that, unless the composer skips it, opens a layout node with a measure policy
 * and a modifier, then runs an animated visibility block driven by visibleState. The inner content
 * of that block is a FolderPickerAnimatedContent built from the other eleven captured values.
 * Apart from visibleState, the constructor arguments are only passed on to that inner content.
 * Here the composer is used for the layout node and for the two remembered mapper functions.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import U0.H_2$a;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.runtime.L1_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.m_2$a_2$a;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel;

import app.dispatch.IntensityMapFunction;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FolderPickerScreenContent implements Function2 {
    public final androidx.compose.runtime.s0_2 visibleState;
    public final Context context;
    public final MediaPickerViewModel mediaPickerViewModel;
    public final L1_2 listState;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final Function0 action;
    public final int count;
    public final Function1 callback;
    public final androidx.compose.runtime.s0_2 innerState;
    public final MediaPickerViewModel mediaViewModel;
    public final MediaPickerViewModel pickerViewModel;
    public final androidx.compose.runtime.s0_2 extraState;

    public FolderPickerScreenContent(androidx.compose.runtime.s0_2 visibleState, Context context, MediaPickerViewModel mediaPickerViewModel, androidx.compose.runtime.s0_2 listState, PelroLioSelectionViewModel pelroLioSelectionViewModel, Function0 action, int count, Function1 callback, androidx.compose.runtime.s0_2 innerState, MediaPickerViewModel mediaViewModel, MediaPickerViewModel pickerViewModel, androidx.compose.runtime.s0_2 extraState) {
        this.visibleState = visibleState;
        this.context = context;
        this.mediaPickerViewModel = mediaPickerViewModel;
        this.listState = listState;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.action = action;
        this.count = count;
        this.callback = callback;
        this.innerState = innerState;
        this.mediaViewModel = mediaViewModel;
        this.pickerViewModel = pickerViewModel;
        this.extraState = extraState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int changed = (Integer) obj2;
        // The branch depends on the low bits of changed: bit 0 is the first argument, and the
        // second is false only when changed & 3 equals 2. For example, changed 2 gives (0, false)
        // and changed 3 gives (1, true).
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            androidx.compose.foundation.layout.G_2 baseModifier = androidx.compose.foundation.layout.c1_2.c;
            WeakHashMap<View, s1_2> insetsByView = s1_2.w;
            // The modifier starts from c1_2.c and is combined with a value read from the composer
            // through s1_2.a_2.
            w0.l_2 then = u1_2.d(baseModifier, s1_2.a_2.c(composer).g);
            androidx.compose.ui.layout.Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);
            // The composer's long d() value is turned into an int with Long.hashCode and later
            // passed to Q1_2.a.
            int hashCode = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 localMap = composer.e();
            w0.l_2 then2 = w0.i_2.c(composer, then);
            U0.g_2.W8.getClass();
            H_2$a factory = U0.g_2.a_2.b_4;
            // When x() returns null, i_2.b() is called and then throw null runs, which raises a
            // NullPointerException if that call returns.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            // Only the way the node is started differs, factory passed to K or a plain f(); the
            // setup calls below run in both cases.
            if (composer.v()) {
                composer.K(factory);
            } else {
                composer.f();
            }
            // These five Q1_2 calls each use a distinct U0.g_2.a_2 entry and sit between j() and
            // g(), the same pair that brackets the animated content.
            Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap, U0.g_2.a_2.f_4);
            Q1_2.a(composer, hashCode, U0.g_2.a_2.j);
            Q1_2.b(composer, U0.g_2.a_2.k);
            Q1_2.c(composer, then2, U0.g_2.a_2.d_4);
            boolean booleanValue = (Boolean) this.visibleState.getValue();
            // The enter spec uses 1000 and 6 and the exit spec uses 300 and 6; they differ only in
            // the first number.
            C.T0_2 enterSpec = C.n_2.c(1000, 6, null);
            Object remembered = composer.G();
            m_2$a_2$a empty = androidx.compose.runtime.m_2.a_2.a;
            // offset mappers are created once and kept in the composition
            if (remembered == empty) {
                // Each slot stores its own IntensityMapFunction(2), so enter and exit use separate
                // instances even though they are built the same way.
                remembered = new IntensityMapFunction(2);
                composer.B(remembered);
            }
            B.j0_2 enterTransition = B.L_2.i(enterSpec, (Function1) remembered);
            C.T0_2 exitSpec = C.n_2.c(300, 6, null);
            Object remembered2 = composer.G();
            if (remembered2 == empty) {
                remembered2 = new IntensityMapFunction(2);
                composer.B(remembered2);
            }
            // Passes visibleState's value, the enter transition, the exit transition built from
            // exitSpec and the second mapper, and content made by r0.w_2.c with 1901744343 around
            // FolderPickerAnimatedContent; 196608 and 18 are fixed ints.
            B.q_2.c(booleanValue, null, enterTransition, B.L_2.k(exitSpec, (Function1) remembered2), null, r0.w_2.c(1901744343, composer, new FolderPickerAnimatedContent(this.context, this.mediaPickerViewModel, this.listState, this.pelroLioSelectionViewModel, this.action, this.count, this.callback, this.innerState, this.mediaViewModel, this.pickerViewModel, this.extraState)), composer, 196608, 18);
            composer.g();
        } else {
            // In the skip branch only k() runs, and no layout or animation is emitted.
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
