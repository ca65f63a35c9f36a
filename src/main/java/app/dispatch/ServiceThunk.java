/*
 * Function0 that runs one of four actions on target by kind; kinds 0, 2 and higher return a value
 * from an accessor, while kind 1 updates UI state.
 */
package app.dispatch;

/** Zero-argument callback; what target holds depends on kind. */
public final class ServiceThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ServiceThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return yads.bx2.x1((yads.bx2)target);
            case 1:
        {
            androidx.compose.runtime.s0_2 selectedTab = (androidx.compose.runtime.s0_2)target;
            // Logs the "import_video" event first, then sets the tab state to "video".
            analytics.EventsLogger.logAddAudio("import_video");
            selectedTab.setValue("video");
            return kotlin.Unit.INSTANCE;
        }
            case 2:
                return com.unity3d.services.core.di.ServiceProvider.u((com.unity3d.services.core.di.ServicesRegistry)target);
            // Kinds 3 and up require a Q_2 target and return its h() result.
            default:
                return ((L.Q_2)target).h();
        }
    }
}
