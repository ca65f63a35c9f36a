package app.dispatch;

import com.inmobi.media.Rk;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.dm2;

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
            case 0:
                return am2.v((am2) obj);
            case 1:
                return dm2.b((dm2) obj);
            case 2:
                // The page index is set back to 1 before getClearCache runs.
                SearchViewModel searchViewModel = (SearchViewModel) obj;
                ((androidx.compose.runtime.w1_2) searchViewModel.pageIndex).a(1);
                searchViewModel.getClearCache();
                return Unit.INSTANCE;
            case 3:
                return Rk.i((Rk) obj);
            case 4:
                androidx.compose.runtime.q0_2 counter = (androidx.compose.runtime.q0_2) obj;
                // Increments by reading the current int and then writing it back.
                counter.a(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 5:
                return HandleInvocationsFromAdViewer.I((HandleInvocationsFromAdViewer) obj);
            // Any kind outside 0–5 lands here, and target must then be an s0_2.
            default:
                ((androidx.compose.runtime.s0_2) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
