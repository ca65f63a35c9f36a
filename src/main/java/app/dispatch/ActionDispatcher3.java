package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.kq5; (SDK internal, not in the build)

public final class ActionDispatcher3 implements Function0 {
    public final int selector;
    public final Object target;

    public ActionDispatcher3(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        // Selectors 0 to 4 have their own cases; 5 and above all resolve through
        // ServiceProvider.F.
        switch (selector) {
            case 0:
                // return bx2.F((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return kq5.a((kq5) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                ((ImageEditorViewModel) target).clear();
                return Unit.INSTANCE;
            case 3:
                // return com.ironsource.n5_2.x((com.ironsource.n5_2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 4: {
                androidx.compose.runtime.MutableState flag = (androidx.compose.runtime.MutableState) target;
                // Sets true whatever the flag held before. A target that is not a MutableState throws
                // ClassCastException at the cast.
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default:
                // return ServiceProvider.F((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
