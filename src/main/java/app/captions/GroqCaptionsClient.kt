/*
 * Turns a clip's audio into timed caption segments and rewrites caption lines through a remote
 * speech and chat service. transcribe hands off to transcribeCoroutine, which ends in
 * transcribeAudio, and toResult converts a successful response's second-based times into
 * millisecond segments. translateLyrics and romanizeLyrics share rewrite, which sends every line
 * in one chat request and maps the answers back one to one. progress is public and mutable so
 * ProgressCallback can write extraction progress into it; observers read progressFlow.
 */
package app.captions

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import app.util.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The captions' speech and language service client: a clip's extracted audio goes to its
 * OpenAI-style "audio/transcriptions" call with word timestamps asked for, and caption lines go to
 * its "chat/completions" call to be translated or romanized. The service's address is the
 * manifest's "backend_base_url" setting. [progress] runs from 0 to 1 over a transcription.
 */
class GroqCaptionsClient(val context: Context) {
    /**
     * Apart from ProgressCallback's 0.1 to 0.5 stretch, this class sets 0.9 once a transcription
     * answer arrives.
     */
    val progress = MutableStateFlow(0f)
    val progressFlow: StateFlow<Float> = progress.asStateFlow()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * One client serves every call, and reads may wait up to 180 seconds for the service's answer.
     */
    private val http = OkHttpClient.Builder().readTimeout(180, TimeUnit.SECONDS).build()
    /**
     * Read from the manifest metadata on every access and prefixed directly to the paths, so the
     * setting must end with a slash.
     */
    private val baseUrl: String
        get() = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("backend_base_url").orEmpty()

    suspend fun transcribe(stableId: String, audioUri: Uri, languageCode: String): TranscriptionResult? =
        transcribeCoroutine(stableId, this, audioUri, languageCode)

    /** Sends the audio file, trying up to [attempts] times while the service fails; a refused file is not sent again. */
    suspend fun transcribeAudio(path: String, mimeType: String, languageCode: String, key: String, attempts: Int): TranscriptionResult? =
        withContext(Dispatchers.IO) {
            val file = File(path)
            // The body is rebuilt on each attempt, so the file is read from disk again for each
            // try. Leaving out the language lets the service detect it.
            repeat(attempts) {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.name, file.asRequestBody(mimeType.toMediaType()))
                    .addFormDataPart("model", "whisper-large-v3")
                    .addFormDataPart("response_format", "verbose_json")
                    .addFormDataPart("timestamp_granularities[]", "word")
                    .addFormDataPart("timestamp_granularities[]", "segment")
                    .apply { if (languageCode != CaptionLanguage.AUTO.code) addFormDataPart("language", languageCode) }
                    .build()
                val request = Request.Builder().url(baseUrl + "audio/transcriptions")
                    .header("Authorization", "Bearer $key").post(body).build()
                try {
                    http.newCall(request).execute().use { response ->
                        val text = response.body?.string().orEmpty()
                        if (response.isSuccessful) {
                            progress.value = 0.9f
                            // Returning from withContext ends the retries.
                            return@withContext toResult(json.decodeFromString<OpenAITranscriptionResponse>(text))
                        }
                        DebugLog.write("OPENAI_SPEECH_LOG", "Transcription refused (${response.code}): $text")
                        // A 4xx answer returns null at once. Other codes and IOExceptions fall
                        // through to the next attempt, while a decode failure of a successful body
                        // propagates to the caller.
                        if (response.code in 400..499) return@withContext null
                    }
                } catch (e: IOException) {
                    DebugLog.write("OPENAI_SPEECH_LOG", "Transcription failed: ${e.message}")
                }
            }
            // Reached when every attempt failed, or when attempts is zero or less.
            null
        }

    /** One caption segment a response segment, holding the words that start within it. */
    private fun toResult(response: OpenAITranscriptionResponse): TranscriptionResult {
        val words = response.words.orEmpty()
        // Without segments, one segment is built from the first word's start to the last word's
        // end, holding the whole text.
        val segments = response.segments
            ?: listOf(OpenAISegmentInfo(0, words.firstOrNull()?.start ?: 0.0, words.lastOrNull()?.end ?: 0.0, response.text))
        val captions = ArrayList<CaptionSegment>()
        for (segment in segments) {
            // A word goes to the segment it starts in, and the end bound is exclusive: a word
            // starting at 2.5 s falls outside a 1.0–2.5 s segment. Times are truncated to
            // milliseconds, so 1.2345 s becomes 1234.
            val timed = words.filter { it.start >= segment.start && it.start < segment.end }
                .map { CaptionWordTiming(it.word.trim(), (it.start * 1000).toLong(), (it.end * 1000).toLong()) }
            val text = segment.text.trim()
            // Blank segments are dropped together with their words.
            if (text.isEmpty()) continue
            captions.add(CaptionSegment(UUID.randomUUID().toString(), text, (segment.start * 1000).toLong(),
                (segment.end * 1000).toLong(), timed, text, timed))
        }
        val language = response.language
        // The language may come as a code or an English name: "English" becomes "en", and anything
        // unmatched is kept as given.
        val code = CaptionLanguage.ALL.firstOrNull { it.code == language || it.name.equals(language, ignoreCase = true) }?.code ?: language
        return TranscriptionResult(captions, code)
    }

    suspend fun translateLyrics(segments: List<CaptionSegment>, targetLanguageCode: String, isPunctuation: Boolean): List<CaptionSegment>? {
        // A listed code becomes its English name in the prompt ("es" gives "Spanish"), and an
        // unknown code is passed as is.
        val language = CaptionLanguage.ALL.firstOrNull { it.code == targetLanguageCode }?.name ?: targetLanguageCode
        val punctuation = if (isPunctuation) "Keep punctuation." else "Use no punctuation."
        return rewrite(segments, "Translate each caption line to $language. $punctuation")
    }

    suspend fun romanizeLyrics(segments: List<CaptionSegment>, languageCode: String): List<CaptionSegment>? =
        rewrite(segments, "Write each caption line, spoken in the language '$languageCode', in Latin letters.")

    /** Asks the chat service for the lines rewritten; each keeps its segment's times, its words spread evenly over them. */
    private suspend fun rewrite(segments: List<CaptionSegment>, instruction: String): List<CaptionSegment>? =
        withContext(Dispatchers.IO) {
            val ask = ChatRequest(messages = listOf(
                ChatMessage("system", "$instruction Answer with JSON {\"segments\": [...]}, one string for each line, in order."),
                ChatMessage("user", json.encodeToString(segments.map { it.text })),
            ), response_format = ChatResponseFormat())
            val request = Request.Builder().url(baseUrl + "chat/completions")
                .header("Authorization", "Bearer YOUR_API_KEY")
                .post(json.encodeToString(ask).toRequestBody("application/json".toMediaType())).build()
            try {
                http.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@withContext null
                    val answer = json.decodeFromString<ChatResponse>(response.body?.string().orEmpty())
                    // Empty choices or malformed JSON throw here, and the catch below turns that
                    // into null.
                    val lines = json.decodeFromString<TranslatedSegmentsResponse>(answer.choices.first().message.content).segments
                    // A count mismatch gives null rather than pairing lines with the wrong
                    // timings.
                    if (lines.size != segments.size) return@withContext null
                    segments.zip(lines) { segment, line ->
                        val parts = line.split(" ").filter { it.isNotBlank() }
                        // Integer split: a 1000–2000 ms segment with three words gets step 333, so
                        // the words run 1000–1333, 1333–1666 and 1666–1999. Coercing to 1 keeps an
                        // empty line from dividing by zero, and such a line gets no words.
                        val step = (segment.endTimeMs - segment.startTimeMs) / parts.size.coerceAtLeast(1)
                        val words = parts.mapIndexed { i, w -> CaptionWordTiming(w, segment.startTimeMs + i * step, segment.startTimeMs + (i + 1) * step) }
                        // New ids are made, and the rewritten text replaces both the current and
                        // the original fields.
                        segment.copy(id = UUID.randomUUID().toString(), text = line, words = words, originalText = line, originalWords = words)
                    }
                }
            } catch (e: Exception) {
                DebugLog.write("CAPTIONS_VM_LOG", "Chat request failed: ${e.message}")
                null
            }
        }
}
