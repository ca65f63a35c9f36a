/*
 * Holds two unrelated callbacks, chosen by caseIndex. Index 0 launches AnimateScrollBackEffect for
 * a LazyListState with a Float offset inside the owner CoroutineScope. Any other index encodes a
 * BillingInfo with the owner Json and stages it on a SharedPreferences.Editor.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListState
import app.inapp.models.BillingCapability as BillingInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class ScrollAndPrefsLambda(
    private val caseIndex: Int,
    private val owner: Any?,
    private val extra: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val coroutineScope = owner as CoroutineScope
                val listState = extra as LazyListState
                val offset = value as Float
                // Launches the scroll effect with the default context and start mode
                coroutineScope.launch(block = AnimateScrollBackEffect(listState, offset))
            }

            else -> {
                val json: Json = owner as Json
                val info = extra as BillingInfo
                (value as SharedPreferences.Editor).putString(
                    "billing_capability",
                    json.encodeToString(BillingInfo.serializer(), info),
                )
            }
        }
        return Unit
    }
}
