/*
 * Switches on the int given at construction. Kind 0 reads m_2.a and returns null; any other value
 * returns A1_2.h(Boolean.FALSE).
 */
package androidx.compose.runtime.tooling;

import androidx.compose.runtime.A1_2;
import androidx.compose.runtime.M1_2;

import com.melbemex.shortvideos.maker.templates.editor.features.template.details.TemplateDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {
    public final int b;

    public l_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                M1_2 ignored = m_2.a;
                return null;
            default:
                // The int read here plays no part in the result, which comes only from A1_2.h
                // called with Boolean.FALSE.
                int ignoredValue = TemplateDetailsActivity.e;
                return A1_2.h(Boolean.FALSE);
        }
    }
}
