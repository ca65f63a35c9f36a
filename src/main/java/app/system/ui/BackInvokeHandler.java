/*
 * Forwards each back event delivered to this callback to the static TestSuiteActivity.h method.
 */
package app.system.ui;

import android.window.OnBackInvokedCallback;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class BackInvokeHandler implements OnBackInvokedCallback {
        @Override // android.window.OnBackInvokedCallback
        public final void onBackInvoked() {
        TestSuiteActivity.h();
    }
}
