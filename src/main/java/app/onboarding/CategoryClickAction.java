/*
 * Implements a no-argument click callback whose behavior depends on kind. Kind 0 reads a selected
 * index from a Compose state and, if one is set, marks that use-case item selected, stores its key
 * under user_category, logs it and advances through the options node's onNextClick; with no
 * selection it shows a toast instead. Any other kind logs an editor button event built from a nav
 * item's key and then passes that key to a click callback.
 */
package app.onboarding;

import android.content.Context;

import androidx.compose.runtime.L1_2;
import androidx.compose.runtime.s0_2;

import analytics.events.EventLogger;
import analytics.events.OnboardingEvents;

import com.melbemex.shortvideos.maker.templates.editor.R;

import app.inapp.models.NavItemState;
import app.inapp.models.OnBoardingState;
import app.prefs.PreferenceUtils;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryClickAction implements Function0 {
    // 0: confirm the selected use case, otherwise forward an editor item click
    public final int kind;
    public final Object handler;
    public final Object source;

    /**
     * The second argument becomes source and the third becomes handler, so callers pass the state
     * or nav item first and the node or callback second.
     */
    public CategoryClickAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.handler = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        L1_2 mutableState;
        switch (this.kind) {
            case 0:
                mutableState = (s0_2) this.source;
                QuestionOptionsNode questionOptionsNode = (QuestionOptionsNode) this.handler;
                Context applicationContext = questionOptionsNode.context;
                // A null value means nothing has been picked yet; otherwise it is an index into
                // OnBoardingState.useCaseItems.
                Integer num = (Integer) mutableState.getValue();
                if (num != null) {
                    int selectedIndex = num.intValue();
                    OnBoardingState.useCaseItems.get(selectedIndex).selected = true;
                    PreferenceUtils.putValue(applicationContext, OnBoardingState.useCaseItems.get(selectedIndex).key, "user_category");
                    OnboardingEvents.logInterestCategory(OnBoardingState.useCaseItems.get(selectedIndex).key);
                    // The preference write and the event both happen before the next step is
                    // triggered.
                    questionOptionsNode.onNextClick.invoke();
                } else {
                    UiUtils.showToast(applicationContext, UiUtils.getStringRes(R.string.enter_your_birthday_to_continue), true);
                }
                break;
            default:
                NavItemState navItemState = (NavItemState) this.source;
                Function1 onItemClick = (Function1) this.handler;
                // For example, a key of trim produces the event name editor_trim_btn_click.
                EventLogger.logEvent("editor_" + navItemState.key + "_btn_click");
                onItemClick.invoke(navItemState.key);
                break;
        }
        return Unit.INSTANCE;
    }
}
