/*
 * Turns a set of selected media items into AI-generated portrait images, reporting everything
 * through the view model rather than a return value. Every item is loaded and has its background
 * removed first. Then each prompt sends all the cut-out bitmaps plus its text to a Firebase AI
 * image model. Each returned frame is fitted to portrait, saved as a PNG in app storage and
 * wrapped as a new FileSelectionModel. statusState tracks progress; resultState receives the
 * finished list or null, and any failure ends the whole run early.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.ai.cropAndScaleToPortrait
import app.zalvono.ModelInstaller
import app.zalvono.removeBackground
import app.media.effects.BitmapLoader
import app.media.serial.FileSelectionModel
import app.remotes.Remotes
import app.util.DebugLog
import app.util.UiUtils
import com.google.firebase.Firebase
import com.google.firebase.ai.ai
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.ResponseModality
import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig
import com.melbemex.shortvideos.maker.templates.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * promptText may hold several prompts joined by "||||", each producing one output image;
 * postPrompt is appended to every one of them.
 */
class StartProcessingNormalCoroutine(
    private val mediaItems: ArrayList<FileSelectionModel>,
    private val viewModel: AINormalViewModel,
    private val appContext: Context,
    private val promptText: String,
    private val postPrompt: String
) {

    /**
     * Must be called from a coroutine; it returns nothing, so callers observe statusState and
     * resultState, which are always set together on error or success.
     */
    suspend fun run() {

        val tag = "AI_NORMAL_TTI_LOG"

        try {
            // Only published after every prompt succeeds, so a partial list is never exposed.
            val finalImages = arrayListOf<FileSelectionModel>()

            DebugLog.write(tag, "AI Processing Started for ${mediaItems.size} files")


            // Set initial state
            viewModel.statusState.value =
                BackgroundRemovalState.RemoveBackground(1, mediaItems.size)

            val modelInstaller = ModelInstaller(appContext)

            // If the background-removal model cannot be loaded, nothing is processed and the run
            // ends with an Error state.
            if (!modelInstaller.loadModel()) {
                DebugLog.writeDebug(tag, "Background remover model not ready")
                viewModel.statusState.value =
                    BackgroundRemovalState.Error(UiUtils.getStringRes(R.string.error_model_not_ready))
                viewModel.resultState.value = null

                return
            }

            // Step 1: Remove backgrounds from all files
            val removedBackgroundBitmaps = mutableListOf<Bitmap>()

            // Items are processed in order and the loop stops at the first bitmap that fails to
            // load, so removedBackgroundBitmaps always matches mediaItems one to one when it
            // finishes.
            mediaItems.forEachIndexed { index, file ->

                DebugLog.write(tag, "Step 1: Processing file $index: ${file.path}")

                // Load bitmap
                val bitmap = BitmapLoader.loadFrame(
                    appContext,
                    Uri.parse(file.uriString),
                    "Image"
                )

                if (bitmap != null) {
                    // Removing background
                    val bitmapResult = withContext(Dispatchers.Default) {
                        // Background removal is CPU-bound, so it runs off the calling dispatcher
                        // while the state writes stay on the caller's context.
                        removeBackground(bitmap, appContext)
                    }

                    // Collect bg removed bitmaps
                    removedBackgroundBitmaps.add(bitmapResult)

                    // With several items, status briefly flips to Loading and waits 50 ms so that
                    // consecutive RemoveBackground values are emitted as distinct updates.
                    if (mediaItems.size > 1) {
                        viewModel.statusState.value = BackgroundRemovalState.Loading
                        delay(50)
                    }

                    if (index == 0) {
                        viewModel.errorState.value = bitmapResult
                    }

                    // Progress is 1-based: after the second of three items this reads
                    // RemoveBackground(2, 3).
                    viewModel.statusState.value =
                        BackgroundRemovalState.RemoveBackground(index + 1, mediaItems.size)

                } else {
                    DebugLog.writeDebug(tag, "Failed to load bitmap for file $index")
                    viewModel.statusState.value =
                        BackgroundRemovalState.Error(UiUtils.getStringRes(
                            2131952303) + index)
                    // A failed load clears any previous result and returns without generating
                    // anything.
                    viewModel.resultState.value = null
                    return
                }
            }


            // With no separator present, split yields a single prompt, so the loop below runs
            // once.
            val prompts = promptText.split("||||")

            // One generation request per prompt; two prompts give GenerateFirstFrame(1, 2) then
            // (2, 2) and two saved images.
            prompts.forEachIndexed { promptIndex, prompt->

                if (prompts.size > 1) {
                    viewModel.statusState.value = BackgroundRemovalState.Loading
                    delay(50)
                }

                viewModel.statusState.value =
                    BackgroundRemovalState.GenerateFirstFrame(promptIndex + 1, prompts.size)

                // Step 2: Generate first frame using Imagen
                val validationPrompt = "$prompt $postPrompt"

                DebugLog.write(
                    tag, "Step 2: Generating first frame with Imagen with\n\n" +
                            "AI Prompt+ AI Post Instruction: $prompt+${postPrompt}\n\n " +
                            "Validation Prompt: validationPrompt, " +
                            "Remotes.ai_image_generation_models: ${Remotes.imageModel}"
                )

                // The model name comes from Remotes.imageModel and is read for each prompt;
                // requesting both TEXT and IMAGE modalities lets the response carry an image part.
                val model = Firebase.ai(backend = GenerativeBackend.googleAI()).generativeModel(
                    Remotes.imageModel,
                    generationConfig {
                        responseModalities = listOf(ResponseModality.TEXT, ResponseModality.IMAGE)
                    }
                )

                //Add custom prompt
                val inputContent = content {
                    // Every background-removed image is attached to each request, ahead of the
                    // prompt text.
                    removedBackgroundBitmaps.forEach { image(it) }
                    text(validationPrompt)
                }

                val generatedImageFrame = try {
                    val response = model.generateContent(inputContent)
                    // first() throws when the response has no candidates; that lands in the catch
                    // below and becomes frame_generation_failed, while a candidate with no image
                    // part yields null instead.
                    response.candidates
                        .first()
                        .content
                        .parts
                        .filterIsInstance<ImagePart>()
                        .firstOrNull()
                        ?.image
                } catch (ex: Exception) {
                    DebugLog.writeDebug(
                        tag,
                        "Imagen generation failed: ${ex.message}-->${ex.stackTraceToString()}"
                    )

                    // Coroutine cancellation must be rethrown, otherwise the cancelled job would
                    // carry on and write an Error state.
                    if (ex is CancellationException) {
                        DebugLog.writeDebug(tag, "CancellationException failed: ${ex.message}")
                        throw ex
                    }

                    viewModel.statusState.value =
                        BackgroundRemovalState.Error(UiUtils.getStringRes(R.string.frame_generation_failed))
                    viewModel.resultState.value = null
                    return
                }

                // A text-only reply is treated as a generation failure for the whole run, not
                // skipped.
                if (generatedImageFrame == null) {
                    DebugLog.writeDebug(tag, "No ImagePart in response -> frame_generation_failed")
                    viewModel.statusState.value =
                        BackgroundRemovalState.Error(UiUtils.getStringRes(R.string.frame_generation_failed))
                    viewModel.resultState.value = null
                    return
                }

                DebugLog.write(
                    tag, "First frame generated: ${generatedImageFrame.width}x${generatedImageFrame.height}"
                )

                // Step 3: resizing bitmap generated
                val finalBitmap =
                    if (generatedImageFrame.width != 1080 || generatedImageFrame.height != 1920) {
                        // Any frame not exactly 1080x1920 is passed through
                        // cropAndScaleToPortrait; an exact match is used as is.
                        generatedImageFrame.cropAndScaleToPortrait()
                    } else generatedImageFrame

                DebugLog.write(
                    tag,
                    "Scaling frame generated: ${finalBitmap.width}x${finalBitmap.height}"
                )

                // Step 4: Save the final image to the app's AI images folder
                val aiImagesFolder = File(appContext.filesDir, "NovaclipAi/Images")
                // mkdirs creates the nested folder on first use and does nothing if it already
                // exists.
                aiImagesFolder.mkdirs()
                val fileName = "Ai_${System.currentTimeMillis()}.png"
                val outputFile = File(aiImagesFolder, fileName)

                // use closes the stream even if compress throws; Android ignores the quality value
                // for PNG.
                outputFile.outputStream().use { outputStream ->
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
                }

                DebugLog.write(tag, "First frame saved to: ${outputFile.absolutePath}")

                // The first selected item serves as a template, with identity, location, type and
                // duration replaced so the result points at the saved file as a fresh AI-generated
                // image shown for 3 seconds.
                val fileSelectionModel = mediaItems.first().copy().apply {
                    stableId = UUID.randomUUID().toString()
                    uriString = "file://${outputFile.absolutePath}"
                    uriDuration = 3.0
                    path = outputFile.absolutePath
                    fileType = "Image"
                    isAiGeneratedFile = true
                }

                finalImages.add(fileSelectionModel)
            }


            // Success
            viewModel.statusState.value = BackgroundRemovalState.AllCompleted
            // Status is set before the result, so observers see AllCompleted just ahead of the
            // list.
            viewModel.resultState.value = finalImages
            DebugLog.write(tag, "AI Processing completed successfully!")

        } catch (e: Exception) {
            // Anything unexpected, including file I/O errors, ends here with the exception message
            // or a generic string; cancellation is passed through untouched.
            if (e is CancellationException) throw e
            DebugLog.writeDebug(tag, "AI Processing failed, ${e.message}")
            viewModel.statusState.value = BackgroundRemovalState.Error(
                e.message ?: UiUtils.getStringRes(R.string.unknown_error)
            )
            viewModel.resultState.value = null
        }
    }
}
