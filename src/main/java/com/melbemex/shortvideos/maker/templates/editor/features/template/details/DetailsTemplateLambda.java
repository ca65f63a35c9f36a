/*
 * Replays a LoadMiniTemplate call whenever Compose restarts the scope. It uses the MiniTemplate,
 * pager state, position, title, configuration and click callback captured at construction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details;

import androidx.compose.foundation.pager.PagerState;

import android.content.res.Configuration;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.remote.templates.MiniTemplate;

public final class DetailsTemplateLambda implements Function2 {
    public final MiniTemplate enabled;
    public final PagerState state;
    public final int position;
    public final String title;
    public final Configuration configuration;
    public final Function0 onClick;
    /**
     * changed is the caller's changed-flag mask. defaults is a separate mask, forwarded untouched
     * as the last argument after the updated changed mask.
     */
    public final int changed;
    public final int defaults;

    public DetailsTemplateLambda(MiniTemplate miniTemplate, PagerState state, int position, String title, Configuration configuration, Function0 onClick, int changed, int defaults) {
        this.enabled = miniTemplate;
        this.state = state;
        this.position = position;
        this.title = title;
        this.configuration = configuration;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Restarts the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed gets the force bit. defaults is never altered, so the set of parameters
        // that used their defaults stays the same across restarts.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoadMiniTemplateKtKt.LoadMiniTemplate(this.enabled, this.state, this.position, this.title, this.configuration, this.onClick, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
