package app.inapp.models

/**
 * One tool tile of the dashboard tools list. key is the action that OnToolItemClicked handles,
 * code is the number the list gives each tool, and isLocked marks a tool that can't be opened now.
 */
data class ToolsItem(
    val key: String,
    val title: String,
    val icon: Int,
    val code: Int,
    val isLocked: Boolean
)
