/*
 * Zero-argument callback that casts its target to match kind and acts on it: kind 0 closes the
 * activity hosting a RecentSearchNode, and kind 1 flips a boolean MutableState. The caller must
 * pair each kind with the right target type, or the cast fails.
 */
package app.search.compose;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.util.ActivityUtils;

// import com.unity3d.ads.adplayer.FullScreenWebViewDisplay; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedCallback implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                RecentSearchNode recentSearchNode = (RecentSearchNode) receiver;
                // When findActivity gives null for the node's context, no activity is finished and
                // Unit is still returned.
                Activity activity = ActivityUtils.findActivity(recentSearchNode.getContext());
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = (MutableState) receiver;
                // Reads the current value as a Boolean and stores its negation, so true becomes
                // false and false becomes true. A null or non-Boolean value fails at the cast or
                // unboxing.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                // return FullScreenWebViewDisplay.o((FullScreenWebViewDisplay) receiver);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
