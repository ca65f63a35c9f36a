/*
 * Turns a Bundle into an ou through a45.a. As a transition notification, it reports a cancel to
 * the listener it is handed and ignores the isReverse flag.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.transition.Transition;

import yads.a45;
import yads.nu;
import yads.ou;

public final class TransitionBundleHandler implements nu, Transition.TransitionNotification {
    @Override
    public ou a(Bundle bundle) {
        return a45.a(bundle);
    }

    @Override
    public void notifyListener(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        listener.onTransitionCancel(transition);
    }
}
