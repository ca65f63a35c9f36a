/*
 * Builds five Koin modules, each by passing its DSL receiver to a variant-selected installer
 * function that adds that module's definitions.
 */
package app.di

import app.dispatch.ModuleRegistrar
import app.dispatch.ModuleSetupFunction1
import app.schedule.ModuleConfigFunction
import org.koin.core.module.Module
import org.koin.dsl.module

object BeanModules {
    @JvmField
    val coreModule: Module = module { ModuleRegistrar(2).invoke(this) }

    @JvmField
    val utilityModule: Module = module { ModuleConfigFunction(1).invoke(this) }

    /**
     * Variant 0 registers Repository, RepositoryV3 and ProjectsRepository as root-scope
     * singletons.
     */
    @JvmField
    val networkModule: Module = module { ModuleInstaller(0).invoke(this) }

    @JvmField
    val fontsModule: Module = module { ModuleLambda(0).invoke(this) }

    @JvmField
    val serviceModule: Module = module { ModuleSetupFunction1(2).invoke(this) }
}
