package dispatch;

import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.StartupTraceLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that branches on kind over an activity. Kind 4 is the dashboard's SideEffect
 * (MainScreenContentComposable): it runs once each composition has been applied and closes the
 * dashboard's startup trace with that step.
 */
public final class ActivitySwitchThunk implements Function0<Unit> {
    public final Object activity;
    public final int kind;

    public ActivitySwitchThunk(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 4) {
            StartupTraceLog.logStep("composition applied", false);
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("ActivitySwitchThunk kind " + this.kind);
    }
}
