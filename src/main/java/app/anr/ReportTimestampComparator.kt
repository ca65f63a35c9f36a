/*
 * Orders reports by descending g. A report whose g is null sorts before the other one. A null
 * argument throws, and the throw is passed to w5.a_2.a with 0 returned.
 */
package app.anr

class ReportTimestampComparator : Comparator<t5.c_2> {
    override fun compare(report: t5.c_2?, other: t5.c_2?): Int {
        if (w5.a_2.b(AnrReportSender::class.java)) return 0
        return try {
            other!!
            val timestamp = report!!.g
            if (timestamp == null) return -1
            val otherTimestamp = other.g
            // Example: g values 5 and 9 give 9.compareTo(5) > 0, so the report with 5 sorts after
            // the one with 9.
            if (otherTimestamp == null) 1 else otherTimestamp.compareTo(timestamp)
        } catch (e: Throwable) {
            w5.a_2.a(AnrReportSender::class.java, e)
            0
        }
    }
}
