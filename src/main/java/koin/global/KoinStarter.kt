/*
 * Starts the application at most once. Under the holder's lock it rejects a second start, stores
 * the new scope, runs the declaration and then starts the scope. Because the scope is stored
 * first, the declaration can already reach it through KoinHolder.
 */
package koin.global

import di.AppDeclaration
import org.koin.core.error.KoinApplicationAlreadyStartedException
import runtime.KoinSetup

object KoinStarter {

    @Throws(KoinApplicationAlreadyStartedException::class)
    fun start(appDeclaration: AppDeclaration): Unit = synchronized(KoinHolder) {
        val koinApplication = KoinSetup()

        if (KoinHolder.application != null) {
            throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
        }

        KoinHolder.application = koinApplication.scope

        appDeclaration.invoke(koinApplication)

        koinApplication.scope.start()
    }
}
