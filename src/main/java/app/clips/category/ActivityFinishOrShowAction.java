/*
 * Runs one action chosen by kind when invoked as a Kotlin Function0, using two captured objects
 * whose types depend on kind. Kind 0 finishes the Activity reached from a Context. Kinds other
 * than 0 and 1 pass true and a current int to a callback. Each of these paths returns Unit.
 */
package app.clips.category;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.features.clips.categories.TemplateCategoryActivity;
// import com.unity3d.ads.core.data.model.Listeners; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.LegacyShowUseCase; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util.ActivityUtils;

public final class ActivityFinishOrShowAction implements Function0 {

    /**
     * Selects the branch in invoke. first and second are cast only there, so an object of the
     * wrong type throws ClassCastException when invoked, not when the action is constructed.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public ActivityFinishOrShowAction(int i, Object obj, Object obj2) {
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
                // getClass() on a null activity throws NullPointerException before any Activity
                // lookup.
                templateCategoryActivity.getClass();
                Activity hostActivity = ActivityUtils.findActivity(context);
                // When findActivity yields null, nothing is finished and Unit is still returned.
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                // return LegacyShowUseCase.d((Listeners) this.first, (String) this.second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                Function2 function2 = (Function2) this.first;
                MutableIntState intState = (MutableIntState) this.second;
                // The int is read at call time, not at construction: if intState holds 3 now, the
                // callback gets (true, 3).
                function2.invoke(Boolean.TRUE, Integer.valueOf(intState.getIntValue()));
                return Unit.INSTANCE;
        }
    }
}
