package media

import java.io.File

/** Orders files newest first by their modification time. */
class DateModifiedComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
