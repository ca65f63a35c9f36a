/*
 * Evaluates one of six actions chosen by kind, casting payload to the type that action expects.
 * Kind 1 builds a list of roots from a class loader: each file-protocol resource root paired with
 * the file system, followed by each local jar that holds a manifest, opened through openZip.
 * openZip finds the ZIP end record by scanning backwards, lets a ZIP64 locator replace that
 * record, then reads every central-directory entry and keeps those the predicate accepts. Kind 2
 * gates editor rebuilds on the activity's state and a time window.
 */
package app.dispatch

import Jf.B_2
import Kf.q_2
import android.os.SystemClock
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.text.StringsKt
import app.util.AppLog
import yads.bx2

/**
 * Per-kind [invoke] bodies for synthetic lambdas (unified-dispatcher).
 */
@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "UNUSED",
    "CAST_NEVER_SUCCEEDS",
    "UNUSED_PARAMETER",
)
class ClasspathScanner(val payload: Any?, val kind: Int) :
    () -> @JvmSuppressWildcards Any? {
    private fun scanClasspath(j: Kf.j_2): @JvmSuppressWildcards List<Pair<*, *>> {
        val loader = j.c
        val fileSystem = j.d
        val resources = loader.getResources("")
        // Resources with any protocol other than file are dropped here, so jar roots only enter
        // through the manifest lookup below.
        val roots = Collections.list(resources).filter { it.protocol == "file" }.map { url ->
            Pair(fileSystem, B_2.a_2.b(File(url.toURI())))
        }
        val manifests = Collections.list(loader.getResources("META-INF/MANIFEST.MF"))
        val jars = manifests.mapNotNull { url ->
            val urlString = url.toString()
            // Only manifests inside local jars qualify; every other URL maps to null, and
            // mapNotNull drops it.
            if (urlString.startsWith("jar:file:", false)) {
                val suffixStart = StringsKt.T(6, urlString, "!")
                if (suffixStart == -1) return@mapNotNull null
                // Starting at 4 drops the "jar:" prefix that the startsWith check guarantees, so
                // URI.create receives a file: URI.
                val path = urlString.substring(4, suffixStart)
                val jarFile = File(URI.create(path))
                val zip = openZip(B_2.a_2.b(jarFile), fileSystem, Kf.i_2(0))
                Pair(zip, Kf.j_2.f)
            } else {
                null
            }
        }
        return roots + jars
    }

    private fun openZip(zipPath: B_2, fileSystem: Jf.w_2, predicate: Kf.i_2): Jf.N_2 {
        val fileHandle = fileSystem.T(zipPath)
        val zipFileSystem = try {
            // 22 bytes is the size of an end record with an empty comment, so the first candidate
            // is the last possible position, and a shorter file cannot be a zip.
            var scanOffset = fileHandle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + fileHandle.size())
            }
            // A trailing comment holds at most 65535 bytes, so the search never goes further back
            // than 65536 bytes, clamped at 0. For a 100-byte file, scanOffset starts at 78 and
            // stopOffset is 0.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            lateinit var record: Kf.g_2
            var commentLength = 0
            // Scan backwards for the end of central directory record.
            while (true) {
                val source = Jf.y_2.b(fileHandle.i(scanOffset))
                try {
                    if (source.readIntLe() == 101010256) {
                        // Fields are little-endian and unsigned 16-bit, hence the mask with
                        // 0xffff.
                        val diskNumber = source.readShortLe().toInt() and 0xffff
                        val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        // The count on this disk must equal the total count and both disk numbers
                        // must be 0, so multi-disk archives are rejected.
                        if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                            diskNumber != 0 || diskWithCentralDirectory != 0
                        ) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // Skips the 4-byte central directory size, which is not used.
                        source.skip(4L)
                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                        commentLength = source.readShortLe().toInt() and 0xffff
                        record = Kf.g_2(entryCount, centralDirectoryOffset, commentLength)
                        source.readUtf8(commentLength.toLong())
                        break
                    }
                } finally {
                    source.close()
                }
                // Moves back one byte per pass, so a comment of n bytes costs n extra reads.
                scanOffset -= 1L
                if (scanOffset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
            }

            // A ZIP64 locator, if present, replaces the record read above.
            val locatorOffset = scanOffset - 20
            // The locator sits 20 bytes before the end record and is only checked when the offset
            // is positive.
            if (locatorOffset > 0L) {
                Jf.y_2.b(fileHandle.i(locatorOffset)).use { locator ->
                    if (locator.readIntLe() == 117853008) {
                        val diskWithZip64Record = locator.readIntLe()
                        val zip64RecordOffset = locator.readLongLe()
                        if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        Jf.y_2.b(fileHandle.i(zip64RecordOffset)).use { zip64Source ->
                            val signature = zip64Source.readIntLe()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected " + q_2.b(101075792) + " but was " + q_2.b(signature)
                                )
                            }
                            // Skips the 8-byte record size and the two 2-byte version fields to
                            // reach the disk numbers.
                            zip64Source.skip(12L)
                            val diskNumber = zip64Source.readIntLe()
                            val diskWithCentralDirectory = zip64Source.readIntLe()
                            val entryCount = zip64Source.readLongLe()
                            if (entryCount != zip64Source.readLongLe() ||
                                diskNumber != 0 || diskWithCentralDirectory != 0
                            ) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64Source.skip(8L)
                            val centralDirectoryOffset = zip64Source.readLongLe()
                            // The comment length is kept from the classic record, because the
                            // ZIP64 record has no such field.
                            record = Kf.g_2(entryCount, centralDirectoryOffset, commentLength)
                        }
                    }
                }
            }

            val entries = ArrayList<Kf.l_2>()
            Jf.y_2.b(fileHandle.i(record.b)).use { source ->
                val entryCount = record.a
                var index = 0L
                while (index < entryCount) {
                    val entry = q_2.c(source)
                    // A single bad entry aborts the whole read; there is no per-entry recovery.
                    if (entry.h >= record.b) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Entries the predicate rejects are still read past, but they are not kept.
                    if (predicate.invoke(entry) as Boolean) {
                        entries.add(entry)
                    }
                    index += 1L
                }
            }
            Jf.N_2(zipPath, fileSystem, q_2.a(entries))
        } catch (e: Throwable) {
            try {
                fileHandle.close()
            } catch (closeError: Throwable) {
                e.addSuppressed(closeError)
            }
            throw e
        }
        // A failure to close after a successful read is ignored.
        try {
            fileHandle.close()
        } catch (ignored: Throwable) {
        }
        return zipFileSystem
    }

    override fun invoke(): Any? = when (kind) {
        0 -> bx2.f(payload as bx2)
        1 -> scanClasspath(payload as Kf.j_2)
        // Time-windowed budget: permit one rebuild per 30s; subsequent
        // triggers within the window fall through to the dialog.
        2 -> {
            val activity = payload as VideoEditingActivity
            // These refusals return false without touching lastRebuildUptime, so they do not use
            // up the window.
            if (activity.rebuildDisabled) {
                false
            } else if ((activity.editorViewModel.busyState as androidx.compose.runtime.y1_2<*>).value as Boolean) {
                false
            } else {
                val now = SystemClock.uptimeMillis()
                // Example: with the last rebuild at 10_000 ms and now at 35_000 ms, the gap is
                // 25_000, which is below 30_000, so the call logs and refuses. At 40_000 ms it
                // passes and the timestamp moves to 40_000.
                if (now - activity.lastRebuildUptime >= 30_000L) {
                    activity.lastRebuildUptime = now
                    true
                } else {
                    AppLog.log("V604_EDITOR", "transient rebuild budget exhausted [U-02] → dialog", true)
                    false
                }
            }
        }
        // The assignment makes this kind return Unit after setting the state to false.
        3 -> { (payload as androidx.compose.runtime.s0_2<Any?>).value = false }
        4 -> ServiceProvider.B2(payload as ServicesRegistry)
        else -> kotlin.jvm.internal.c_2.a(payload as Array<Any?>)
    }
}
