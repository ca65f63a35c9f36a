/*
 * Turns a batch of text prompts into portrait PNG images with a Firebase AI image model, sending
 * one request per prompt in order. It reports only through the internal status and result flows of
 * AICreateTTINormalViewModel. Each image is brought to 1080x1920 if needed, saved under the app's
 * files directory and published as a FileSelectionModel. The first failure sets Error, clears the
 * result and stops the run, while coroutine cancellation is always passed on.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import android.content.Context
import android.graphics.Bitmap
import com.google.firebase.Firebase
import com.google.firebase.ai.ai
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.ResponseModality
import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig
import com.melbemex.shortvideos.maker.templates.editor.R
import app.ai.cropAndScaleToPortrait
import app.media.serial.FileSelectionModel
import app.remotes.Remotes
import app.util.DebugLog
import app.util.UiUtils
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.CancellationException

// Generates one image per prompt (prompts joined with "||||") and publishes each saved file.
suspend fun startProcessingTTINormal(
    context: Context,
    model: AICreateTTINormalViewModel,
    promptsData: String
) {

    val onlyForNormalTti = "Expand this image to a full 9:16 ratio (1080x1920)." +
            "Fill the entire frame naturally by extending the background and environment." +
            "Do NOT add black bars, do NOT crop important parts, and do NOT distort the subject." +
            "Blend the extended areas seamlessly with the original style, lighting, and colors." +
            "Keep the subject centered and maintain realism."

    // Each "||||" separator adds one slot, so "cat||||dog" gives two prompts and text with no
    // separator gives a single slot.
    val slots = promptsData.split("||||")
    val totalSlots = slots.size

    try {
        slots.forEachIndexed { slotIndex, prompt ->
            if (totalSlots > 1) {
                // With several prompts, the status returns to Loading before each one, replacing
                // the previous AllCompleted. The 50 ms suspension gives collectors time to see it,
                // since a StateFlow keeps only its latest value.
                model._statusState.value = BackgroundRemovalState.Loading
                kotlinx.coroutines.delay(50)
            }

            // The position is 1-based, so the second of three prompts posts GenerateFirstFrame(2,
            // 3).
            model._statusState.value = BackgroundRemovalState.GenerateFirstFrame(slotIndex + 1, totalSlots)

            DebugLog.write("AI_NORMAL_TTI_LOG", "Step 2: Generating first frame with Imagen with\n\nAI Prompt+ AI Post Instruction: $prompt+$onlyForNormalTti\n\n Validation Prompt: validationPrompt, Remotes.ai_image_generation_models: ${Remotes.imageModel}")
            // A client is built for each prompt, reading the model name from Remotes each time,
            // and is asked to answer with an image only.
            val imageModel = Firebase.ai(backend = GenerativeBackend.googleAI()).generativeModel(
                modelName = Remotes.imageModel,
                generationConfig = generationConfig {
                    responseModalities = listOf(ResponseModality.IMAGE)
                }
            )

            val imageRequest = content { text("$prompt $onlyForNormalTti") }

            val startTime = System.currentTimeMillis()
            DebugLog.write("AI_NORMAL_TTI_LOG", "Request sent, model='${Remotes.imageModel}'")

            // A failed request ends the whole run with frame_generation_failed
            val bitmap = try {
                // Any exception here other than cancellation, which is rethrown, sets Error, clears
                // the result and returns. Remaining prompts are skipped.
                val imageResponse = imageModel.generateContent(imageRequest)
                val duration = System.currentTimeMillis() - startTime

                DebugLog.write("AI_NORMAL_TTI_LOG", "Response in ${duration}ms, candidates=${imageResponse.candidates.size}, blockReason=${imageResponse.promptFeedback?.blockReason}, finishReason=${imageResponse.candidates.firstOrNull()?.finishReason}, parts=${imageResponse.candidates.firstOrNull()?.content?.parts?.map { it::class.qualifiedName }}, text=${imageResponse.text}")

                // An empty candidate list makes first() throw, and the catch below turns that into
                // frame_generation_failed. Candidates with no ImagePart give null instead.
                imageResponse.candidates.first().content.parts
                    .filterIsInstance<ImagePart>()
                    .firstOrNull()?.image
            } catch (e: Exception) {
                val duration = System.currentTimeMillis() - startTime
                DebugLog.writeDebug("AI_NORMAL_TTI_LOG", "Imagen generation failed after ${duration}ms: ${e::class.simpleName}: ${e.message}-->${e.stackTraceToString()}")
                if (e is CancellationException) {
                    DebugLog.writeDebug("AI_NORMAL_TTI_LOG", "CancellationException failed: ${e.message}")
                    throw e
                }
                model._statusState.value = BackgroundRemovalState.Error(UiUtils.getStringRes(R.string.frame_generation_failed))
                model._resultState.value = null
                // forEachIndexed is inline, so this return leaves startProcessingTTINormal itself
                // and the completion log is skipped.
                return
            }

            // A null here means the model answered without an image, for example with text only,
            // and it ends the run the same way a failed request does.
            if (bitmap == null) {
                DebugLog.writeDebug("AI_NORMAL_TTI_LOG", "No ImagePart in response -> frame_generation_failed")
                model._statusState.value = BackgroundRemovalState.Error(UiUtils.getStringRes(R.string.frame_generation_failed))
                model._resultState.value = null
                return
            }
            DebugLog.write("AI_NORMAL_TTI_LOG", "First frame generated: ${bitmap.width}x${bitmap.height}")

            // Only an exact 1080x1920 image is kept as it is; a 1024x1024 reply, for example, goes
            // through cropAndScaleToPortrait.
            val finalBitmap = if (bitmap.width != 1080 || bitmap.height != 1920) {
                bitmap.cropAndScaleToPortrait()
            } else {
                bitmap
            }
            DebugLog.write("AI_NORMAL_TTI_LOG", "Scaling frame generated: ${finalBitmap.width}x${finalBitmap.height}")

            val firstFrameDir = File(context.filesDir, "MelbemexAi/Images")
            firstFrameDir.mkdirs()
            val firstFrameFile = File(firstFrameDir, "Ai_${System.currentTimeMillis()}.png")

            // use closes the stream even if compress throws. PNG is lossless, so the quality value
            // 90 has no effect.
            FileOutputStream(firstFrameFile).use { out ->
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
            }

            DebugLog.write("AI_NORMAL_TTI_LOG", "First frame saved to: ${firstFrameFile.absolutePath}")

            val resultFile = FileSelectionModel(
                stableId = UUID.randomUUID().toString(),
                uriDuration = 3.0,
                uriStartTime = 0.0,
                uriString = "file://${firstFrameFile.absolutePath}",
                path = firstFrameFile.absolutePath,
                fileType = "Image"
            )

            // Each finished prompt posts AllCompleted again and replaces the previous result with
            // its own single file, so collectors receive the images one at a time.
            model._statusState.value = BackgroundRemovalState.AllCompleted
            model._resultState.value = resultFile
        }
        DebugLog.write("AI_NORMAL_TTI_LOG", "AI Processing completed successfully!")
    } catch (e: Exception) {
        // Errors that the per-request catch does not handle, such as a failed file write, land
        // here. Cancellation is passed on, and a missing message falls back to unknown_error.
        if (e is CancellationException) throw e
        DebugLog.writeDebug("AI_NORMAL_TTI_LOG", "AI Processing failed, ${e::class.simpleName}: ${e.message}")
        model._statusState.value = BackgroundRemovalState.Error(e.message ?: UiUtils.getStringRes(R.string.unknown_error))
        model._resultState.value = null
    }
}
