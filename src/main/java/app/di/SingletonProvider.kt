package app.di

import app.dispatch.RequestInitializer

/**
 * Both arguments are only type-checked. Each call wraps a new RequestInitializer(2).
 */
class SingletonProvider : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        p1 as sg.a_2
        p2 as og.a_2
        return ad.k_2.a(RequestInitializer(2))
    }
}
