package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import app.remote.templates.MiniTemplate

/**
 * Builds the list key of a template from its position and id.
 */
class TemplateKeyLambda : (Int, MiniTemplate) -> String {
    /**
     * The index prefix keeps keys distinct when a templateId repeats, e.g. index 3 and id t7 give
     * "3-t7".
     */
    override fun invoke(index: Int, t: MiniTemplate): String {
        return "$index-${t.templateId}"
    }
}
