/*
 * Calls doneCount when either the state's value or isFrameSelection is true; otherwise it does
 * nothing.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.MutableState

fun ConditionalInvokeEffect(
    isFrameSelection: Boolean,
    doneCount: () -> Unit,
    outputWidth: MutableState<Boolean>
) {
    if (outputWidth.value || isFrameSelection) doneCount()
}
