/*
 * Runs one reset chosen by kind when invoked, using two captured objects that are cast per branch.
 * Kind 0 closes the Activity reached from a Context. Kind 1 sets two Boolean states to false. Both
 * paths return Unit.
 */
package app.clips.category;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.clips.categories.TemplateCategoryActivity;
// import com.unity3d.ads.core.data.model.Listeners; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.LegacyShowUseCase; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.ActivityUtils;

public final class ActivityResetAction implements Function0 {

    /**
     * The kind decides what first and second must be: an activity and a Context for 0, or two
     * MutableState objects for 1. A mismatch throws ClassCastException only at invoke time.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public ActivityResetAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TemplateCategoryActivity templateCategoryActivity = (TemplateCategoryActivity) this.first;
                Context context = (Context) this.second;
                int i = TemplateCategoryActivity.$stable;
                // getClass() on a null activity throws NullPointerException before findActivity
                // runs.
                templateCategoryActivity.getClass();
                Activity hostActivity = ActivityUtils.findActivity(context);
                // When no Activity is found, the call does nothing and still returns Unit.
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = (MutableState) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                Boolean bool = Boolean.FALSE;
                // The first state is cleared before the second, so an exception while setting the
                // first leaves the second unchanged.
                mutableState.setValue(bool);
                mutableState2.setValue(bool);
                return Unit.INSTANCE;
            default:
                // return LegacyShowUseCase.a((Listeners) this.first, (String) this.second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
