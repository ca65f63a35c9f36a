/*
 * Moves a page index forward by one until it reaches the last entry of pages, then calls the
 * owner's onNextClick rather than moving past the end.
 */
package app.onboarding;

import androidx.compose.runtime.MutableIntState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NextStepAction implements Function0 {
    public final MutableIntState pagerState;
    public final ArrayList pages;
    public final OnboardingVideoNode owner;

    public NextStepAction(MutableIntState intState, ArrayList arrayList, OnboardingVideoNode onboardingVideoNode) {
        this.pagerState = intState;
        this.pages = arrayList;
        this.owner = onboardingVideoNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableIntState intState = this.pagerState;
        // Only the list's size is used, not its contents. At index size minus one, for example 4
        // of 5, the index stays put and onNextClick runs.
        if (intState.getIntValue() < this.pages.size() - 1) {
            intState.setIntValue(intState.getIntValue() + 1);
        } else {
            this.owner.onNextClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
