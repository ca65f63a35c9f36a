package app.di

import e1.e0_2

class ClientConfigurator(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                // Applies the same 20000 ms, that is 20 seconds, through all three setters c, b
                // and d.
                val timeout = value as gd.c0_2
                val timeoutMillis: Long = 20000L
                timeout.c(timeoutMillis)
                timeout.b(timeoutMillis)
                timeout.d(timeoutMillis)
                Unit
            }
            else -> {
                // Needs at least four entries, else list[3] throws IndexOutOfBoundsException;
                // entries after the fourth are ignored. Each present entry passes through the same
                // restore function.
                val list = value as List<Any?>
                val restore = e0_2.h.c as Function1<Any?, Any?>
                // A stored false or null means the entry was absent.
                val rawFirst = list[0]
                val firstValue = if (rawFirst == false || rawFirst == null) null else restore.invoke(rawFirst) as e1.l0_2?
                val rawSecond = list[1]
                val secondValue = if (rawSecond == false || rawSecond == null) null else restore.invoke(rawSecond) as e1.l0_2?
                val rawThird = list[2]
                val thirdValue = if (rawThird == false || rawThird == null) null else restore.invoke(rawThird) as e1.l0_2?
                val rawFourth = list[3]
                val fourthValue = if (rawFourth == false || rawFourth == null) null else restore.invoke(rawFourth) as e1.l0_2?
                e1.u0_2(firstValue, secondValue, thirdValue, fourthValue)
            }
        }
    }
}
