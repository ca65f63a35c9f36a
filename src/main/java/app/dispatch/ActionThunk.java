package app.dispatch;

/** Zero-argument callback; what target holds depends on kind. */
public final class ActionThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ActionThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 to 3 falls through to the default branch, so target must then be a
        // g0.a_2.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return yads.q05.a((kotlin.jvm.functions.Function0)target);
            case 1:
                return yads.ul2.j((yads.ul2)target);
            // Ignores any state and always sends BackgroundStyle.None to the callback, then
            // returns Unit.
            case 2:
        {
            ((kotlin.jvm.functions.Function1)target).invoke(app.imageeditor.BackgroundStyle.None.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
            case 3:
                return com.unity3d.ads.core.domain.adquality.AndroidUpdateAdQualitySessionToken.a((java.lang.String)target);
            default:
                U0.t_2.a((g0.a_2)target);
                return kotlin.Unit.INSTANCE;
        }
    }
}
