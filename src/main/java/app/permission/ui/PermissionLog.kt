package app.permission.ui

/** The text form of a permission result, as the permission logs write it. */
internal fun Any?.logObject(): String = toString()
