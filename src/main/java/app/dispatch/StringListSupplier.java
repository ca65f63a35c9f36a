/*
 * A Function0 whose constructor fixes what invoke computes. The lq5 constructor sets variant 0,
 * the List constructor sets variant 1, and both keep the text.
 */
package app.dispatch;

import java.util.List;

import kotlin.jvm.functions.Function0;

import yads.lq5;

public final class StringListSupplier implements Function0 {
    public final int variant;
    public final String text;
    /**
     * Holds either an lq5 or a List, depending on the constructor used; invoke casts it according
     * to the variant.
     */
    public final Object source;

    public StringListSupplier(final lq5 source, final String text) {
        this.variant = 0;
        this.source = source;
        this.text = text;
    }

    public StringListSupplier(final String text, final List source) {
        this.variant = 1;
        this.text = text;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default:
                // Variant 1 passes the text and the list to vb_2.d.
                return com.ironsource.vb_2.d(this.text, (List) this.source);
            case 0:
                return lq5.a((lq5) this.source, this.text);
        }
    }
}
