package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity;
import com.yandex.mobile.ads.common.AdRequestError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.kq5;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.y1_2;

import app.lazy.Lazy;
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
        if (i == 0) {
            // kind 0 needs target and state to be a kq5 and an AdRequestError.
            return kq5.a((kq5) this.target, (AdRequestError) this.state);
        }
        NewMainActivity activity = (NewMainActivity) this.target;
        Object lazy = activity.dashboardViewModel;
        s0_2 mutableState = (s0_2) this.state;
        int i2 = NewMainActivity.DEFAULT_FLAG;
        DebugLog.logKmp("BackHandler");
        // Back is handled in priority order. An expanded search collapses and copies the search
        // query into categoryViewKey. Otherwise a true state is cleared. On tab 0 a false state
        // becomes true; on any other tab the handler returns to tab 0.
        if (!((Boolean) ((y1_2) activity.mainViewModel().isSearchExpanded).getValue()).booleanValue()) {
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                // From a non-home tab, the first back only switches to tab 0 and leaves the state
                // unchanged.
                if (((w1_2) activity.mainViewModel().selectedTab).getIntValue() == 0) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    activity.mainViewModel().selectTab(0);
                }
            } else {
                mutableState.setValue(Boolean.FALSE);
            }
        } else {
            ((y1_2) activity.mainViewModel().isSearchExpanded).setValue(Boolean.FALSE);
            ((y1_2) ((DashboardViewModel) ((Lazy) lazy).getValue()).categoryViewKey).setValue(((y1_2) ((DashboardViewModel) ((Lazy) lazy).getValue()).searchQuery).getValue());
        }
        return Unit.INSTANCE;
    }
}
