package navigation

/**
 * One tab of the dashboard's bottom bar (NewBottomNavBar): the icon shown while it is selected (the
 * bar passes the *_selected drawable first), the icon otherwise, a size as the bar's callers give
 * it, its title and route, and three flags kept as given.
 */
data class BottomNavItem(
    val selectedIcon: Int,
    val icon: Int,
    val size: Int,
    val title: String,
    val route: String,
    val isNew: Boolean,
    val hasBadge: Boolean,
    val isLocked: Boolean,
)
