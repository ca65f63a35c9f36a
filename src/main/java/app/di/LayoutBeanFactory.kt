package app.di

import app.api2.Repository
import app.api2.TemplateApi

class LayoutBeanFactory(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = first as sg.a_2
                second as og.a_2
                Repository(scope.a(TemplateApi::class, null))
            }
            else -> {
                // A null direction is treated as not left-to-right; for size 7 that yields (1 + 1)
                // * 3.5, rounded to 7.
                val size = first as Int
                // Start-edge offset: zero for left-to-right, the full size otherwise.
                Math.round((1 + (if (second as t1.p_2? != t1.p_2.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
        }
    }
}
