/*
 * Consent presenter contract: three suspending steps that take debug parameters or an Activity,
 * plus a reset that needs only a Context.
 */
package com.quarilin.ads.consentmanagement.base

import android.app.Activity
import android.content.Context

interface CmpPresenter {
    suspend fun setDebugParameters(parameters: CmpDebugParameters)
    suspend fun prepareConsentInfo(activity: Activity)
    suspend fun presentIfRequired(activity: Activity): CmpPresentationResult
    fun reset(context: Context)
}
