package app.di

import app.dispatch.ModuleRegistrar
import app.dispatch.ModuleSetupFunction1
import app.schedule.ModuleConfigFunction

/**
 * Each module is built once, on first access; the constructor argument selects which registration
 * runs.
 */
object BeanModules {
    @JvmField
    val coreModule: mg.a_2 = tg.a_2.a(ModuleRegistrar(2))

    @JvmField
    val utilityModule: mg.a_2 = tg.a_2.a(ModuleConfigFunction(1))

    @JvmField
    val networkModule: mg.a_2 = tg.a_2.a(ModuleInstaller(0))

    @JvmField
    val fontsModule: mg.a_2 = tg.a_2.a(ModuleDeclarations(0))

    @JvmField
    val serviceModule: mg.a_2 = tg.a_2.a(ModuleSetupFunction1(1))
}
