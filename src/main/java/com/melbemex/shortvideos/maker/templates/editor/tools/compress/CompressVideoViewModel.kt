/*
 * Holds the compress screen's state in one MutableStateFlow and runs probing and compression in
 * viewModelScope. loadVideo probes the URI on the IO dispatcher and plans the output from the
 * current settings. updateSettings replans for the loaded video, and startCompression needs a URI,
 * probe result and plan before it writes a new cache file. The finished file stays in resultFile
 * and outputFile until consumeResult hands it over, discardResult deletes it, or onCleared deletes
 * it.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.compress

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import app.compress.AdGate
import app.compress.CompressEngine
import app.compress.CompressSettings
import app.compress.ResetStateAction2
import app.compress.CompressVideoUiState
import app.compress.VideoCompressor
import app.compress.VideoProbe
import app.compress.planCompression
import app.onboarding.ListLambdaDispatcher
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class CompressVideoViewModel(context: Context) : BaseViewModel(), KoinComponent {
    private val appContext: Context = context.applicationContext
    private val fileStore = VideoCompressor(appContext)
    private val mutableState: MutableStateFlow<CompressVideoUiState> =
        MutableStateFlow(value = CompressVideoUiState())

    private var compressJob: Job? = null

    fun loadVideo(uri: Uri) {
        // Skips reloading a URI whose probe succeeded; a failed or still-running probe for the
        // same URI starts again, because videoInfo is null in both cases.
        if (mutableState.value.videoUri == uri && mutableState.value.videoInfo != null) return
        mutableState.update {
            // plan is cleared along with videoInfo, so startCompression does nothing until the new
            // probe succeeds.
            it.copy(videoUri = uri,
                            videoInfo = null,
                            plan = null,
                            isLoading = true,
                            loadFailed = false)
        }

        viewModelScope.launch(Dispatchers.IO) {
            runCatching { VideoProbe.probe(appContext, uri) }.onSuccess { info ->
                mutableState.update { it.copy(videoInfo = info, isLoading = false, plan = planCompression(it.settings, info)) }
            }.onFailure {
                mutableState.update {
                    it.copy(isLoading = false,
                                    loadFailed = true)
                }
            }
        }
    }

    fun startCompression() {
        val s = mutableState.value
        val uri = s.videoUri
        val info = s.videoInfo
        val plan = s.plan
        // The request is dropped without notice while a compression is running or the probe result
        // or plan is missing.
        if (uri != null && info != null && plan != null && !s.isProcessing) {
            compressJob?.cancel()
            compressJob = viewModelScope.launch {
                mutableState.update { old ->
                    old.copy(isProcessing = true, progress = 0f, resultFile = null)
                }
                try {
                    // The timestamp in the name gives each run its own file in the cache
                    // directory.
                    val out = File(appContext.cacheDir, "compressed_${System.currentTimeMillis()}.mp4")
                    // s.settings and plan are the snapshot taken when startCompression was called,
                    // so settings changed during the run do not affect it.
                    val file = fileStore.compressVideo(uri, out, info, s.settings, plan,
                                                       ResetStateAction2(this@CompressVideoViewModel) as (CompressEngine) -> Unit,
                                                       ListLambdaDispatcher(1, this@CompressVideoViewModel) as (Float) -> Unit)
                    outputFile = file
                    mutableState.update {
                        it.copy(isProcessing = false,
                                resultFile = file)
                    }
                } catch (_: Exception) {
                    mutableState.update {
                        it.copy(isProcessing = false,
                                resultFile = null)
                    }
                }
            }
        }
    }

    fun consumeResult(): File? {
        val file = mutableState.value.resultFile
        // Ownership passes to the caller: with outputFile and resultFile both cleared, onCleared
        // will not delete the returned file.
        outputFile = null

        mutableState.update {
            it.copy(resultFile = null, adGate = AdGate.NONE)
        }
        return file
    }

    fun discardResult() {
        val file = mutableState.value.resultFile
        outputFile = null

        mutableState.update {
            it.copy(progress = 0f, resultFile = null, adGate = AdGate.NONE)
        }

        // The file is deleted on IO after the state no longer points at it; with no result,
        // nothing is deleted.
        viewModelScope.launch(Dispatchers.IO) {
            file?.delete()
        }
    }

    fun resetState() {
        // The cancelled job lands in startCompression's catch, which also clears resultFile.
        compressJob?.cancel()
        mutableState.update {
            it.copy(isProcessing = false,
                            progress = 0f)
        }
    }

    /** Applies a change of the settings and plans the output anew for the loaded video. */
    fun updateSettings(change: (CompressSettings) -> CompressSettings) {
        mutableState.update {
            val settings = change(it.settings)
            // With no probe result, the plan stays null.
            it.copy(settings = settings, plan = it.videoInfo?.let { info -> planCompression(settings, info) })
        }
    }

    fun setGate(gate: AdGate) {
        mutableState.update { it.copy(adGate = gate) }
    }

    val state: StateFlow<CompressVideoUiState> = mutableState.asStateFlow()

    /** The writable state; the engine and progress callbacks (ResetStateAction2, ListLambdaDispatcher kind 1) update it. */
    val uiState: MutableStateFlow<CompressVideoUiState> get() = mutableState

    var outputFile: File? = null
        private set

    override fun onCleared() {
        compressJob?.cancel()
        // Only a result nobody consumed is deleted, because consumeResult and discardResult clear
        // both fields first.
        val fileToDelete = if (mutableState.value.resultFile != null) outputFile else null
        outputFile = null
        fileToDelete?.let {
            // Uses a new scope because viewModelScope is already cancelled when onCleared runs.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching { it.delete() }
            }
        }
    }
}
