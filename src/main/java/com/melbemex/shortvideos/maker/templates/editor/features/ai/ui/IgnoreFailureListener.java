/*
 * Combines a Play services OnFailureListener whose callback does nothing with a static helper that
 * applies three settings to a layout node. Each step takes its own Composer argument, so the
 * caller chooses which composer receives which update.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.ComposeFromJava;

import com.google.android.gms.tasks.OnFailureListener;

public final class IgnoreFailureListener implements OnFailureListener {
    // Shared node update sequence: key hash, deferred updates, then modifier
    public static void applyUpdaterSettings(Composer composer, Integer compositeKeyHash, Composer composer2, Composer composer3, Modifier modifier) {
        // The key-hash setter is taken from ComposeUiNode, the same one the screen content passes
        // into setupItemLayout.
        ComposeFromJava.setCompositeKeyHash(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        ComposeFromJava.init(composer2, ComposeFromJava.InitNode);
        ComposeFromJava.set(composer3, modifier, ComposeUiNode.Companion.getSetModifier());
    }

    // Failures are deliberately ignored
    @Override
    public void onFailure(Exception e) {}
}
