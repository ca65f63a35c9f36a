/*
 * Orders crash reports by timestamp, newest first. A report without a timestamp sorts ahead of one
 * that has it.
 */
package app.crash

import java.util.Comparator
import t5.CrashReport

class ReportTimeComparator : Comparator<CrashReport> {
    override fun compare(o1: CrashReport, o2: CrashReport): Int {
        val timestamp = o1.timestamp ?: return -1
        val otherTimestamp = o2.timestamp ?: return 1
        // newest reports first
        return otherTimestamp.compareTo(timestamp)
    }
}
