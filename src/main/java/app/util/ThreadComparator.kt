package app.util

// Orders threads by descending score.
class ThreadComparator : kotlin.Comparator<ThreadSnapshot> { override fun compare(a: ThreadSnapshot, b: ThreadSnapshot): Int = compareValues(AnrRecovery.scoreThread(b), AnrRecovery.scoreThread(a)) }
