/*
 * Orders reports newest timestamp first, and a left report without a timestamp sorts first.
 */
package reportupload

class ReportTimestampComparator : Comparator<ValidReport> {
    override fun compare(o1: ValidReport, o2: ValidReport): Int {
            val ts1 = o1.timestamp ?: return -1
            val ts2 = o2.timestamp ?: return 1
            return ts2.compareTo(ts1)
    }
}
