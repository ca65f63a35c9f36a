package app.compress

/** One entry of the settings panel's dropdowns: its text, a note under it, and whether it can be picked. */
data class DropdownOption(val label: String, val note: String?, val enabled: Boolean)
