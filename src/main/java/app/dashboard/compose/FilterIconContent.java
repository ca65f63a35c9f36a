package app.dashboard.compose;

import E.v0_2;

import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.m_2;

import app.compose.lambdas.MediaDecoderSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterIconContent implements Function2 {
    public final boolean selected;

    public FilterIconContent(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        m_2 composable = (m_2) obj;
        int flags = (Integer) changed;
        // Skips when no input changed; k() keeps the previously drawn icon.
        boolean should = composable.A(1 & flags, (flags & 3) != 2);
        if (should) {
            // selected picks one of two drawables, shown as a 24 scaled-dp square.
            int imageRes = this.selected ? 2131231494 : 2131231495;
            H0.c_2 imagePainter = Z0.b_2.a(imageRes, composable, 0);
            float size = MediaDecoderSupport.scaledDp(24, composable, 6);
            w0.l_2 sized = c1_2.n(w0.l_2.a_2.b, size);
            v0_2.a(imagePainter, null, sized, null, null, 0.0f, null, composable, 56, 120);
        } else {
            composable.k();
        }
        return Unit.a;
    }
}
