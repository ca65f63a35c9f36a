package app.imageeditor;

import U0.H_2$a;

import androidx.compose.foundation.layout.G_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.ui.layout.Z_2;

import app.startup.ClickAction;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens.ImageEditorActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws the editor inside one layout node and passes it the activity's view model and a click
 * action bound to the activity.
 */
public final class ImageEditorScreen implements Function2 {
    public final ImageEditorActivity activity;

    public ImageEditorScreen(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p1;
        int changed = (Integer) p2;
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            // Emits a full-size box layout node that holds the editor screen
            G_2 fillModifier = c1_2.c;
            Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);
            int compositeKeyHash = Long.hashCode(composer.d());
            G0_2 localMap = composer.e();
            w0.l_2 materializedModifier = w0.i_2.c(composer, fillModifier);
            H_2$a composeNodeFactory = U0.g_2.a_2.b_4;
            // When composer.x() is null, i_2.b() runs and the following throw null ends the
            // method, so no node is emitted.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            // composer.j() here and composer.g() at the end stay paired; the node's setters and
            // its content sit between them.
            composer.j();
            // The factory builds a new node only when composer.v() is true; otherwise composer.f()
            // is called and no node is created.
            if (composer.v()) {
                composer.K(composeNodeFactory);
            } else {
                composer.f();
            }
            Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap, U0.g_2.a_2.f_4);
            Q1_2.a(composer, compositeKeyHash, U0.g_2.a_2.j);
            Q1_2.b(composer, U0.g_2.a_2.k);
            Q1_2.c(composer, materializedModifier, U0.g_2.a_2.d_4);
            ImageEditorActivity imageEditorActivity = this.activity;
            // The view model comes from the activity's lazy holder, so every recomposition reads
            // the same holder.
            ImageEditorViewModel imageEditorViewModel = (ImageEditorViewModel) ((we.j_2) imageEditorActivity.viewModelLazy).getValue();
            // The ClickAction is reused across recompositions; a new one is stored only when
            // composer.I reports a different activity or the read value is the m_2.a_2.a marker.
            boolean activityChanged = composer.I(imageEditorActivity);
            Object screenAction = composer.G();
            if (activityChanged || screenAction == androidx.compose.runtime.m_2.a_2.a) {
                screenAction = new ClickAction(imageEditorActivity, 1);
                composer.B(screenAction);
            }
            // Passes 0 as the changed flags.
            ImageEditorScreenKt.ImageEditorScreen(imageEditorViewModel, (Function0) screenAction, composer, 0);
            composer.g();
        } else {
            composer.k();
        }
        return Unit.a;
    }
}
