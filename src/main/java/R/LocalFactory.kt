package R

// Default value factory: a fixed color.
object LocalFactory : () -> Any {
    override fun invoke(): Any {
        val color = androidx.compose.ui.graphics.Color(1308617531)
        // A new boxed Color is returned on every invoke and is not cached.
        return color
    }
}
