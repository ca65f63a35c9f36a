/*
 * Gathers the identifying fields of a loaded MiniTemplate into one summary string, along with the
 * required coin count and the slot totals.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ai.models.AiPromptSlot
import app.remote.templates.MiniTemplate

class LoadAiTemplateLogger(
    private val template: MiniTemplate,
    private val requiredCoins: String,
    private val slots: SnapshotStateList<AiPromptSlot>,
    private val grouped: List<List<AiPromptSlot>>
) {

    /**
     * Example: five slots arranged in two groups give totalSlots->5 and totalGrouped:2 in the
     * summary.
     */
    fun run() {

        val id = template.templateId
        val title = template.title
        val templateCoins = template.coins

        // Summary of the loaded template; the message is built but not written anywhere.
        "id:$id, title:$title, templateCoins:$templateCoins, requiredCoins:$requiredCoins, totalSlots->${slots.size}, totalGrouped:${grouped.size}"
    }
}
