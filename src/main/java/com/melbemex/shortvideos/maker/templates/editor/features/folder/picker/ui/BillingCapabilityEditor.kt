package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.SharedPreferences
import app.inapp.models.BillingCapability
import kotlinx.serialization.json.Json

/**
 * Stores [capability] as JSON under billing_capability, where getBillingCapability reads it back.
 * Kind 1 is the only one the app uses.
 */
class BillingCapabilityEditor(
    private val kind: Int,
    private val json: Json,
    private val capability: BillingCapability,
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("billing_capability", json.encodeToString(BillingCapability.serializer(), capability))
    }
}
