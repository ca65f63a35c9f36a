/*
 * Function0 whose kind selects the action on target; kind 2 restarts composition in a
 * VideoEditingActivity from the clip files held by its view model.
 */
package app.dispatch;

/** Zero-argument callback; what target holds depends on kind. */
public final class ListThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ListThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return yads.bx2.g0((yads.bx2)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return yads.ll2.b((yads.ll2)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
        {
            // Kind 2 requires target to be a VideoEditingActivity, and the cast fails here
            // otherwise.
            com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity activity = (com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity)target;
            com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity.Companion companion = com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity.Companion;
            // Reads the clip files flow's value when invoke runs, not when the callback was
            // created, so composition uses the list current at that moment; the value is cast to
            // List without checking its element type.
            activity.callForComposition((java.util.List) activity.getPelroLioViewModel().getClipFilesFlow().getValue());
            // Returns Unit so callers treating this as a Kotlin () -> Unit still receive a value.
            return kotlin.Unit.INSTANCE;
        }
            default:
                // return com.unity3d.services.core.di.ServiceProvider.j3((com.unity3d.services.core.di.ServicesRegistry)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
