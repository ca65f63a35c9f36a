package app.common

/** The shared default result that app/talnedor/ui2/DefaultActionProvider.java hands back for kinds other than 0 and 1. */
object EmptyActions
