package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.kq5;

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
                return bx2.F((bx2) target);
            case 1:
                return kq5.a((kq5) target);
            case 2:
                ((ImageEditorViewModel) target).reset();
                return Unit.a;
            case 3:
                return com.ironsource.n5_2.x((com.ironsource.n5_2) target);
            case 4: {
                androidx.compose.runtime.s0_2 flag = (androidx.compose.runtime.s0_2) target;
                int initialValue = NewMainActivity.initialValue;
                // Sets true whatever the flag held before. A target that is not an s0_2 throws
                // ClassCastException at the cast.
                flag.setValue(Boolean.TRUE);
                return Unit.a;
            }
            default:
                return ServiceProvider.F((ServicesRegistry) target);
        }
    }
}
