/*
 * Zero-argument callback that dispatches on kind: 0 picks a page from a d0_2 and returns state.k
 * of it, 1 to 3 call H() or static helpers on the payload, and higher kinds run the payload as a
 * Function0 and return Unit.
 */
package app.ui.lazy;

import N.d0_2;
import N.h0_2;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.y1_2;

import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredDecision implements Function0 {
    public final int kind;
    public final Object payload;

    public DeferredDecision(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                d0_2 state = (d0_2) obj;
                int page;
                // With k.b() false the page is just l(); otherwise a value other than -1 held in s
                // takes priority.
                if (!state.k.b()) {
                    page = state.l();
                } else {
                    w1_2 targetPage = (w1_2) state.s;
                    if (targetPage.getIntValue() != -1) {
                        page = targetPage.getIntValue();
                    } else if (Math.abs(state.m()) >= Math.abs(Math.min(state.q.x1(h0_2.a), state.p() / 2.0f) / state.p())) {
                        page = state.e;
                        if (((Boolean) ((y1_2) state.I).getValue()).booleanValue()) {
                            page++;
                        }
                    } else {
                        page = state.l();
                    }
                }
                return state.k(page);
            case 1:
                ((W0_2) obj).H();
                return Unit.INSTANCE;
            case 2:
                return AndroidAdQualityVersionDataSource.d((NoSuchMethodError) obj);
            case 3:
                return ComponentActivity.i((ComponentActivity) obj);
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
