/*
 * Runs one AI video-generation job from inside a single suspend call. It optionally cuts the
 * background out of a chosen image, then asks a Firebase AI model for a portrait first frame and
 * saves that frame as a PNG. It uploads the frame with the prompt, polls the server job until a
 * video is ready, downloads the video and reads its duration. Progress goes out through the view
 * model's statusState and the finished FileSelectionModel goes to resultState; each failure path
 * sets an Error status and a null result. The cut-out bitmap and the saved frame file are written
 * into the caller's Ref holders, so the caller can read them after the run.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel

import aitools.cropAndScaleToPortrait
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.zalvono.ModelInstaller
import com.google.firebase.ai.FirebaseAI
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.ResponseModality
import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig
import device.DeviceInfo
import app.media.effects.BitmapLoader
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.media.serial.FileSelectionModel
import app.remotes.Remotes
import app.ai.models.RunpodResponseModelNew
import util.ApiConstants
import app.util.DebugLog
import app.util.UiUtils

/**
 * Holds the inputs of one run. bitmapRef and fileRef are shared mutable holders that invoke writes
 * into, so the caller sees the cut-out bitmap and the saved frame file even when the run later
 * fails.
 */
internal class StartProcessingRunpodCoroutine(
  private val item: FileSelectionModel?,
  private val context: Context,
  private val viewModel: AICreateRunpodViewModel,
  private val bitmapRef: Ref.ObjectRef<Bitmap?>,
  private val prompt: String,
  private val fileRef: Ref.ObjectRef<File?>,
) {
  /**
   * Returns nothing; callers learn the outcome only from statusState and resultState. Cancellation
   * is rethrown rather than turned into an Error state, so the calling coroutine's cancellation
   * still propagates.
   */
  suspend operator fun invoke() {
    try {
      // With no item, bitmapRef is not written here, and the prompt below attaches whatever bitmap
      // it already holds.
      if (item != null) {
        DebugLog.info("AI_CREATE_RP_LOG", "AI Processing Started for file: " + item.path)
        val modelInstaller = ModelInstaller(context)
        // The RemoveBackground status is set before the image is loaded, so the UI shows this step
        // for the loading and model check too.
        viewModel.statusState.value = AiProcessingState.RemoveBackground()
        DebugLog.info("AI_CREATE_RP_LOG", "Step : Loading original image from URI")

        val uri = Uri.parse(item.uri)
        val originalBitmap = BitmapLoader.loadBitmap(context, uri, "Image")
        if (originalBitmap == null) {
          DebugLog.error("AI_CREATE_RP_LOG", "Failed to load original bitmap")
          viewModel.statusState.value = AiProcessingState.Error("Error loading image")
          viewModel.resultState.value = null
          return
        }

        DebugLog.info(
          "AI_CREATE_RP_LOG", "Original image loaded: ${originalBitmap.getWidth()}x${originalBitmap.getHeight()}"
        )
        // The model's readiness is only checked here, not prepared; if it is not ready the run
        // stops before any network call.
        if (!modelInstaller.isModelReady()) {
          DebugLog.error("AI_CREATE_RP_LOG", "Background remover model not ready")
          viewModel.statusState.value = AiProcessingState.Error(UiUtils.getString(2131952723))
          viewModel.resultState.value = null
          return
        }

        DebugLog.info("AI_CREATE_RP_LOG", "Removing background...")
        // The synchronous removal runs on Dispatchers.Default to keep this CPU work off the
        // caller's thread. Its result becomes the image part of the prompt and is also published
        // for preview.
        bitmapRef.element = withContext(Dispatchers.Default) {
          modelInstaller.removeBackgroundSync(originalBitmap)
        }
        viewModel.processedBitmapState.value = bitmapRef.element
      } else {
        DebugLog.info("AI_CREATE_RP_LOG", "AI Processing Started with NO image (Text-only prompt)")
      }

      viewModel.statusState.value = AiProcessingState.GenerateFirstFrame()

      DebugLog.info(
        "AI_RUNPOD_LOG",
        "Step: Generating first frame with Imagen with\n\nAI Prompt $prompt+\n\n Validation Prompt: validationPrompt, Remotes.ai_image_generation_models: ${Remotes.getImageModel()}"
      )
      // Asking for both IMAGE and TEXT modalities lets the reply mix parts; only the first image
      // part is used below.
      val generativeModel = FirebaseAI.getInstance(backend = GenerativeBackend.googleAI()).generativeModel(
        modelName = Remotes.getImageModel(),
        generationConfig = generationConfig {
          responseModalities = listOf(ResponseModality.IMAGE, ResponseModality.TEXT)
        }
      )

      // The fixed instructions are appended straight after the user's prompt, and the combined
      // text is sent with the optional image.
      val imagePrompt = prompt +
          "Expand this image to a full 9:16 ratio (1080x1920)." +
          "Fill the entire frame naturally by extending the background and environment." +
          "Do NOT add black bars, do NOT crop important parts, and do NOT distort the subject." +
          "Blend the extended areas seamlessly with the original style, lighting, and colors." +
          "Keep the subject centered and maintain realism."
      // The image part, when present, goes before the text in the same content block.
      val promptContent = content {
        bitmapRef.element?.let { image(it) }
        text(imagePrompt)
      }

      // Any failure of this request ends the run here; cancellation is rethrown. first() throws when
      // there are no candidates, which also lands in this catch. A response with no image part
      // yields null.
      var firstFrame: Bitmap? = try {
        val response = generativeModel.generateContent(promptContent)
        response.candidates.first().content.parts.filterIsInstance<ImagePart>().firstOrNull()?.image
      } catch (e: Exception) {
        DebugLog.error("AI_RUNPOD_LOG", "Imagen generation failed: " + e.message + "-->" + e.stackTraceToString())
        if (e is CancellationException) {
          DebugLog.error("AI_RUNPOD_LOG", "CancellationException failed: " + e.message)
          throw e
        }
        viewModel.statusState.value = AiProcessingState.Error(UiUtils.getString(2131952426))
        viewModel.resultState.value = null
        return
      }

      // Reached when the reply has candidates but none of its parts is an image.
      if (firstFrame == null) {
        DebugLog.error("AI_RUNPOD_LOG", "First frame bitmap not generated")
        viewModel.statusState.value = AiProcessingState.Error(UiUtils.getString(2131952426))
        viewModel.resultState.value = null
        return
      }

      DebugLog.info("AI_RUNPOD_LOG", "First frame generated: ${firstFrame.getWidth()}x${firstFrame.getHeight()}")
      // Only an exact 1080x1920 frame skips the resize. For example, a 1024x1024 reply goes
      // through cropAndScaleToPortrait, and the size it returns is logged next.
      if (firstFrame.getWidth() != 1080 || firstFrame.getHeight() != 1920) {
        firstFrame = cropAndScaleToPortrait(firstFrame)
      }
      DebugLog.info("AI_RUNPOD_LOG", "Scaling frame generated: ${firstFrame.getWidth()}x${firstFrame.getHeight()}")

      // mkdirs creates the folder on first use and leaves an existing one alone. The millisecond
      // timestamp gives each run its own file name, and fileRef exposes this file to the caller.
      val imagesDir = File(context.filesDir, "MelbemexAi/Images")
      imagesDir.mkdirs()
      fileRef.element = File(imagesDir, "Ai_" + System.currentTimeMillis() + ".png")
      // The PNG written here is what gets uploaded; Android ignores the quality value for PNG.
      FileOutputStream(fileRef.element).use { firstFrame.compress(Bitmap.CompressFormat.PNG, 80, it) }

      viewModel.statusState.value = AiProcessingState.Uploading()
      DebugLog.info("AI_CREATE_RP_LOG", "Step: Uploading to server")
      // The device id and platform travel in the query string, while the prompt and image go in
      // the multipart body.
      val generateUrl = ApiConstants.baseUrl() +
          "v3/ai-templates/generate?device_id=" + DeviceInfo.deviceId + "&platform=android"
      DebugLog.info("AI_CREATE_RP_LOG", "POST URL: $generateUrl")
      // The body is read as a String and decoded by hand below, so a non-JSON reply throws at
      // decoding and lands in the outer catch.
      val startBody = viewModel.apiClient.post(generateUrl) {
        setBody(MultiPartFormDataContent(formData {
          append("prompt", prompt)
          fileRef.element?.let { file ->
            append("image", file.readBytes(), Headers.build {
              append(HttpHeaders.ContentType, "image/png")
              append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"")
            })
          }
        }))
      }.body<String>()

      DebugLog.info("AI_CREATE_RP_LOG", "Server response body: $startBody")
      // ignoreUnknownKeys lets extra server fields through without failing the decode; the same
      // parser is reused for every poll.
      val json = Json { ignoreUnknownKeys = true }
      val startResponse = json.decodeFromString(RunpodResponseModelNew.serializer(), startBody)
      // A status of false or a missing status both count as failure here.
      if (startResponse.status != true) {
        val failureMessage = startResponse.message ?: UiUtils.getString(2131953350)
        DebugLog.error("AI_CREATE_RP_LOG", "Server reported failure: $failureMessage")
        viewModel.statusState.value = AiProcessingState.Error(UiUtils.getString(2131953088))
        viewModel.resultState.value = null
        return
      }
      // The status URL is only checked for presence; polling builds its own URL from the job id.
      if (startResponse.statusUrl.isNullOrEmpty()) {
        DebugLog.error("AI_CREATE_RP_LOG", "No status URL returned for polling")
        viewModel.statusState.value = AiProcessingState.Error("Invalid server response: No status URL")
        viewModel.resultState.value = null
        return
      }

      DebugLog.info("AI_CREATE_RP_LOG", "Job started. ID: " + startResponse.jobId + ". Polling in 45s...")
      // The first poll waits 45 s, giving the server time to start the job.
      delay(45000L)

      // Poll the job status until the server reports a finished video, a failure or the attempt limit
      var jobResponse = startResponse
      // attempt rises only in the still-processing branch, so it counts the polls that have been
      // answered with an unfinished job.
      var attempt = 1
      var videoUrl: String? = null
      while (videoUrl == null) {
        val pollUrl = ApiConstants.baseUrl() + "v3/ai-templates/job-status/" + jobResponse.jobId + "?platform=android"
        DebugLog.info("AI_CREATE_RP_LOG", "Polling attempt $attempt for job status")
        val pollBody = viewModel.apiClient.get(pollUrl).body<String>()
        DebugLog.info("AI_CREATE_RP_LOG", "Poll response: $pollBody")
        val pollResponse = json.decodeFromString(RunpodResponseModelNew.serializer(), pollBody)
        DebugLog.info("AI_CREATE_RP_LOG", "Parsed poll response: $pollResponse, status: ${pollResponse.status}")

        // Only an explicit false stops here; a missing status falls through to the job-status
        // checks. The cancel request's response is not read.
        if (pollResponse.status == false) {
          val pollingError = pollResponse.message ?: "Polling failed"
          DebugLog.error("AI_CREATE_RP_LOG", "Polling error: $pollingError")
          viewModel.apiClient.post(ApiConstants.baseUrl() + "v3/ai-templates/cancel/" + pollResponse.jobId)
          viewModel.statusState.value = AiProcessingState.Error(pollingError)
          viewModel.resultState.value = null
          return
        }
        // The tenth poll ends the run and cancels the job unless it reports the job completed.
        // With the 45 s wait and 15 s between polls, that poll comes
        // about 45 + 9 × 15 = 180 s after the upload, plus request time.
        if (attempt == 10 && pollResponse.data?.status != "completed") {
          DebugLog.error("AI_CREATE_RP_LOG", "Job failed on server with $attempt")
          viewModel.apiClient.post(ApiConstants.baseUrl() + "v3/ai-templates/cancel/" + pollResponse.jobId)
          viewModel.statusState.value = AiProcessingState.Error(UiUtils.getString(2131953381))
          viewModel.resultState.value = null
          return
        }

        // Any status other than completed or failed, including a missing one, counts as still
        // processing and waits another 15 s.
        val jobStatus = pollResponse.data?.status
        if (jobStatus == "completed") {
          videoUrl = pollResponse.data?.videoUrl
          if (videoUrl == null) {
            DebugLog.error("AI_CREATE_RP_LOG", "Job completed but no video URL found")
            viewModel.apiClient.post(ApiConstants.baseUrl() + "v3/ai-templates/cancel/" + pollResponse.jobId)
            viewModel.statusState.value = AiProcessingState.Error(UiUtils.getString(2131952510))
            viewModel.resultState.value = null
            return
          }
        } else if (jobStatus != "failed") {
          DebugLog.info("AI_CREATE_RP_LOG", "Job still processing. Waiting 15s...")
          delay(15000L)
          attempt++
        } else {
          DebugLog.error("AI_CREATE_RP_LOG", "Job failed on server")
          viewModel.apiClient.post(ApiConstants.baseUrl() + "v3/ai-templates/cancel/" + pollResponse.jobId)
          viewModel.statusState.value = AiProcessingState.Error(UiUtils.getString(2131953381))
          viewModel.resultState.value = null
          return
        }
        // The next poll uses the job id from this response rather than from the start response.
        jobResponse = pollResponse
      }

      DebugLog.info("AI_CREATE_RP_LOG", "Video URL extracted: $videoUrl")
      viewModel.statusState.value = AiProcessingState.DownloadingVideo()
      // The whole video is held in memory as one byte array before it is written, using the
      // separate download client.
      val videoBytes = viewModel.downloadClient.get(videoUrl).body<ByteArray>()

      val videosDir = File(context.filesDir, "MelbemexAi/Videos")
      videosDir.mkdirs()
      // The file name is the text after the URL's last slash: for example, a URL ending in
      // /out/abc.mp4 gives abc.mp4. writeBytes replaces any existing file with the same name.
      val videoFile = File(videosDir, videoUrl.substringAfterLast("/"))
      videoFile.writeBytes(videoBytes)
      DebugLog.info("AI_CREATE_RP_LOG", "Video saved directly (Image-to-Video) to: " + videoFile.name)
      // An empty download still creates a file, so its length is checked as well as its existence.
      if (!videoFile.exists() || videoFile.length() == 0L) {
        DebugLog.error("AI_CREATE_RP_LOG", "Video file not saved correctly at " + videoFile.path)
        viewModel.statusState.value = AiProcessingState.Error(UiUtils.getString(2131952373))
        viewModel.resultState.value = null
        return
      }

      // Falls back to 5 seconds when the duration cannot be read
      var durationMs = 0L
      val retriever = MediaMetadataRetriever()
      try {
        retriever.setDataSource(videoFile.path)
        val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        if (durationText != null) {
          // A missing duration key leaves 0, while text that is not a number throws
          // NumberFormatException and takes the 5000 ms fallback.
          durationMs = durationText.toLong()
        }
      } catch (e: Exception) {
        DebugLog.error("AI_CREATE_RP_LOG", "Error extracting metadata: " + e.message)
        durationMs = 5000L
      } finally {
        try {
          // Release runs in finally so the retriever is freed on both paths, and an error from
          // release cannot hide the duration already read.
          retriever.release()
        } catch (e: Exception) {
          // release failures are ignored
        }
      }

      DebugLog.info(
        "AI_CREATE_RP_LOG", "Final video saved: " + videoFile.absolutePath + ", duration: " + durationMs + "ms"
      )
      val videoUri = "file://" + videoFile.absolutePath
      // The duration is passed in seconds as a Double: for example, 7500 ms becomes 7.5.
      val result = FileSelectionModel("Video", videoFile.absolutePath, videoUri, durationMs / 1000.0)
      // Completed is set and the generation time is recorded before the result is published, so an
      // observer of resultState already sees the finished status.
      viewModel.statusState.value = AiProcessingState.Completed
      viewModel.updateLastGenerationTime(System.currentTimeMillis())
      viewModel.resultState.value = result
      DebugLog.info("AI_CREATE_RP_LOG", "AI Processing completed successfully!")
    } catch (e: Exception) {
      // Network, JSON and file errors from any step end here as an Error state that carries the
      // exception message, or a fallback string when the message is null.
      if (e is CancellationException) throw e
      DebugLog.error("AI_CREATE_RP_LOG", "AI Processing failed: " + e.message)
      viewModel.statusState.value = AiProcessingState.Error(e.message ?: UiUtils.getString(2131953349))
      viewModel.resultState.value = null
    }
  }
}
