/*
 * Turns one picked image into an AI-generated video and reports progress through three state flows
 * that a screen observes. The pipeline runs in order, and any step can stop it. It loads the
 * bitmap and removes the background on the device. It then asks a Firebase AI text model to name
 * the subject, checks that name against the allowed categories, and has an image model draw a
 * first frame. That frame is saved as a PNG and uploaded to the backend, which starts a job. The
 * code polls the job until a video URL appears, downloads the video, reads its duration and
 * rewrites the caller's `FileSelectionModel` to point at it. Every failure path sets `Error` and
 * clears the result, so `resultFileView` is non-null only after `AllCompleted`.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ai.ImageTextContentBuilder
import app.ai.ImageTextContentBuilderAlt
import app.ai.PngFilePartBuilder
import app.ai.cropAndScaleToPortrait
import app.ai.models.RunpodResponseModelNew
import app.api.Constants
import app.zalvono.ModelInstaller
import app.zalvono.removeBackground
import app.media.effects.BitmapLoader
import app.media.serial.FileSelectionModel
import app.remotes.Remotes
import app.util.AppSettings
import app.util.DebugLog
import app.util.UiUtils
import com.google.firebase.Firebase
import com.google.firebase.ai.ai
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.ResponseModality
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * The `StateFlow` properties are read-only views over private mutable flows, so only this class
 * changes them. The two Ktor clients live as long as the view model and are closed in `onCleared`.
 */
class AIRunpodViewModel : BaseViewModel(), KoinComponent {

    /**
     * Moves through `RemoveBackground`, `VerifyCategory`, `GenerateFirstFrame`,
     * `SendServerRequest` and `DownloadVideo`, and ends in either `AllCompleted` or `Error`.
     */
    private val _uiState = MutableStateFlow<AiTaskState>(AiTaskState.Loading)
    val uiStateView: StateFlow<AiTaskState> = _uiState

    /**
     * Stays null until the whole pipeline succeeds. It then holds the same `selectedFile` instance
     * that was passed in, after that object has been rewritten in place.
     */
    private val _resultFile = MutableStateFlow<FileSelectionModel?>(null)
    val resultFileView: StateFlow<FileSelectionModel?> = _resultFile

    /**
     * Gets the background-removed bitmap as soon as removal finishes, so the UI can show it during
     * the later slow steps. Error paths do not clear it; only the next `startProcessingRunpod`
     * call resets it.
     */
    private val _previewBitmap = MutableStateFlow<Bitmap?>(null)
    val previewBitmapView: StateFlow<Bitmap?> = _previewBitmap

    /**
     * Used for the upload, the status polls and `cancelJob`. The responses here are read as
     * `String` and decoded by hand, so the `ContentNegotiation` setup does not decide how they are
     * parsed.
     */
    private val apiClient = HttpClient {
        install(ContentNegotiation) {
            json(Json {
                ignoreUnknownKeys = true
            })
        }
    }

    /**
     * Has no plugins because it only fetches the raw video bytes.
     */
    private val downloadClient = HttpClient {}

    /**
     * Resets all three flows on the calling thread before launching. Observers therefore see
     * `Loading` and null results at once, even though the work starts later on the IO dispatcher.
     */
    fun startProcessingRunpod(
        context: Context,
        templateName: String,
        aiAllowedCategories: List<String>?,
        validationPrompt: String,
        aiPrompt: String,
        aiPostInstruction: String,
        selectedFile: FileSelectionModel
    ) {
        _uiState.value = AiTaskState.Loading
        _resultFile.value = null
        _previewBitmap.value = null

        // The coroutine is bound to `viewModelScope`, so it is cancelled when the view model is
        // cleared. Each `delay` below is a cancellation point.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                DebugLog.write("AI_RUNPOD_LOG", "AI Processing Started for file: ${selectedFile.path}")

                // A new `ModelInstaller` is built for each run. Its `checkAvailability()` result
                // gates the whole pipeline; if it returns false, the outer `else` branch reports
                // that the model is not ready.
                val zalvoNoModel = ModelInstaller(context, viewModelScope)
                _uiState.value = AiTaskState.RemoveBackground()

                // 1. Load original image
                DebugLog.write("AI_RUNPOD_LOG", "Step 1: Loading original image from URI")
                // A null frame ends the run with a literal, non-localized message, unlike the
                // resource strings used elsewhere.
                val originalBitmap = BitmapLoader.loadFrame(
                    context,
                    Uri.parse(selectedFile.uriString),
                    "Image"
                ) ?: run {
                    DebugLog.writeDebug("AI_RUNPOD_LOG", "Failed to load original bitmap")
                    _uiState.value = AiTaskState.Error("Error loading image")
                    _resultFile.value = null
                    return@launch
                }
                DebugLog.write("AI_RUNPOD_LOG", "Original image loaded: ${originalBitmap.width}x${originalBitmap.height}")

                // 2. Background Removal
                if (zalvoNoModel.checkAvailability()) {
                    DebugLog.write("AI_RUNPOD_LOG", "Removing background...")
                    val processedBitmap: Bitmap = withContext(Dispatchers.IO) {
                        removeBackground(originalBitmap, context)
                    }
                    // Published before the category check, so the user sees the cut-out while the
                    // model is being asked.
                    _previewBitmap.value = processedBitmap

                    // 3. Validate Category
                    _uiState.value = AiTaskState.VerifyCategory()
                    DebugLog.write("AI_RUNPOD_LOG", "Step 2: Validating category with Gemini")
                    val generativeModel = Firebase.ai.generativeModel(
                        Remotes.textModel
                    )

                    // The builder object is cast to the `Content.Builder` receiver lambda type. If
                    // it does not implement that function type, the cast throws, and the outer
                    // catch reports `unknown_error`.
                    val response = generativeModel.generateContent(
                        content(
                            init = ImageTextContentBuilder(
                                processedBitmap,
                                validationPrompt
                            ) as Content.Builder.() -> Unit
                        )
                    )

                    val responseText = response.text ?: ""
                    DebugLog.write("AI_RUNPOD_LOG", "Gemini raw response: $responseText")
                    // Normalizes the answer for matching. For example, a raw answer "Dog\n"
                    // becomes "dog".
                    val category = responseText.trim().lowercase(Locale.ROOT)
                    DebugLog.write("AI_RUNPOD_LOG", "Detected category: $category for with $aiAllowedCategories $templateName")

                    // Matching is a case-insensitive substring test in both directions. With
                    // "dog", an allowed entry "dogs" matches because it contains "dog"; "animal"
                    // does not match. A null or empty list never matches.
                    val isValid = aiAllowedCategories?.any { allowed ->
                        category.contains(allowed, ignoreCase = true) || 
                        allowed.contains(category, ignoreCase = true)
                    } ?: false

                    if (!isValid) {
                        DebugLog.writeDebug("AI_RUNPOD_LOG", "Invalid category detected: $category for allowed types $aiAllowedCategories")
                        // The category-specific message, which includes the detected text, is
                        // shown only when a non-empty allowed list exists to match against.
                        // Otherwise the user gets the generic message.
                        _uiState.value = AiTaskState.Error(
                            if (!aiAllowedCategories.isNullOrEmpty()) {
                                UiUtils.getFormattedString(R.string.invalid_category_message, category)
                            } else {
                                UiUtils.getStringRes(R.string.something_went_wrong_try_again_later)
                            }
                        )
                        _resultFile.value = null
                        return@launch
                    }

                    // 4. Generate First Frame
                    _uiState.value = AiTaskState.GenerateFirstFrame()
                    // The two prompt pieces are joined with one space and sent together with the
                    // cut-out image.
                    val GEMINI_FRAME_PROMPT = "$aiPrompt $aiPostInstruction"

                    DebugLog.write("AI_RUNPOD_LOG", "Step 3: Generating first frame with Imagen with\n\nAI Prompt+ AI Post Instruction: $aiPrompt+$aiPostInstruction\n\n Validation Prompt: validationPrompt, Remotes.ai_image_generation_models: ${Remotes.imageModel}")
                    // Both `TEXT` and `IMAGE` modalities are requested. The reply may mix text and
                    // image parts, and only the first image part is kept below.
                    val imagenModel = Firebase.ai(backend = GenerativeBackend.googleAI()).generativeModel(
                        modelName = Remotes.imageModel,
                        generationConfig = generationConfig {
                            responseModalities =
                                listOf(ResponseModality.TEXT, ResponseModality.IMAGE)
                        }
                    )

                    val framePromptContent = content(
                        init = ImageTextContentBuilderAlt(
                            processedBitmap,
                            GEMINI_FRAME_PROMPT
                        ) as Content.Builder.() -> Unit
                    )

                    // This is a var because it is replaced by the cropped copy below. first()
                    // throws when there are no candidates, and that lands in this catch;
                    // cancellation is rethrown.
                    var firstFrame: Bitmap? = try {
                        // Text parts are dropped by the `ImagePart` filter. If no image part
                        // exists, the result is null and the check after this try block handles
                        // it.
                        val imagenResponse = imagenModel.generateContent(framePromptContent)
                        imagenResponse.candidates
                            .first()
                            .content
                            .parts
                            .filterIsInstance<ImagePart>()
                            .firstOrNull()
                            ?.image
                    } catch (e: Exception) {
                        DebugLog.writeDebug("AI_RUNPOD_LOG", "Imagen generation failed: ${e.message}-->${e.stackTraceToString()}")
                        // Rethrown so a cancelled scope stops the coroutine instead of being shown
                        // as a generation error.
                        if (e is CancellationException) {
                            DebugLog.writeDebug("AI_RUNPOD_LOG", "CancellationException failed: ${e.message}")
                            throw e
                        }
                        _uiState.value = AiTaskState.Error(
                            UiUtils.getStringRes(R.string.first_frame_bitmap_not_generated)
                        )
                        _resultFile.value = null
                        return@launch
                    }

                    if (firstFrame == null) {
                        DebugLog.writeDebug("AI_RUNPOD_LOG", "First frame bitmap not generated")
                        _uiState.value = AiTaskState.Error(
                            UiUtils.getStringRes(R.string.first_frame_bitmap_not_generated)
                        )
                        _resultFile.value = null
                        return@launch
                    }
                    DebugLog.write("AI_RUNPOD_LOG", "First frame generated: ${firstFrame.width}x${firstFrame.height}")

                    // Only a frame that is not exactly 1080×1920 is passed to
                    // `cropAndScaleToPortrait`; for example, a 1024×1024 result is converted,
                    // while a 1080×1920 result is kept as is.
                    if(firstFrame.width != 1080 || firstFrame.height != 1920){
                        firstFrame = firstFrame.cropAndScaleToPortrait()
                    }
                    DebugLog.write("AI_RUNPOD_LOG", "Scaling frame generated: ${firstFrame.width}x${firstFrame.height}")

                    // 5. Save First Frame PNG
                    val frameDir = File(context.filesDir, "MelbemexAi/Images")
                    frameDir.mkdirs()
                    // The name is "Ai_" plus the last path segment of the source URI. For example,
                    // ".../media/42" gives "Ai_42", so picking the same source again overwrites
                    // the earlier frame.
                    val frameFile = File(frameDir, "Ai_"+selectedFile.uriString.split("/").last())
                    // PNG is lossless, so `Bitmap.compress` ignores the quality value 80.
                    frameFile.outputStream().use { firstFrame.compress(Bitmap.CompressFormat.PNG, 80, it) }
                    DebugLog.write("AI_RUNPOD_LOG", "First frame saved to: ${frameFile.absolutePath}")

                    // 6. API Polling Logic
                    _uiState.value = AiTaskState.SendServerRequest()

                    DebugLog.write("AI_RUNPOD_LOG", "Step 4: Uploading to server")
                    // The prefix comes from `AppSettings.getAppId()`, and the device id is sent as
                    // a query parameter.
                    val postUrl =
                        "${AppSettings.getAppId()}v3/ai-templates/generate?device_id=${Constants.deviceId}&platform=android"
                    DebugLog.write("AI_RUNPOD_LOG", "POST URL: $postUrl")

                    // The multipart body is built from the detected category, the template name
                    // and the saved PNG file. This is why the frame must be written to disk first.
                    val postResponse = apiClient.post(postUrl) {
                        setBody(
                            MultiPartFormDataContent(
                                formData(PngFilePartBuilder(category, templateName, frameFile) as io.ktor.client.request.forms.FormBuilder.() -> Unit)
                            )
                        )
                    }
                    val responseBody = postResponse.body<String>()
                    DebugLog.write("AI_RUNPOD_LOG", "Server response body: $responseBody")

                    // A lenient parser with `ignoreUnknownKeys` lets extra or loosely formatted
                    // fields through. A body that still fails to parse throws into the outer
                    // catch.
                    val jsonParser = kotlinx.serialization.json.Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                    // This is a `var` because each poll replaces it.
                    var statusUrlResponse = jsonParser.decodeFromString(RunpodResponseModelNew.serializer(), responseBody)

                    // A missing status counts as failure, just like `false`.
                    if (statusUrlResponse.status != true) {
                        DebugLog.writeDebug("AI_RUNPOD_LOG", "Server reported failure: ${statusUrlResponse.message ?: UiUtils.getStringRes(R.string.unknown_error)}")
                        _uiState.value = AiTaskState.Error(
                            UiUtils.getStringRes(R.string.something_went_wrong_try_again_after_few_minutes)
                        )
                        _resultFile.value = null
                        return@launch
                    }

                    val statusUrl = statusUrlResponse.statusUrl
                    // `statusUrl` serves only as this presence check; the poll address below is
                    // built from `jobId`.
                    if (statusUrl.isNullOrEmpty()) {
                        DebugLog.writeDebug("AI_RUNPOD_LOG", "No status URL returned for polling")
                        _uiState.value = AiTaskState.Error("Invalid server response: No status URL")
                        _resultFile.value = null
                        return@launch
                    }

                    DebugLog.write("AI_RUNPOD_LOG", "Job started. ID: ${statusUrlResponse.jobId}. Polling in 45s...")
                    // Gives the server a head start before the first poll.
                    delay(45_000L)

                    var videoUrl: String? = null
                    // Starts at 1, so it equals the number of the poll about to be made.
                    var retryCount = 1

                    // The loop ends only when `videoUrl` is set. Every other outcome either
                    // returns or waits 15 s and polls again.
                    while (videoUrl == null) {
                        val pollUrl = "${AppSettings.getAppId()}v3/ai-templates/job-status/${statusUrlResponse.jobId}?platform=android"
                        DebugLog.write("AI_CREATE_RP_LOG", "Polling attempt $retryCount for job status")
                        val pollResponse = apiClient.get(pollUrl).body<String>()
                        val pollResult = jsonParser.decodeFromString(RunpodResponseModelNew.serializer(), pollResponse)
                        // Later polls use the job id from the latest status response
                        statusUrlResponse = pollResult

                        // Only an explicit `false` aborts here. A null status falls through to the
                        // `data.status` checks below.
                        if(pollResult.status == false){
                            val errorMsg = pollResult.message ?: "Polling failed"
                            DebugLog.writeDebug("AI_RUNPOD_LOG", "Polling error: $errorMsg")
                            // If this cancel request throws, the outer catch runs before the next
                            // line, and the user sees `unknown_error` instead of `errorMsg`. The
                            // same holds for every other `cancelJob` call in the loop.
                            cancelJob(pollResult.jobId)
                            _uiState.value = AiTaskState.Error(errorMsg)
                            _resultFile.value = null
                            return@launch
                        }

                        // This check lets a completed job through, and otherwise at most ten polls are
                        // made. Counting from the POST, that is 45 s plus 9 × 15 s = 180 s of
                        // waiting, plus request time.
                        if(retryCount == 10 && pollResult.data?.status != "completed") {
                            DebugLog.writeDebug("AI_CREATE_RP_LOG", "Job failed on server with $retryCount")
                            cancelJob(pollResult.jobId)
                            _uiState.value = AiTaskState.Error(
                                UiUtils.getStringRes(R.string.max_retries_reached)
                            )
                            _resultFile.value = null
                            return@launch
                        }

                        // The retry cap above runs first. If the tenth poll returns "failed", the
                        // user sees `max_retries_reached`, not `job_failed_on_server`.
                        if (pollResult.data?.status == "completed") {
                            videoUrl = pollResult.data?.generatedVideoUrl
                            if (videoUrl == null) {
                                DebugLog.writeDebug("AI_RUNPOD_LOG", "Job completed but no video URL found")
                                cancelJob(pollResult.jobId)
                                _uiState.value = AiTaskState.Error(
                                    UiUtils.getStringRes(R.string.job_failed_on_server)
                                )
                                _resultFile.value = null
                                return@launch
                            }
                        } else if (pollResult.data?.status == "failed") {
                            DebugLog.writeDebug("AI_RUNPOD_LOG", "Job failed on server")
                            cancelJob(pollResult.jobId)
                            _uiState.value = AiTaskState.Error(
                                UiUtils.getStringRes(R.string.job_failed_on_server)
                            )
                            _resultFile.value = null
                            return@launch
                        } else {
                            // Still processing, wait and retry
                            DebugLog.write("AI_RUNPOD_LOG", "Job still processing. Waiting 15s...")
                            // Covers any other status, including a null `data` or a "processing"
                            // status.
                            delay(15_000L)
                            retryCount++
                        }
                    }

                    DebugLog.write("AI_RUNPOD_LOG", "Video URL extracted: $videoUrl")

                    // 7. Download Video
                    _uiState.value = AiTaskState.DownloadVideo()

                    // `videoUrl` is non-null here because of the loop condition. The whole video
                    // is held in memory as a byte array before it is written.
                    val videoBytes = downloadClient.get(videoUrl).body<ByteArray>()

                    DebugLog.write("AI_CREATE_RP_LOG", "Video downloaded: ${videoBytes.size / 1024} KB")
                    // 8. Save final video
                    val videoDir = File(context.filesDir, "MelbemexAi/Videos")
                    videoDir.mkdirs()
                    // The file name is the last URL segment. For example, ".../out/abc.mp4" gives
                    // "abc.mp4", and a repeated name overwrites the older file.
                    val videoFile = File(videoDir, videoUrl.split("/").last())
                    videoFile.writeBytes(videoBytes)

                    DebugLog.write("AI_CREATE_RP_LOG", "Video saved directly to: ${videoFile.absolutePath}")

                    // Catches a missing file or an empty download before any metadata is read.
                    if(videoFile.exists().not() || videoFile.length() == 0L){
                        DebugLog.writeDebug("AI_CREATE_RP_LOG", "Video file not saved correctly at ${videoFile.path}")
                        _uiState.value = AiTaskState.Error(
                            UiUtils.getStringRes(R.string.video_file_not_exist)
                        )
                        _resultFile.value = null
                        return@launch
                    }

                    // 9. Extract Duration
                    var durationMs = 0L
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(videoFile.absolutePath)
                        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        durationMs = durationStr?.toLong() ?: 0L
                    } catch (e: Exception) {
                        DebugLog.writeDebug("AI_CREATE_RP_LOG", "Error extracting metadata: ${e.message}")
                    } finally {
                        // Release runs even after a read failure. Errors during release are
                        // ignored so that they cannot fail a finished download.
                        try { retriever.release() } catch (e: Exception) {}
                    }

                    DebugLog.write("AI_CREATE_RP_LOG", "Final video saved: ${videoFile.absolutePath}, duration: ${durationMs}ms")

                    // Mutates the caller's object in place. The duration is stored in seconds; for
                    // example, 12345 ms becomes 12.345.
                    selectedFile.uriString = "file://${videoFile.absolutePath}"
                    selectedFile.uriDuration = durationMs / 1000.0
                    selectedFile.path = videoFile.absolutePath
                    selectedFile.fileType = "Video"
                    selectedFile.isAiGeneratedFile = true

                    // Success is reported only after `selectedFile` has been fully rewritten.
                    _uiState.value = AiTaskState.AllCompleted

                    _resultFile.value = selectedFile

                    DebugLog.write("AI_RUNPOD_LOG", "AI Processing completed successfully!")
                } else {
                    DebugLog.writeDebug("AI_RUNPOD_LOG", "Background remover model not ready")
                    _uiState.value = AiTaskState.Error(
                        UiUtils.getStringRes(R.string.background_remover_model_not_ready)
                    )
                    _resultFile.value = null
                }
            } catch (e: Exception) {
                // Any other exception, such as a network, parse, cast or file error, becomes the
                // generic `unknown_error`.
                if (e is CancellationException) throw e
                DebugLog.writeDebug("AI_RUNPOD_LOG", "AI Processing failed, ${e.message}, $${_uiState.value}")
                _uiState.value = AiTaskState.Error(
                    UiUtils.getStringRes(R.string.unknown_error)
                )
                _resultFile.value = null
            }
        }
    }

    /**
     * Sends a request to the cancel endpoint for the given job and ignores the reply. Callers
     * invoke it before setting their own `Error` state.
     */
    private suspend fun cancelJob(jobId: String?) {
        apiClient.post("${AppSettings.getAppId()}v3/ai-templates/cancel/${jobId}")
    }

    /**
     * After this, neither client can be used, so no request may start once the view model is
     * cleared.
     */
    override fun onCleared() {
        apiClient.close()
        downloadClient.close()
        super.onCleared()
    }
}
