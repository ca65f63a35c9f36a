/*
 * Maps each ApplicationExitInfo it receives through ih.a; any other argument type throws
 * ClassCastException.
 */
package app.dispatch;

import android.app.ApplicationExitInfo;

import kotlin.jvm.functions.Function1;

import yads.ih;

public final class ExitInfoMapper implements Function1 {
    @Override
    public final Object invoke(Object info) {
        return ih.a((ApplicationExitInfo) info);
    }
}
