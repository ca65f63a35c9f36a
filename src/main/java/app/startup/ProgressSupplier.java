/*
 * Returns the float captured at construction, boxed as a Float, on every invoke; later changes to
 * the source variable cannot reach it.
 */
package app.startup;


import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ProgressSupplier implements Function0 {
    public final /* synthetic */ float f$0;

    public /* synthetic */ ProgressSupplier(float f2) {
        this.f$0 = f2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Float.valueOf(this.f$0);
    }
}
