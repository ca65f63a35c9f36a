/*
 * Function1 that forwards its argument by kind. Kind 0 passes an m54 with the stored ql2 to ql2.a.
 * Any other kind passes a String with the stored Context to InMobiSdk.b.
 */
package app.dispatch;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;

import kotlin.jvm.functions.Function1;

import yads.m54;
import yads.ql2;

public final class DispatchFunction12 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction12(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return ql2.a((ql2) target, (m54) arg);
            default:
                return InMobiSdk.b((Context) target, (String) arg);
        }
    }
}
