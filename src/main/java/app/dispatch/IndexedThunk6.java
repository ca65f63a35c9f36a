package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import foryou.RootAudioNode;
import onboarding.ViralNode;
import yads.bx2;
import yads.rl2;

/**
 * Function0 that picks by kind. Every kind above 4 falls through to the ServicesRegistry lookup.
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
            case 0:
                return bx2.Z0((bx2) target);
            case 1:
                return rl2.e((rl2) target);
            case 2:
                ((ViralNode) target).onNextClick.invoke();
                return Unit.INSTANCE;
            case 3:
                ((RootAudioNode) target).action.invoke();
                return Unit.INSTANCE;
            case 4:
                MutableState<Boolean> openReview = (MutableState<Boolean>) target;
                int index = AutoCutsActivity.defaultIndex;
                openReview.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return ServiceProvider.h3((ServicesRegistry) target);
        }
    }
}
