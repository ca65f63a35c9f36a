/*
 * Starts VideoEditingActivity for a template and then releases the player through
 * AiTemplateScreenKt.releasePlayer with the given launched-flag state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import app.remote.templates.MiniTemplate;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenVideoEditorAction implements Function0 {
    public final Context context;
    public final MiniTemplate template;
    public final MutableState launchedFlag;

    public OpenVideoEditorAction(Context context, MiniTemplate miniTemplate, MutableState mutableState) {
        this.context = context;
        this.template = miniTemplate;
        this.launchedFlag = mutableState;
    }

    @Override
    public final Object invoke() {
        // The extras pass the template's category and premium flag, plus fixed values for the
        // project type and the source screen.
        Intent intent = new Intent(this.context, (Class<?>) VideoEditingActivity.class);
        intent.putExtra("templateCategory", this.template.getCategory());
        intent.putExtra("videoProjectType", "AiTemplate");
        intent.putExtra("isPremium", this.template.isPremium());
        intent.putExtra("isFrom", "Save");
        this.context.startActivity(intent);
        // Runs only after startActivity has returned, so the player is released once the launch
        // has been requested.
        AiTemplateScreenKt.releasePlayer(this.context, this.launchedFlag);
        return Unit.INSTANCE;
    }
}
