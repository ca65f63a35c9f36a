package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.p_2;

import app.tasks.FailureListener;

public final class IgnoreFailureListener implements FailureListener {
    // Shared node update sequence: key hash, deferred updates, then modifier
    public static void applyUpdaterSettings(p_2 composer, Integer compositeKeyHash, p_2 composer2, p_2 composer3, Modifier modifier) {
        // These are the node setter steps in fixed order: key hash, update block, then modifier.
        // Callers pass the same composer three times.
        Q1_2.a(composer, compositeKeyHash, U0.g_2.a_2.j);
        Q1_2.b(composer2, U0.g_2.a_2.k);
        Q1_2.c(composer3, modifier, U0.g_2.a_2.d_4);
    }

    // Failures are deliberately ignored
    @Override
    public void onFailure(Exception e) {}
}
