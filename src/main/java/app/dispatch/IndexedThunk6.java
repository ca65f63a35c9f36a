package app.dispatch;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import foryou.RootAudioNode;

/**
 * Function0 that picks by kind. Kinds 0, 1 and those above 4 were ad SDK internals that the
 * shrinker had merged here, and kind 2 an onboarding page that is not in the build; they are not
 * kept.
 */
public final class IndexedThunk6 implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedThunk6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                ((RootAudioNode) target).action.invoke();
                return Unit.INSTANCE;
            case 4:
                MutableState<Boolean> openReview = (MutableState<Boolean>) target;
                openReview.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
