/*
 * Handles a result URI. When the URI is non-null, it opens PreviewSavedVideoActivity with the URI
 * string, the Autocut project type and a category, then finishes this activity.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity;

import editor.models.Template;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoCutsPreviewResultLambda implements Function1 {
    public final AutoCutsActivity this$0;

    public final MutableState $templateInfoState$delegate;

    public AutoCutsPreviewResultLambda(AutoCutsActivity autoCutsActivity, MutableState templateInfoState) {
        this.this$0 = autoCutsActivity;
        this.$templateInfoState$delegate = templateInfoState;
    }

    @Override
    public final Object invoke(Object uriObj) {
        Uri uri = (Uri) uriObj;
        // A null URI does nothing: no activity starts and this one stays open.
        if (uri != null) {
            AutoCutsActivity autoCutsActivity = this.this$0;
            Intent intent = new Intent(autoCutsActivity, PreviewSavedVideoActivity.class).putExtra("savedFileUri", uri.toString()).putExtra("projectType", "Autocut");
            // The default here is "Autocut", not the "Local" default used when opening the editor.
            // A template's own non-null category replaces it.
            String category = "Autocut";
            Template template = (Template) this.$templateInfoState$delegate.getValue();
            if (template != null) {
                String templateCategory = template.getCategory();
                if (templateCategory != null) {
                    category = templateCategory;
                }
            }
            autoCutsActivity.startActivity(intent.putExtra("templateCategory", category));
            // finish follows startActivity, so leaving the preview does not return to this
            // activity.
            autoCutsActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
