package app.ui.colors

import app.ui.theme.White

/** Text colours as the Java content lines read them: packed Color values. */
object TextColors {
    /** A dialog card's title on the dark surface. */
    @JvmField val Title: Long = White.value.toLong()
}
