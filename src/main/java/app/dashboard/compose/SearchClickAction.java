/*
 * Click handler for the search bar: it logs the tap to both analytics sinks, re-applies the
 * current category, then opens RecentSearchActivity.
 */
package app.dashboard.compose;

import analytics.events.AnalyticsCore;
import analytics.events.EventLogger;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.searches.RecentSearchActivity;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchClickAction implements Function0 {
    public final OthersUIStateControlsViewModel controls;
    public final Context context;

    /**
     * The parameters arrive context first and view model second, the reverse of the field order.
     */
    public SearchClickAction(Context ctx, OthersUIStateControlsViewModel vm) {
        this.controls = vm;
        this.context = ctx;
    }

    @Override
    public final Object invoke() {
        EventLogger.logEvent("home_search_click");
        AnalyticsCore.INSTANCE.logDashboardAction("search_bar");
        int idx = this.controls.getSelectedCategory().getIntValue();
        // Feeds the category value just read back into selectCategory before the new screen opens.
        this.controls.selectCategory(idx);
        Context ctx = this.context;
        Intent intent = new Intent(ctx, RecentSearchActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is set, so the launch relies on context being an Activity
        // context.
        ctx.startActivity(intent);
        return Unit.INSTANCE;
    }
}
