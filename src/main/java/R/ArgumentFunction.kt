/*
 * Chooses by kind: 0 casts the argument and returns Unit, 1 returns B.a_2.c(p0, "it", "speed") as
 * Float?, and any other kind returns the m of a Qa.q_2.
 */
package R

class ArgumentFunction(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> {
                p0 as androidx.compose.ui.layout.A0_2.a_2?
                Unit
            }

            1 -> B.a_2.c(p0 as Qa.n_2, "it", "speed") as Float?
            else -> (p0 as Qa.q_2).m
        }
}
