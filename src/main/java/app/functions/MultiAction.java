/*
 * Runs one of four no-argument actions chosen by mode, casting the two stored objects to the types
 * that mode expects. The actions rebuild a node's outline, pass an ad request error to nq5.a,
 * confirm an onboarding answer, or hand a template id to a callback.
 */
package app.functions;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.yandex.mobile.ads.common.AdRequestError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.inapp.models.OnBoardingState;
import app.nodes.NodeDrawScope;
import app.onboarding.QuestionOptionsNode;
import app.remote.templates.MiniTemplate;
import app.util.UiUtils;
import app.prefs.PreferenceUtils;
import analytics.events.OnboardingEvents;

import yads.nq5;

public final class MultiAction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public MultiAction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public final Object invoke() {
        switch(this.mode) {
            case 0:
                ShapeOutlineNode node = (ShapeOutlineNode)this.first;
                NodeDrawScope drawScope = (NodeDrawScope)this.second;
                // Rebuilds the outline from the current canvas size and layout direction, uses the
                // draw scope as the density, and stores the result back on the node.
                node.outline = node.shape.createOutline(drawScope.canvasScope.getSize(), drawScope.getLayoutDirection(), drawScope);
                return Unit.INSTANCE;
            case 1:
                return nq5.a((nq5)this.first, (AdRequestError)this.second);
            case 2:
                State selectedState = (MutableState)this.first;
                QuestionOptionsNode options = (QuestionOptionsNode)this.second;
                Context context = options.context;
                Number selected = (Integer)selectedState.getValue();
                // The state must hold an Integer or null; null means no option was chosen and
                // leads to the toast.
                if (selected != null) {
                    int index = selected.intValue();
                    // The index must fall inside useCaseItems or get throws. The item is marked,
                    // its category is saved with the user_category key and logged, and only then
                    // does onNextClick run.
                    OnBoardingState.useCaseItems.get(index).selected = true;
                    PreferenceUtils.putValue(context, OnBoardingState.useCaseItems.get(index).category, "user_category");
                    OnboardingEvents.logInterestCategory(OnBoardingState.useCaseItems.get(index).category);
                    options.onNextClick.invoke();
                } else {
                    UiUtils.showToast(context, UiUtils.getStringRes(2131951816), true);
                }

                return Unit.INSTANCE;
            default:
                Function1 callback = (Function1)this.first;
                MiniTemplate template = (MiniTemplate)this.second;
                String templateId = template.templateId;
                String result = templateId;
                // A missing id becomes the empty string, so the callback always receives a
                // non-null String.
                if (templateId == null) {
                    result = "";
                }

                callback.invoke(result);
                return Unit.INSTANCE;
        }
    }
}
