/*
 * Groups a category name and an optional icon resource id with its ToolsItem entries.
 */
package app.inapp.models

data class EditNodeModel(
    val categoryName: String,
    val icon: Int?,
    val toolsItem: List<ToolsItem>
)
