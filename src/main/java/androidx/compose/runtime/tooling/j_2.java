/*
 * Switches on the int given at construction. Kind 0 reads k_2.a and returns null; any other value
 * returns O6_2.a().
 */
package androidx.compose.runtime.tooling;

import androidx.compose.runtime.M1_2;

import com.inmobi.media.O6_2;

import kotlin.jvm.functions.Function0;

public final class j_2 implements Function0 {
    public final int b;

    public j_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.b) {
            case 0:
                // Reading the static field initializes class k_2; the value read is discarded.
                M1_2 ignored = k_2.a;
                return null;
            default:
                return O6_2.a();
        }
    }
}
