package navigation

/**
 * One tab of the dashboard's bottom bar (NewBottomNavBar): its icon, the icon shown while it is
 * selected, a size as the bar's callers give it, its title and route, and three flags kept as given.
 */
data class BottomNavItem(
    val icon: Int,
    val selectedIcon: Int,
    val size: Int,
    val title: String,
    val route: String,
    val isNew: Boolean,
    val hasBadge: Boolean,
    val isLocked: Boolean,
)
