/*
 * Wraps one of four zero-argument actions behind Kotlin's Function0, choosing the action by the
 * kind fixed at construction and casting target to the type that action needs; a target of the
 * wrong type fails only when invoke runs.
 */
package app.dispatch;

/** Zero-argument callback; what target holds depends on kind. */
public final class ActionFunction0 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ActionFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return yads.bx2.Y0((yads.bx2)target);
            // Kind 1 runs the node's onNextClick callback and returns Unit.
            case 1:
        {
            ((onboarding.OnboardingNode) target).onNextClick.invoke();
            return kotlin.Unit.INSTANCE;
        }
            case 2:
        {
            app.providers.E_2 cb = (app.providers.E_2) target;
            // With b set, SDK 31 and up derive the result from field a through E_2.a_2 and older
            // versions get k0_2.b; a null b gives k0_2.c.
            if (cb.b != null) {
                return android.os.Build.VERSION.SDK_INT >= 31 ? app.providers.E_2.a_2.a(cb.a) : c3.k0_2.b;
            }
            return c3.k0_2.c;
        }
            // Every kind above 2 lands here, so target must then be a ServicesRegistry.
            default:
                return com.unity3d.services.core.di.ServiceProvider.r3((com.unity3d.services.core.di.ServicesRegistry)target);
        }
    }
}
