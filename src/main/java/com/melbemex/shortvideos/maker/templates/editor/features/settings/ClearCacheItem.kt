/*
 * Shows a settings row whose subtitle is the measured image cache size, and runs a clean-up on
 * each tap. Taps alternate between trimming the newest half and clearing everything, because a
 * remembered toggle flips after each run. ClearCacheCoroutine runs the chosen task off the main
 * thread, shows a toast with the freed size, measures the cache again and then releases the busy
 * flag. The same remembered states are shared between the composable and the coroutine, and
 * launchClearCache can start the coroutine from outside a composable.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Context
import android.text.format.Formatter
import analytics.events.logUserActionOnly
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.prefs.ClearAllImageCachesTask
import app.prefs.ClearNewestHalfCachesTask
import app.prefs.ImageCacheSizeTask
import com.melbemex.shortvideos.maker.templates.editor.R
import app.preview.TitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.UiUtils.showToast

@Composable
fun ClearCacheItem() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A value of -1 means "not measured yet", and the subtitle stays hidden until the first size
    // lookup finishes.
    val cacheBytes = remember { mutableLongStateOf(-1L) }
    // This toggle picks the clean-up for the next tap: false trims the newest half and true clears
    // everything, and each run flips it.
    val isNext = remember { mutableStateOf(false) }
    val isBusy = remember { mutableStateOf(false) }
    // Because the effect is keyed on Unit, the size is measured once, on the IO dispatcher, when
    // the item enters composition.
    LaunchedEffect(Unit) {
        cacheBytes.longValue = withContext(Dispatchers.IO) { ImageCacheSizeTask(context).execute() }
    }

    val title = stringResource(R.string.settings_clear_image_cache)
    // A negative value gives a null subtitle. Otherwise the byte count becomes a short,
    // locale-formatted size.
    val subtitle = if (cacheBytes.longValue >= 0L)
        Formatter.formatShortFileSize(context, cacheBytes.longValue) else null
    TitleBar(
        R.drawable.transparent,
        title, subtitle,
        {
            // Ignore taps while a clean-up is still running
            if (!isBusy.value) {
                // The flag is set before launching so that a second tap, arriving before the
                // coroutine starts, is already ignored. The coroutine's finally block clears it.
                isBusy.value = true
                scope.launch { ClearCacheCoroutine(context, isNext, isBusy, cacheBytes) }
            }
        },
    )

}
/**
 * The toggle passed as scope decides which task runs. It is flipped only after that task returns,
 * so a task that throws leaves it unchanged.
 */
private suspend fun ClearCacheCoroutine(
    context: Context,
    scope: MutableState<Boolean>,
    isBusy: MutableState<Boolean>,
    cacheBytes: MutableLongState
) {
    @Suppress("AssignedValueIsNeverRead")
    try {
        if (scope.value) {
            logUserActionOnly("clear_cache_all")
            val freed = withContext(Dispatchers.IO) { ClearAllImageCachesTask(context).execute() }
            scope.value = false
            @Suppress("AssignedValueIsNeverRead")
            showToast(
                context,
                context.getString(R.string.toast_cache_cleared, Formatter.formatShortFileSize(context, freed)),
                true
            )
        } else {
            logUserActionOnly("clear_cache_half")
            val freed = withContext(Dispatchers.IO) { ClearNewestHalfCachesTask(context).execute() }
            scope.value = true
            @Suppress("AssignedValueIsNeverRead")
            showToast(
                context,
                context.getString(R.string.toast_cache_trimmed, Formatter.formatShortFileSize(context, freed)),
                true
            )
        }
        // The cache is measured again instead of subtracting freed, so the subtitle shows what is
        // actually left on disk.
        cacheBytes.longValue = withContext(Dispatchers.IO) { ImageCacheSizeTask(context).execute() }
    } finally {
        // This sits in finally so that a failing task or a cancellation never leaves the item
        // ignoring taps.
        isBusy.value = false
    }
}

/** Starts ClearCacheCoroutine in [scope]: AiProjectTileAction, the item's tap handler in Java form, calls it. */
fun launchClearCache(
    scope: CoroutineScope,
    context: Context,
    isNext: MutableState<Boolean>,
    cacheBytes: MutableLongState,
    isBusy: MutableState<Boolean>
) = scope.launch { ClearCacheCoroutine(context, isNext, isBusy, cacheBytes) }
