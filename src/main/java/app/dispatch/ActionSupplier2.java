/*
 * Packs five unrelated no-argument actions into one Function0, choosing among them by the kind
 * given at construction and casting the one stored target to whatever that kind needs. Kind 0
 * forwards to bx2.l, and kind 1 invokes a nested Function0. Kind 2 halts a preview
 * CompositionPlayer held in Compose state, and kind 3 calls f() on a ReverseVideoViewModel. Any
 * other kind works out which anchor a drawer state should settle on. A target of the wrong type
 * for its kind fails with ClassCastException only when invoke runs.
 */
package app.dispatch;

import androidx.media3.transformer.CompositionPlayer;

import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

import app.util.AppLog;

public final class ActionSupplier2 implements Function0 {
    public final Object target;
    public final int kind;

    public ActionSupplier2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return bx2.l((bx2) target);
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.L1_2 previewPlayerState = (androidx.compose.runtime.s0_2) target;
                int defaultIndex = AutoCutsActivity.defaultIndex;
                CompositionPlayer oldPlayer = (CompositionPlayer) previewPlayerState.getValue();
                if (oldPlayer != null) {
                    oldPlayer.pause();
                }
                // The state is read again before stop() instead of reusing oldPlayer, so each step
                // null-checks whatever value the state holds at that moment.
                CompositionPlayer oldPlayer2 = (CompositionPlayer) previewPlayerState.getValue();
                if (oldPlayer2 != null) {
                    oldPlayer2.stop();
                }
                AppLog.logForward("V604_AUTOCUT", "EXPORT start [H-01]: preview stopped (decoders freed)", true);
                return Unit.INSTANCE;
            case 3:
                ((ReverseVideoViewModel) target).f();
                return Unit.INSTANCE;
            default:
                i0.u_2 drawerState = (i0.u_2) target;
                androidx.compose.runtime.s0_2 v1stState = drawerState.l;
                androidx.compose.runtime.s0_2 stableAnchorsState = drawerState.g;
                // A non-null value in l is returned unchanged, and the anchor search below runs
                // only when it is null.
                Object stableTarget = ((androidx.compose.runtime.y1_2) v1stState).getValue();
                if (stableTarget == null) {
                    float dragOffsetSnapshot = ((androidx.compose.runtime.v1_2) drawerState.j).e();
                    // With a NaN drag offset there is nothing to compare, so the target falls back
                    // to the current value of g.
                    if (!Float.isNaN(dragOffsetSnapshot)) {
                        Object stableAnchorsSnapshot = ((androidx.compose.runtime.y1_2) stableAnchorsState).getValue();
                        app.layout2.S_2 anchors = drawerState.e();
                        float previousAnchorOffset = anchors.d(stableAnchorsSnapshot);
                        float targetOffset = dragOffsetSnapshot;
                        // Equal offsets, or a NaN offset for the current anchor, keep the current
                        // anchor. Otherwise the direction picks the boolean passed to a. For
                        // example, a previous offset of 0 with a drag of 120 gives a(120, true),
                        // and a drag of -40 gives a(-40, false). A null result falls back to the
                        // current anchor.
                        if (targetOffset != previousAnchorOffset && !Float.isNaN(previousAnchorOffset)) {
                            if (targetOffset > previousAnchorOffset) {
                                stableTarget = anchors.a(dragOffsetSnapshot, true);
                                if (stableTarget == null) {
                                    stableTarget = stableAnchorsSnapshot;
                                }
                            } else {
                                stableTarget = anchors.a(dragOffsetSnapshot, false);
                                if (stableTarget == null) {
                                    stableTarget = stableAnchorsSnapshot;
                                }
                            }
                        } else {
                            stableTarget = stableAnchorsSnapshot;
                        }
                    } else {
                        stableTarget = ((androidx.compose.runtime.y1_2) stableAnchorsState).getValue();
                    }
                }
                return stableTarget;
        }
    }
}
