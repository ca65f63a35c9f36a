/*
 * Waits one second, then runs the callback even if cancelled meanwhile.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import kotlinx.coroutines.delay

suspend fun settleAfterSetComposition(function: () -> Unit) {
    try {
        delay(1000)
    } finally {
        function()
    }
}
