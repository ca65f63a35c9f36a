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
)
