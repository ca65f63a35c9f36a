package app.dashboard.compose;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentWrapper implements Function2 {

    public final r0.v_2 content;

    /**
     * The int argument is discarded.
     */
    public PreviewContentWrapper(r0.v_2 content, int ignored) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object cx, Object ci) {
        androidx.compose.runtime.m_2 c = (androidx.compose.runtime.m_2) cx;
        ((Integer) ci).getClass();
        // A fixed 7 goes to R0_2.a regardless of the Integer passed in. That value is only
        // cast-checked.
        int m = R0_2.a(7);
        LanguageDialog.LocalizedContent(content, c, m);
        return Unit.a;
    }
}
