package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * One Function0 class shared by several call sites. kind picks the branch and target is cast to
 * the type that branch expects, so a mismatched pair throws ClassCastException.
 */
public final class DispatchFunction02 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchFunction02(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // (Kinds 0, 1, 3 and 5 were ad SDKs' bodies that the shrinker had merged here; they are
            // not kept.)
            case 2:
                // The page index is set back to 1 before clearCache runs.
                SearchViewModel searchViewModel = (SearchViewModel) obj;
                searchViewModel.getPageIndex().setIntValue(1);
                searchViewModel.clearCache();
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) obj;
                // Increments by reading the current int and then writing it back.
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            // Any other kind lands here, and target must then be a MutableState.
            default:
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
