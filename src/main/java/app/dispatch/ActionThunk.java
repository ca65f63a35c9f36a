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
        // DrawModifierNode, whose drawing is invalidated.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Ignores any state and always sends BackgroundStyle.None to the callback, then
            // returns Unit.
            case 2:
        {
            ((kotlin.jvm.functions.Function1)target).invoke(app.imageeditor.BackgroundStyle.None.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
            case 3:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                androidx.compose.ui.node.DrawModifierNodeKt.invalidateDraw((androidx.compose.ui.node.DrawModifierNode) target);
                return kotlin.Unit.INSTANCE;
        }
    }
}
