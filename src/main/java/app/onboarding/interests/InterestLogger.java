/*
 * Confirms the onboarding interest choice. It counts the active entries in the snapshot list; when
 * at least one is active, it writes their labels to the debug log and to onboarding analytics and
 * then runs onDone. Otherwise it shows the choose_interest string as a toast and does not call
 * onDone. The list is read twice, once to count and once to collect, so both passes should see the
 * same contents.
 */
package app.onboarding.interests;

import com.melbemex.shortvideos.maker.templates.editor.R;
import analytics.events.OnboardingEvents;

import app.editor.ui.InterestLabelTransform;

import app.inapp.models.OnBoardingModel;

import app.util.DebugLog;
import app.util.UiUtils;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ListIterator;

public final /* synthetic */ class InterestLogger implements Function0 {
    public final SnapshotStateList interests;
    public final Function0 onDone;
    public final Context context;

    public InterestLogger(SnapshotStateList interests, Function0 onDone, Context context) {
        this.interests = interests;
        this.onDone = onDone;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int activeCount = 0;
        Function0 onDone = this.onDone;
        SnapshotStateList interests = this.interests;
        if (!interests.isEmpty()) {
            ListIterator it = interests.listIterator();
            while (it.hasNext()) {
                OnBoardingModel element = (OnBoardingModel) it.next();
                if (element.isActive()) {
                    activeCount++;
                    // Guards against int overflow of the counter, which could only happen with
                    // more than Integer.MAX_VALUE active entries.
                    if (activeCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        // Example: with three entries and only the second active, activeCount is 1, so the log and
        // onDone run; if every entry is inactive or the list is empty, activeCount is 0 and the
        // toast is shown.
        if (activeCount >= 1) {
            ArrayList arrayList = new ArrayList<>();
            ListIterator iterator = interests.listIterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((OnBoardingModel) next).isActive()) {
                    arrayList.add(next);
                }
            }
            // Each label comes from InterestLabelTransform(1), joined with a comma and a space and
            // no prefix or suffix; a limit of -1 means no truncation, so the ellipsis never
            // appears.
            String str = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", new InterestLabelTransform(1));
            DebugLog.logKmp("ACTIVE_INTERESTS_LOG -> " + str);
            OnboardingEvents.INSTANCE.logInterests(str);
            onDone.invoke();
        } else {
            String onboarding_select_msg = UiUtils.getStringRes(R.string.choose_interest);
            // The third argument, true, is passed through to showToast; onDone is not invoked on
            // this path.
            UiUtils.showToast(this.context, onboarding_select_msg, true);
        }
        return Unit.INSTANCE;
    }
}
