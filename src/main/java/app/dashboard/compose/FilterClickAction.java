/*
 * Click handler for the filter control whose effect depends on the selected flag captured at
 * construction. When selected is true, it resets the sub index to 0 and the category to -1, logs
 * the click and calls onFilter with "filter". Otherwise it only opens the filter panel through the
 * filterOpen state it was given.
 */
package app.dashboard.compose;

import analytics.events.EventLogger;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterClickAction implements Function0 {
    public final boolean selected;
    public final OthersUIStateControlsViewModel controls;
    public final Function1 onFilter;
    public final MutableState filterOpen;

    public FilterClickAction(boolean selected, OthersUIStateControlsViewModel controls, Function1 onFilter, MutableState filterOpen) {
        this.selected = selected;
        this.controls = controls;
        this.onFilter = onFilter;
        this.filterOpen = filterOpen;
    }

    @Override
    public final Object invoke() {
        if (this.selected) {
            this.controls.getSelectedSubIndex().setIntValue(0);
            // Writes the category state directly rather than calling selectCategory, unlike
            // FavoritesClickAction.
            this.controls.getSelectedCategory().setIntValue(-1);
            EventLogger.logEvent("home_filters_click");
            this.onFilter.invoke("filter");
        } else {
            this.filterOpen.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
