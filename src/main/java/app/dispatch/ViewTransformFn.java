/*
 * One-argument function that pairs its captured target with the argument and forwards both to one
 * of three static methods, with kind choosing which.
 */
package app.dispatch;

import android.view.View;

import kotlin.jvm.functions.Function1;

import yads.kl2;
import yads.uz1;

public final class ViewTransformFn implements Function1 {
    public final int kind;
    public final Object target;

    public ViewTransformFn(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return kl2.a((kl2) this.target, (yads.gn) obj);
            case 1:
                // Kind 1 expects an int array argument, and any other type fails the cast.
                return uz1.a((androidx.transition.I_2) this.target, (int[]) obj);
            default:
                return com.inmobi.media.Up.a((View) this.target, (com.inmobi.media.Mj) obj);
        }
    }
}
