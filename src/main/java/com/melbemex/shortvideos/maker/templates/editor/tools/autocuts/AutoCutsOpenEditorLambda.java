/*
 * Resets several UI flags and the player position on the shared controls view model, then opens
 * VideoEditingActivity with extras read from the current template state. The template holder is
 * read again for each extra, and a missing template gives default values rather than failing.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts;

import android.content.Intent;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import editor.models.Template;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoCutsOpenEditorLambda implements Function0 {
    public final MutableState $templateInfoState$delegate;

    public final UIStateControlsViewModel $stateControls;

    public final AutoCutsActivity this$0;

    public AutoCutsOpenEditorLambda(UIStateControlsViewModel stateControls, AutoCutsActivity autoCutsActivity, MutableState templateInfoState) {
        this.$stateControls = stateControls;
        this.this$0 = autoCutsActivity;
        this.$templateInfoState$delegate = templateInfoState;
    }

    @Override
    public final Object invoke() {
        UIStateControlsViewModel stateControls = this.$stateControls;
        // The resets run before the intent is built and started, so by the time the editor opens
        // the controls read as not creating, not loading and not saving, at position 0.
        stateControls.isCreatingComposition().setValue(Boolean.FALSE);
        stateControls.getCurrentPlayerPosition().setValue(0L);
        stateControls.isLoading().setValue(Boolean.FALSE);
        stateControls.isVideoSaving().setValue(Boolean.FALSE);
        AutoCutsActivity autoCutsActivity = this.this$0;
        Intent intent = new Intent(autoCutsActivity, VideoEditingActivity.class);
        intent.putExtra("videoProjectType", "Autocut");
        Template template = (Template) this.$templateInfoState$delegate.getValue();
        String category;
        // A null template and a null category both give "Local", so a template with no category
        // still sends templateCategory=Local.
        if (template == null || (category = template.getCategory()) == null) {
            category = "Local";
        }
        intent.putExtra("templateCategory", category);
        Template premiumTemplate = (Template) this.$templateInfoState$delegate.getValue();
        // isPremium is false when no template is set.
        intent.putExtra("isPremium", premiumTemplate != null && premiumTemplate.isPremium());
        Template namedTemplate = (Template) this.$templateInfoState$delegate.getValue();
        String title;
        if (namedTemplate == null || (title = namedTemplate.getTitle()) == null) {
            // A missing template or title sends an empty templateName instead of leaving the extra
            // out.
            title = "";
        }
        intent.putExtra("templateName", title);
        autoCutsActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
