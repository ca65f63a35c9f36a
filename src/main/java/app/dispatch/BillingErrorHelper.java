/*
 * Gathers small helpers: a builder for a BillingResult with a given response code and debug
 * message, an error raiser, a z95 predicate over Long values, and a Facebook feature callback that
 * registers three report handlers.
 */
package app.dispatch;

import com.android.billingclient.api.BillingResult;

import errors.ErrorReporter;

import kotlin.KotlinNothingValueException;

import yads.k51;
import yads.z95;

public final class BillingErrorHelper implements z95, com.facebook.internal.e_2.a_2 {
    /**
     * Builds a new result on each call, passing code and message through as given.
     */
    public static BillingResult buildBillingResult(int i, String str) {
        BillingResult.Builder newBuilder = BillingResult.newBuilder();
        newBuilder.setResponseCode(i);
        newBuilder.setDebugMessage(str);
        BillingResult build = newBuilder.build();
        return build;
    }

    /**
     * ErrorReporter.raise runs first; the exception is returned rather than thrown, so a caller
     * can write throw fail(...) where a value is expected.
     */
    public static KotlinNothingValueException fail(String str) {
        ErrorReporter.raise(str);
        return new KotlinNothingValueException();
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return k51.a(((Long) obj).longValue());
    }

    @Override // com.facebook.internal.e_2.a_2
    public final void b(boolean enabled) {
        com.facebook.c_2 instance = com.facebook.c_2.a;
        // Handlers are registered only when enabled is true and k_2.c() also returns true;
        // otherwise the call does nothing.
        if (enabled && com.facebook.k_2.c()) {
            com.facebook.internal.e_2.a(new com.mbridge.msdk.config.component.base.g_2(), com.facebook.internal.e_2.b_2.CrashReport);
            com.facebook.internal.e_2.a(new ErrorReportHandler(), com.facebook.internal.e_2.b_2.ErrorReport);
            com.facebook.internal.e_2.a(new FacebookTokenListener(), com.facebook.internal.e_2.b_2.AnrReport);
        }
    }
}
