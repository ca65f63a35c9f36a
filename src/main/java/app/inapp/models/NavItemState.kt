package app.inapp.models

import kotlinx.serialization.Serializable

/**
 * Only title, key and both icons are required; other fields default to off or zero.
 */
@Serializable
data class NavItemState(
    val title: String,
    val key: String,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val hasBadge: Boolean = false,
    val messages: Int = 0,
    val disabled: Boolean = false,
    val isReversed: Boolean = false,
) {
    /** The editor menus' form (StickerMenu, TextToolbar): icons first, then title and key; a hidden entry is disabled. */
    constructor(selectedIcon: Int, unselectedIcon: Int, messages: Int, title: String, key: String, hasBadge: Boolean = false, isHidden: Boolean = false, isReversed: Boolean = false) :
        this(title, key, selectedIcon, unselectedIcon, hasBadge, messages, isHidden, isReversed)

    /** The dashboard bar's form (DashboardScreen): icon is the unselected icon and contentDescription the key; BottomNavItemContent reads neither selectedIconSize nor isSelected, so they are not kept. */
    constructor(title: String, contentDescription: String, icon: Int, selectedIcon: Int, selectedIconSize: Int, isSelected: Boolean = false) :
        this(title, contentDescription, selectedIcon, icon)
}
