/*
 * Writes a reported splash step and progress into two Compose state holders. Each call casts the
 * first argument to SplashStep and unboxes the second as a Float, then sets the step before the
 * progress.
 */
package app.startup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ProgressStateSetter2 implements Function2 {
    public final /* synthetic */ MutableFloatState f$0;
    public final /* synthetic */ MutableState f$1;

    /**
     * The float state comes first here but is stored in f$0, while the step state goes to f$1.
     */
    public /* synthetic */ ProgressStateSetter2(MutableFloatState floatState, MutableState mutableState) {
        this.f$1 = mutableState;
        this.f$0 = floatState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SplashStep splashStep = (SplashStep) obj;
        // A second argument that is not a Float, such as an Integer, fails this cast.
        float fFloatValue = ((Float) obj2).floatValue();
        this.f$1.setValue(splashStep);
        this.f$0.setFloatValue(fFloatValue);
        return Unit.INSTANCE;
    }
}
