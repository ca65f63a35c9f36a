/*
 * Logs, under a fixed recompose tag, that a template item was recomposed, with at most the first
 * eight characters of its id and its selected flag.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import app.remote.templates.MiniTemplate;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TemplateRecomposeLogger implements Function0 {
    public final boolean $isSelected;
    public final MiniTemplate $item;

    public TemplateRecomposeLogger(MiniTemplate item, boolean isSelected) {
        this.$item = item;
        this.$isSelected = isSelected;
    }

    @Override
    public final Object invoke() {
        String shortId;
        String templateId = this.$item.getTemplateId();
        String tag = "AUTOCUT_RECOMPOSE";
        // A null id is logged as the text null. For example, the id abcdef123456 is logged as
        // abcdef12, and a shorter id is logged whole.
        if (templateId != null) {
            shortId = kotlin.text.StringsKt.take(templateId, 8);
        } else {
            shortId = null;
        }
        DebugLog.write(tag, "TemplatesItem " + shortId + " recomposed (selected=" + this.$isSelected + ")");
        return Unit.INSTANCE;
    }
}
