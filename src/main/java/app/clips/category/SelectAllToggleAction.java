/*
 * Handles two click actions chosen by kind. Kind 0 toggles every ClipsCount in the list held by
 * state, driven by the tapped item, and writes a selection summary into a text state. Any other
 * kind toggles haptics on a SettingsViewModel, sets state to true, resets stored preferences and
 * logs an analytics event.
 */
package app.clips.category;

import app.inapp.models.ClipsCount;
import app.dispatch.ValueExtractor5;
import app.prefs.AppPrefsKt;
import analytics.events.AnalyticsCore;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SelectAllToggleAction implements Function0 {

    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ MutableState state;
    public final /* synthetic */ Object second;

    public SelectAllToggleAction(int i, MutableState ammCheckpoint, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.state = ammCheckpoint;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ClipsCount clipsCount = (ClipsCount) this.first;
                MutableState mutableState = (MutableState) this.second;
                // isChecked is captured before the loops because the loops may change the tapped
                // item if it is in the list. The final set uses this earlier value.
                boolean isChecked = clipsCount.isChecked();
                State state = this.state;
                if (isChecked) {
                    Iterator it = ((Iterable) state.getValue()).iterator();
                    while (it.hasNext()) {
                        ((ClipsCount) it.next()).setChecked(false);
                    }
                    // When everything is unchecked, the summary becomes the literal text "all".
                    mutableState.setValue("all");
                } else {
                    Iterator it2 = ((Iterable) state.getValue()).iterator();
                    while (it2.hasNext()) {
                        ((ClipsCount) it2.next()).setChecked(true);
                    }
                    // When everything is checked, each item is turned into text by
                    // ValueExtractor5(2) and joined with "," and no prefix or suffix. A limit of
                    // -1 means no truncation, so "..." never appears. Two items giving a and b
                    // yield "a,b".
                    mutableState.setValue(CollectionsKt.joinToString((Iterable) state.getValue(), ",", "", "", -1, "...", (kotlin.jvm.functions.Function1) new ValueExtractor5(2)));
                }
                // Example: if the tapped item was true, all items are set to false and then the
                // item is set to false. If it was false, all are set to true and then the item is
                // set to true.
                clipsCount.setChecked(!isChecked);
                return Unit.INSTANCE;
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
                Context context = (Context) this.second;
                // The steps run in this order. If resetPrefs throws, state is already true and no
                // event is logged.
                settingsViewModel.toggleHaptics();
                this.state.setValue(Boolean.TRUE);
                AppPrefsKt.resetPrefs(context);
                AnalyticsCore.INSTANCE.logDashboardAction("ambassador_program_dashboard");
                return Unit.INSTANCE;
        }
    }
}
