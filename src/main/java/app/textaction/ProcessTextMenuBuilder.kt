/*
 * Builds the text-processing section of a menu. After guard checks, it asks
 * ProcessTextQueryResolver for matching activities and appends to config.items a separator, one
 * entry per activity, and a closing separator.
 */
package app.textaction

import android.content.Context
import android.content.pm.ResolveInfo
import menuitems.IndexedAction
import menuitems.ProcessTextEntry
import menuitems.ProcessTextSeparator
import textmenu.ProcessTextConfig
import textstate.UnitUtils

object ProcessTextMenuBuilder {

    /**
     * Adds one entry for every activity that can process the given text,
     * with a separator before and after them.
     */
    @JvmStatic
    fun populateProcessTextItems(
        config: ProcessTextConfig,
        context: Context,
        editable: Boolean,
        hint: String,
        mode: Long
    ) {
        // Guard Clauses
        if (UnitUtils.isEmpty(mode)) return
        // If the hint is empty, or UnitUtils reports the mode as empty, nothing is added, not even
        // separators.
        if (hint.length == 0) return

        val packageManager = context.packageManager
        @Suppress("UNCHECKED_CAST")
        val activities = ProcessTextQueryResolver.resolver(context) as List<ResolveInfo>
        // With no matching activities, the menu gets no separators either.
        if (activities.isEmpty()) return

        // Separator before process text menu actions
        val dest = config.items
        dest.add(ProcessTextSeparator)

        // Item ids follow the resolver's order, so the first activity gets IndexedAction(0). Every
        // entry shares the same editable, hint and mode values.
        activities.forEachIndexed { index, activity ->
            val itemId = IndexedAction(index)
            // The title is the activity's label, loaded through the package manager.
            val title = activity.loadLabel(packageManager).toString()
            val action = ProcessTextItem(
                context = context,
                resolveInfo = activity,
                editable = editable,
                hint = hint,
                mode = mode
            )
            dest.add(ProcessTextEntry(title, action, 0, itemId))
        }

        dest.add(ProcessTextSeparator)
    }
}
