/*
 * Handles a back press on the dashboard screen as a no-argument Kotlin function. It reads the
 * activity's UI state and a boolean Compose state it was built with. Each call logs a debug tag,
 * then makes exactly one change: it closes an open search; otherwise it clears the flag if set;
 * otherwise it goes to tab 0; otherwise it sets the flag.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Lazy;

import app.util.DebugLog;

public final class BackPressHandler implements Function0 {
    public final Object state;
    public final Object target;
    public final int kind;

    public BackPressHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.state = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // (Kind 0 was an ad SDK's error callback that the shrinker had merged here; it is not kept.)
        NewMainActivity activity = (NewMainActivity) this.target;
        DashboardViewModel dashboard = activity.getDashboardViewModel();
        MutableState mutableState = (MutableState) this.state;
        DebugLog.logKmp("BackHandler");
        // Search is checked first. While search is active, a press only closes it and carries the
        // query over, leaving the flag and the tab alone.
        if (!((Boolean) ((MutableState) activity.getOthersUiState().isSearchActive()).getValue()).booleanValue()) {
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                // With the flag clear, a press on any tab other than 0 only returns to tab 0. So
                // two presses from another tab are needed before the flag gets set.
                if (activity.getOthersUiState().getBottomNavIndex().getIntValue() == 0) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    activity.getOthersUiState().setBottomNavIndex(0);
                }
            } else {
                mutableState.setValue(Boolean.FALSE);
            }
        } else {
            ((MutableState) activity.getOthersUiState().isSearchActive()).setValue(Boolean.FALSE);
            // The category view key takes the query text as it stood when search closed.
            dashboard.getCategoryViewKey().setValue(dashboard.getSearchQuery().getValue());
        }
        return Unit.INSTANCE;
    }
}
