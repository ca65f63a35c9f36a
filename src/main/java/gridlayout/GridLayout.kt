/*
 * Pairs a group name with its ItemLayout entries, as used by GridLayouts.
 */
package gridlayout

import app.models2.ItemLayout

data class GridLayout(
    val layoutName: String,
    val gridLayouts: List<ItemLayout>
)
