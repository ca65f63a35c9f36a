/*
 * Click handler that sets two shared Boolean states to true and then opens VideoEditingActivity
 * for a MiniTemplate as a regular template project. It passes the received Boolean as the
 * isPremium extra.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.remote.templates.MiniTemplate;

public final class OpenEditorAction implements Function1<Boolean, Unit> {
    public final MutableState<Boolean> primaryState;
    public final MutableState<Boolean> secondaryState;
    public final Context context;
    /**
     * The template is read when invoke runs, so its id and category are taken at click time.
     */
    public final MiniTemplate template;

    public OpenEditorAction(MiniTemplate miniTemplate, Context context, MutableState<Boolean> primaryState, MutableState<Boolean> secondaryState) {
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.context = context;
        this.template = miniTemplate;
    }

    /**
     * The same Boolean.TRUE value is written to both states before startActivity. The intent sends
     * templateId, templateCategory, videoProjectType fixed to Template, and isPremium. A null
     * argument fails on unboxing before either state is touched.
     */
    @Override
    public final Unit invoke(Boolean value) {
        boolean isPremium = value.booleanValue();
        Boolean boxBoolean = Boolean.valueOf(true);
        this.primaryState.setValue(boxBoolean);
        this.secondaryState.setValue(boxBoolean);
        Intent intent = new Intent(this.context, (Class<?>) VideoEditingActivity.class);
        MiniTemplate miniTemplate = this.template;
        intent.putExtra("templateId", miniTemplate.getTemplateId());
        intent.putExtra("templateCategory", miniTemplate.getCategory());
        intent.putExtra("videoProjectType", "Template");
        intent.putExtra("isPremium", isPremium);
        this.context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
