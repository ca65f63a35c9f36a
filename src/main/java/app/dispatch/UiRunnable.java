package app.dispatch;

import androidx.cardview.widget.CardView;

// import com.ironsource.i6_2; (SDK internal, not in the build)

// import io.bidmachine.nativead.view.VideoPlayerActivity; (SDK internal, not in the build)

// import yads.uh5; (SDK internal, not in the build)

/** Runnable; {@code kind} selects what it runs on {@code target}. */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as (target, kind). Any kind above 2 treats target as a VideoPlayerActivity.
     */
    public UiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
Object obj = this.target;
switch (i) {
    case 0:
        // uh5.a((uh5) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        // return;
    case 1:
        // i6_2.Q((i6_2) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        // return;
    case 2:
        ((CardView) obj).requestLayout();
        return;
    default:
        // VideoPlayerActivity.d((VideoPlayerActivity) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        // return;
}
    }
}
