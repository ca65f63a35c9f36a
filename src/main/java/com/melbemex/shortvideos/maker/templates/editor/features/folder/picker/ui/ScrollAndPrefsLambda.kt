package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.SharedPreferences
import inapp.BillingInfo

/**
 * caseIndex picks the behaviour. 0 starts a scroll effect, and any other value writes BillingInfo
 * into the editor. Arguments are cast unchecked, so a wrong type throws.
 */
class ScrollAndPrefsLambda(
    private val caseIndex: Int,
    private val owner: Any?,
    private val extra: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val coroutineScope = owner as Re.I_2
                val listState = extra as L.Q_2
                val offset = value as Float
                // Launches the scroll effect with the default context and start mode
                Re.h_2.c(coroutineScope, null, null, AnimateScrollBackEffect(listState, offset), 3)
            }

            else -> {
                // This only puts the string. Committing or applying the editor is left to the
                // caller.
                val json: of.c_2 = owner as of.t_2
                val info = extra as BillingInfo
                (value as SharedPreferences.Editor).putString(
                    "billing_capability",
                    json.c(BillingInfo.serializer(), info),
                )
            }
        }
        return Unit
    }
}
