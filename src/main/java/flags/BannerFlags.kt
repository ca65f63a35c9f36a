package flags

import androidx.compose.runtime.mutableStateOf

/** The state of the dashboard's collapsible banner ad: collapsed, expanded, or pinned in place. */
object BannerFlags {
    val collapsed = mutableStateOf(false)
    val expanded = mutableStateOf(false)
    var pinned = false
}
