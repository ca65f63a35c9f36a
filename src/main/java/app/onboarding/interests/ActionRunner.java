package app.onboarding.interests;

import analytics.events.OnboardingEvents;

import app.editor.ui.InterestLabelTransform;

import app.inapp.models.OnBoardingModel;

import app.util.DebugLog;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

// import com.unity3d.services.core.di.UnityAdsModule; (SDK internal, not in the build)
// import com.yandex.mobile.ads.common.AdRequestError; (SDK internal, not in the build)

// import app.material.I1_2; (Compose internals, shrunk: not in the build)
// import app.material.N3_2; (Compose internals, shrunk: not in the build)
// import app.material.O3_2; (Compose internals, shrunk: not in the build)

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// import Re.I_2; (Compose internals, shrunk: not in the build)
// import Re.h_2; (Compose internals, shrunk: not in the build)

import java.util.ListIterator;

// import yads.sr5; (SDK internal, not in the build)

/**
 * One action with up to two captured values. Kind decides which action runs and what types first
 * and second must have.
 */
public final /* synthetic */ class ActionRunner implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ ActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs first to be the interest list and second the completion callback.
                // Any other types throw ClassCastException here.
                SnapshotStateList interests = (SnapshotStateList) this.first;
                Function0 onDone = (Function0) this.second;
                ArrayList arrayList = new ArrayList<>();
                ListIterator it = interests.listIterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((OnBoardingModel) next).isActive()) {
                        arrayList.add(next);
                    }
                }
                // Joins only the active interests with ", ". Two active items give "A, B". With no
                // active items an empty string is still logged.
                String str = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", new InterestLabelTransform(1));
                DebugLog.logKmp("ACTIVE_INTERESTS_LOG -> " + str);
                OnboardingEvents.INSTANCE.logInterests(str);
                // The completion callback runs only after both log calls, so the event is recorded
                // before the flow moves on.
                onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                // return sr5.a((sr5) this.first, (AdRequestError) this.second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return UnityAdsModule.c((Context) this.first, (String) this.second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // N3_2 sheetState = (N3_2) this.first;
                // I_2 scope = (I_2) this.second;
                // Launches only when the predicate accepts the partially expanded value. The
                // action returns TRUE whether or not it launched.
                // if (sheetState.d.d.invoke(O3_2.PartiallyExpanded).booleanValue()) {
                //     h_2.c(scope, null, null, new I1_2(sheetState, null), 3);
                // }
                // return Boolean.TRUE; (material3's bottom-sheet internals, shrunk: not in the build yet)
                throw new UnsupportedOperationException("waits for Compose internals: not in the build");
            default:
                Function2 onChanged = (Function2) this.first;
                MutableIntState intState = (MutableIntState) this.second;
                // The int value is read when the action runs, not when it was built.
                onChanged.invoke(Boolean.TRUE, intState.getIntValue());
                return Unit.INSTANCE;
        }
    }
}
