/*
 * Acts as a two-argument composable body whose behaviour is fixed by kind at construction. Kind 0
 * hands a stored Function0 to CloseableSheet.showSheet. Kind 1 wraps CrashScreen for a stored
 * CrashActivity in AppTheme.ThemedContent.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import app.crash2.CrashScreen;
import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.helpers.crash.handler.CrashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CrashScreenLambda implements Function2 {
    // 0: sheet content, 1: crash screen content
    public final int kind;
    public final Object content;

    /**
     * This constructor always sets kind 0, so invoke casts content to Function0; the CrashActivity
     * constructor below sets kind 1.
     */
    public CrashScreenLambda(int i, Function0 content) {
        this.kind = 0;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Object target = content;
        switch (kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();

                final Function0 localContent = (Function0) target;

                CloseableSheet.showSheet(localContent, composer, R0_2.a(1));
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) o;
                int flags = ((Integer) o2).intValue();

                final CrashActivity activity = (CrashActivity) target;

                int defaultCode = CrashActivity.DEFAULT_CODE;
                // composer.A gets flags & 1 and whether flags & 3 differs from 2: flags 2 gives
                // (0, false), flags 3 gives (1, true).
                if (composer2.A(flags & 1, (flags & 3) != 2)) {
                    AppTheme.ThemedContent(activity, false, r0.w_2.c(105680489, composer2, new CrashScreen(activity)), composer2, 384, 1);
                } else {
                    composer2.k();
                }
                return Unit.INSTANCE;
        }
    }

    public CrashScreenLambda(CrashActivity activity) {
        kind = 1;
        this.content = activity;
    }
}
