/*
 * a() forwards to d() on the a_2 given at construction.
 */
package androidx.compose.ui.platform;

public final class C1_2 implements Y1.b_2 {
    public final a_2 a;

    public C1_2(a_2 target) {
        this.a = target;
    }

    @Override // Y1.b_2
    public final void a() {
        this.a.d();
    }
}
