/*
 * A Function1 whose variant picks one of two mappings of the argument against the stored target.
 */
package app.dispatch;

import android.view.View;

import kotlin.jvm.functions.Function1;

import yads.uz1;

public final class ArrayMapper implements Function1 {
    public final int variant;
    public final Object target;

    public ArrayMapper(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value) {
        // Only 0 maps an int array. Every other variant, negative ones included, takes the default
        // branch and needs a View target.
        switch (this.variant) {
            default:
                return com.inmobi.media.Up.b((View) this.target, (com.inmobi.media.Mj) value);
            case 0:
                return uz1.b((androidx.transition.I_2) this.target, (int[]) value);
        }
    }
}
