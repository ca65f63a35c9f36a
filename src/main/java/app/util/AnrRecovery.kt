/*
 * Recovers ANRs that the system recorded in the app's process-exit history and reports each new
 * one both as an analytics event and to Crashlytics. For each ANR, readTrace loads the raw thread
 * dump and parseTrace turns the main thread's section into stack frames. Those frames become the
 * stack trace of a recorded ApplicationNotResponding exception. When the main thread looks idle or
 * absent, tracsRegex splits the dump into per-thread snapshots, and scoreThread and
 * ThreadComparator rank them so the likeliest busy threads get logged. The newest reported
 * timestamp is kept in shared preferences, so later calls skip exits that were already handled.
 */
package app.util

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import app.crash2.CrashReporter
import app.dispatch.ParamFactory
import app.tasks.ExitReasonQuery
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melbemex.shortvideos.maker.templates.editor.helpers.ApplicationNotResponding
import java.io.InputStream
import java.util.Locale

object AnrRecovery {

    /**
     * Returns silently when there is no ActivityManager or no exit reasons. The saved mark is
     * written only after the loop, so an exception partway through leaves it unchanged and those
     * ANRs are reported again on the next call.
     */
    fun reportAnrsFromExitInfo(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return
        val reasons = ExitReasonQuery.getExitReasons(activityManager, context.packageName)
        if (reasons.isEmpty()) return

        val historyPrefs = context.getSharedPreferences("anr_history", Context.MODE_PRIVATE)
        val lastReported = historyPrefs.getLong("last_reported_timestamp", 0L)
        var maxTimestamp = lastReported

        // An exit is kept only if its timestamp is strictly greater than the saved mark, so one
        // equal to it is skipped. Ascending order reports the oldest ANR first.
        val anrReasons = reasons
            .filter { it.reason == ApplicationExitInfo.REASON_ANR && it.timestamp > lastReported }
            .sortedWith(kotlin.Comparator<ApplicationExitInfo> { a, b -> compareValues(a.timestamp, b.timestamp) })
        for (info in anrReasons) {
            val traceText = readTrace(info)
            val description = info.description ?: "unknown"
            val trace = parseTrace(traceText)
            // This is true only when the exit's importance was IMPORTANCE_FOREGROUND, and both
            // sinks receive it as anr_user_perceived.
            val bgAnr = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            val exceptionWithoutMainThreadTrace = ApplicationNotResponding("System-reported ANR: $description")
            // With no parsed frames, one synthetic frame is made whose method name classifies the
            // description, and the first matching branch wins. For example, "Bg ANR: executing
            // service x" gives the prefix "bg_" and the branch "service", so the method becomes
            // "bg_service".
            exceptionWithoutMainThreadTrace.stackTrace = trace.frames.ifEmpty {
                val bgPrefix = "bg_".takeIf { description.lowercase(Locale.ROOT).startsWith("bg anr") } ?: ""
                arrayOf(
                    StackTraceElement(
                        "AnrWithoutMainThreadTrace",
                        bgPrefix + when {
                            description.lowercase(Locale.ROOT).contains("input dispatching")        -> "inputDispatching"
                            description.lowercase(Locale.ROOT).contains("broadcast of intent")      -> "broadcast"
                            description.lowercase(Locale.ROOT).contains("executing service") ||
                            description.lowercase(Locale.ROOT).contains("startforegroundservice")   -> "service"
                            description.lowercase(Locale.ROOT).contains("contentprovider")          -> "contentProvider"
                            else                                                                     -> "other"
                        },
                        null, -1,
                    )
                )
            }
            val customBundle = ParamFactory.createBundle("anr_source", "exit_info")
            // Takes the first frame that CrashReporter accepts as an app frame, or "unknown" when
            // none qualifies or nothing was parsed.
            val crashLocation = trace.frames.firstOrNull { CrashReporter.isAppFrame(it) }?.let(CrashReporter::formatFrame) ?: "unknown"
            customBundle.putString("anr_location", crashLocation)
            customBundle.putString("anr_trace", CrashReporter.formatTrace(trace.frames))
            // The top parsed frame is where the main thread stood when the dump was taken.
            customBundle.putString("anr_blocked_in", trace.frames.firstOrNull()?.let { CrashReporter.formatFrame(it) } ?: "unknown")
            customBundle.putString("anr_detail", description.take(100))
            customBundle.putString("anr_user_perceived", bgAnr.toString())
            with(CrashReporter) { customBundle.logEvent("anr_trigger_log") }

            val sharedCrashlytics = FirebaseCrashlytics.getInstance()
            sharedCrashlytics.setCustomKey("anr_source", "ApplicationExitInfo")
            sharedCrashlytics.setCustomKey("anr_description", description)
            sharedCrashlytics.setCustomKey("anr_timestamp", info.timestamp)
            sharedCrashlytics.setCustomKey("anr_importance", info.importance)
            sharedCrashlytics.setCustomKey("anr_pss_kb", info.pss)
            sharedCrashlytics.setCustomKey("anr_rss_kb", info.rss)
            sharedCrashlytics.setCustomKey("anr_user_perceived", bgAnr)
            // The synthetic frame is never used for the location; an empty parse gives "unknown".
            sharedCrashlytics.setCustomKey(
                "anr_location",
                if (trace.frames.isEmpty()) "unknown" else CrashReporter.findCrashLocation(exceptionWithoutMainThreadTrace),
            )
            sharedCrashlytics.setCustomKey("anr_trace_kind", trace.kind)
            sharedCrashlytics.setCustomKey("anr_trace_bytes", traceText.length)
            sharedCrashlytics.log("Real device ANR recovered from ApplicationExitInfo")
            // Java-kind traces already carry their frames in the recorded exception. For the
            // native, none and no_main_thread kinds, the first 2,048 raw characters are logged
            // instead.
            if (trace.kind != "java" && traceText.isNotEmpty()) {
                sharedCrashlytics.log("ANR trace head:\n" + traceText.take(2_048))
            }

            // When the main thread is idle or missing, log the most suspicious other threads.
            val mainIdle = trace.frames.firstOrNull()
                ?.methodName?.let { it.contains("nativePollOnce") || it.contains("epoll_pwait") || it.contains("epoll_wait") }
                ?: (trace.kind == "no_main_thread" || trace.kind == "none")
            // The flag is true when the top frame's method is a looper or epoll wait. With no
            // frames at all, it is true only for the no_main_thread and none kinds.
            sharedCrashlytics.setCustomKey("anr_main_idle", mainIdle)
            if (mainIdle && traceText.isNotEmpty()) {
                // Drops the main thread, listed system threads and zero-score threads, then keeps
                // the six highest scores. sortedWith is stable, so tied threads keep their dump
                // order.
                val otherThreads = tracsRegex(traceText)
                    .filter { it.name != "main" }
                    .filter { t -> !idleThreadRegex.containsMatchIn(t.name) }
                    .filter { t -> scoreThread(t) > 0 }
                    .sortedWith(ThreadComparator())
                    .take(6)
                val otherDump = buildString {
                    for (t in otherThreads) {
                        // The check runs before each thread is appended, so the last thread can
                        // overrun 16,384 characters; the take below cuts the result back to that
                        // size.
                        if (length > 16_384) break
                        append(t.header)
                        append('\n')
                        for (frame in t.frames) {
                            append("  ")
                            append(frame)
                            append('\n')
                        }
                        append('\n')
                    }
                }.take(16_384)
                if (otherDump.isNotEmpty()) {
                    sharedCrashlytics.log("ANR other threads (main idle/missing) [U-13]:\n$otherDump")
                }
            }

            sharedCrashlytics.recordException(exceptionWithoutMainThreadTrace)

            if (info.timestamp > maxTimestamp) {
                maxTimestamp = info.timestamp
            }
        }

        // The mark is written only when a newer ANR was handled, and apply saves it
        // asynchronously.
        if (maxTimestamp > lastReported) {
            historyPrefs.edit().putLong("last_reported_timestamp", maxTimestamp).apply()
        }
    }

    /**
     * A missing stream and any read failure both give an empty string, which parseTrace treats as
     * kind "none".
     */
    private fun readTrace(info: ApplicationExitInfo): String = runCatching {
        info.traceInputStream?.use(::readTraceBytes) ?: ""
    }.getOrDefault("")

    /**
     * Fills a 196,608-byte buffer until the stream ends, so longer dumps are cut off. A cut
     * through a multi-byte character decodes as a replacement character.
     */
    private fun readTraceBytes(input: InputStream): String {
        val buffer = ByteArray(196_608)
        var total = 0

        while (total < buffer.size) {
            val read = input.read(buffer, total, buffer.size - total)
            if (read <= 0) break
            total += read
        }

        return String(buffer, 0, total, Charsets.UTF_8)
    }

    /**
     * Finds the main thread's section and returns its Java frames if there are any, otherwise its
     * native frames. Only the first "----- pid N at" line sets mainTid, which lets a header ending
     * in " sysTid=N" mark the main thread even when it is not named "main".
     */
    private fun parseTrace(trace: String): ThreadTrace {
        if (trace.isEmpty()) return ThreadTrace(emptyArray(), "none")

        val javaFrames = ArrayList<StackTraceElement>()
        val nativeFrames = ArrayList<StackTraceElement>()
        var inMainThread = false
        var mainTid: String? = null

        for (line in trace.lineSequence()) {
            if (mainTid == null) {
                anrHeaderRegex.find(line)?.groupValues?.get(1)?.let { mainTid = it }
            }

            if (line.startsWith("\"")) {
                // The main thread's section ends at the next thread header.
                if (inMainThread) break
                // For example, "\"main\" prio=5 tid=1 Native" starts the section, and the next
                // line that starts with a quote ends the loop.
                inMainThread = line.startsWith("\"main\" ") || (mainTid != null && line.trim().endsWith(" sysTid=$mainTid"))
                continue
            }

            if (!inMainThread) continue

            val javaMatch = javaFrameRegex.find(line)
            if (javaMatch != null) {
                val fullClass = javaMatch.groupValues[1]
                val location = javaMatch.groupValues[2]
                val classSep = fullClass.lastIndexOf('.')
                val cls = if (classSep > 0) fullClass.substring(0, classSep) else fullClass
                // A name with no dot, or with a dot only at index 0, keeps the whole string as the
                // class, and the method becomes "unknown".
                val method = if (classSep > 0) fullClass.substring(classSep + 1) else "unknown"
                val fileSep = location.lastIndexOf(':')
                val file = when {
                    fileSep > 0 -> location.substring(0, fileSep)
                    location.isEmpty() -> null
                    else -> location
                }
                val lineNumber = when {
                    fileSep > 0 -> location.substring(fileSep + 1).toIntOrNull() ?: -1
                    location.contains("Native") -> -2
                    else -> -1
                }
                javaFrames.add(StackTraceElement(cls, method, file, lineNumber))
                continue
            }

            val nativeMatch = nativeFrameRegex.find(line)
            if (nativeMatch != null) {
                // The library path is reduced to its file name and then to the part after any '!'.
                // For example, "/system/lib64/libc.so" becomes "libc.so", and "base.apk!libfoo.so"
                // becomes "libfoo.so".
                val lib = nativeMatch.groupValues[1].substringAfterLast('/')
                val artifact = lib.substringAfterLast('!').ifEmpty { "unknown" }
                val rawOffset = nativeMatch.groupValues[2]
                // " (__epoll_pwait+8) (BuildId: ab)" loses the BuildId group, then is trimmed and
                // unwrapped, and loses "+8", leaving "__epoll_pwait". A frame with no symbol ends
                // up as "unknown".
                val offset = rawOffset
                    .replace(buildIdSuffixRegex, "")
                    .trim()
                    .removeSurrounding("(", ")")
                    .replace(trailingOffsetRegex, "")
                    .ifEmpty { "unknown" }
                nativeFrames.add(
                    StackTraceElement(artifact, offset, artifact, -2),
                )
            }
        }

        // Java frames win whenever both kinds are present. No frame in the main section, or no
        // main section at all, gives "no_main_thread".
        return when {
            javaFrames.isNotEmpty() -> ThreadTrace(javaFrames.toTypedArray(), "java")
            nativeFrames.isNotEmpty() -> ThreadTrace(nativeFrames.toTypedArray(), "native")
            else -> ThreadTrace(emptyArray(), "no_main_thread")
        }
    }

    /**
     * Group 1 is the qualified method, with no spaces or parentheses, and group 2 is everything
     * inside the outer parentheses.
     */
    private val javaFrameRegex = Regex("""^\s*at ([^(\s]+)\((.*)\)\s*$""")
    private val anrHeaderRegex = Regex("""^----- pid (\d+) at """)
    /**
     * Group 1 is the library path after the optional "native: " prefix, frame number and pc
     * address, and group 2 is the rest of the line.
     */
    private val nativeFrameRegex =
        Regex("""^\s*(?:native: )?#\d+ pc [0-9a-fA-F]+\s+(\S+)(.*)$""")
    /**
     * Removes parenthesised BuildId, "offset 0x…" and "deleted" notes, leaving only the symbol
     * group.
     */
    private val buildIdSuffixRegex =
        Regex("""\((?:BuildId: [^)]*|offset 0x[0-9a-fA-F]+|deleted)\)""")
    private val trailingOffsetRegex = Regex("""\+\d+$""")
    /**
     * A thread whose name matches this adds 2 to its score.
     */
    private val backgroundThreadRegex =
        Regex("""renderthread|glthread|gl thread|videoframe|audiotrack|codec""", RegexOption.IGNORE_CASE)
    // System threads left out of the other-threads dump.
    private val idleThreadRegex =
        Regex("""^(Signal Catcher|perfetto_hprof_listener|ADB-JDWP|Jit thread pool|HeapTaskDaemon|ReferenceQueueDaemon|FinalizerDaemon|FinalizerWatchdogDaemon|Profile Saver)""")

    /**
     * kind is one of "none", "java", "native" or "no_main_thread".
     */
    class ThreadTrace(val frames: Array<StackTraceElement>, val kind: String)

    /**
     * Lazily splits the dump into thread blocks. A block starts at a line beginning with a quote
     * and ends at a blank line or the next header, and lines before the first header are ignored.
     */
    private fun tracsRegex(trace: String): Sequence<ThreadSnapshot> = sequence {
        var currentHeader: String? = null
        var currentName = ""
        var currentFrames = mutableListOf<String>()
        for (line in trace.lineSequence()) {
            if (line.startsWith("\"")) {
                flushThread(currentHeader, currentName, currentFrames)
                currentHeader = line.trim()
                // For example, "\"RenderThread\" daemon prio=7 tid=12 Native" gives the name
                // RenderThread, and the last quote on the line closes the name.
                currentName = line.substringAfter('"').substringBeforeLast('"')
                currentFrames = mutableListOf()
                continue
            }
            if (currentHeader == null) continue
            if (line.isBlank()) {
                flushThread(currentHeader, currentName, currentFrames)
                currentHeader = null
                currentFrames = mutableListOf()
                continue
            }
            // Frames after the tenth are skipped, but scanning goes on so the block's end is still
            // found.
            if (currentFrames.size >= 10) continue
            if (javaFrameRegex.find(line) != null || nativeFrameRegex.find(line) != null) {
                currentFrames.add(line.trim())
            }
        }
        // Emits the last block when the dump does not end with a blank line.
        flushThread(currentHeader, currentName, currentFrames)
    }

    /**
     * Yields a copied snapshot only for a block that has a header and at least one frame line, so
     * frameless threads never reach the ranking.
     */
    private suspend fun kotlin.sequences.SequenceScope<ThreadSnapshot>.flushThread(
        header: String?,
        name: String,
        frames: List<String>,
    ) {
        if (header != null && frames.isNotEmpty()) {
            yield(ThreadSnapshot(header, name, frames.toList()))
        }
    }

    /**
     * Scores range from 0 to 3. For example, "RenderThread" whose header contains " Runnable"
     * scores 2 + 1 = 3.
     */
    fun scoreThread(thread: ThreadSnapshot): Int {
        var score = 0
        if (backgroundThreadRegex.containsMatchIn(thread.name)) score += 2
        if (thread.header.contains(" Runnable")) score += 1
        return score
    }
}
