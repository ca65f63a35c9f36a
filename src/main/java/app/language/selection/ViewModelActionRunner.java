package app.language.selection;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.onboarding.OnboardingVideoNode;

public final class ViewModelActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Kind 1 is the ad SDK's (bx2.B1 on target), which is not in the build; the other kinds run
        // their action and return Unit. Target must match the type its kind casts to.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                result = Unit.INSTANCE;
                break;
            case 1:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                ((OnboardingVideoNode) this.target).onNextClick.invoke();
                result = Unit.INSTANCE;
                break;
            // Any kind above 2 loads stickers.
            default:
                ((StickersDataViewModel) this.target).loadStickers();
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
