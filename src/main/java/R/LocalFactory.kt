package R

// Default value factory: a fixed color.
object LocalFactory : () -> Any {
    override fun invoke(): Any {
        val color = D0.C_2.b(1308617531)
        // A new A_2 is built on every invoke and is not cached.
        return D0.A_2(color)
    }
}
