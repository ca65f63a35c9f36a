/*
 * Click handler that resets the dashboard selection and reports a favorites tap. It sets the
 * selected sub index to 1, clears the category through selectCategory(-1), closes the filter
 * panel, logs the tap to both analytics sinks, and finally passes "favorite" to onFavorite. All
 * state writes happen before the callback, so the callback sees the reset selection.
 */
package app.dashboard.compose;

import analytics.events.AnalyticsCore;
import analytics.events.EventLogger;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FavoritesClickAction implements Function0 {
    public final OthersUIStateControlsViewModel controls;
    public final Function1 onFavorite;

    public FavoritesClickAction(OthersUIStateControlsViewModel controls, Function1 onFavorite) {
        this.controls = controls;
        this.onFavorite = onFavorite;
    }

    @Override
    public final Object invoke() {
        OthersUIStateControlsViewModel controls = this.controls;
        controls.getSelectedSubIndex().setIntValue(1);
        controls.selectCategory(-1);
        MutableState open = controls.isFilterOpen();
        open.setValue(Boolean.FALSE);
        AnalyticsCore.INSTANCE.logDashboardAction("favorites");
        EventLogger.logEvent("home_favorites_click");
        this.onFavorite.invoke("favorite");
        return Unit.INSTANCE;
    }
}
