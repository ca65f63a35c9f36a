package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The banner's click callback in the form the banner classes hand it on (BannerViewFactory,
 * BannerLayoutListener, BannerAdController, BannerLoadAction): kind 3 runs the screen's own
 * onClick, when it gave one.
 */
public final class MultiCallFunction0 implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public MultiCallFunction0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 3 && this.target != null) {
            ((Function0) this.target).invoke();
        }
        return Unit.INSTANCE;
    }
}
