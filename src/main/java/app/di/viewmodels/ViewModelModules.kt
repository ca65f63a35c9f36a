package app.di.viewmodels

import app.editor.slider.ModuleLambda
import app.editor.ui.ToolsModuleBlock
import app.functions.KoinModuleInitializer
import org.koin.dsl.module
import org.koin.core.module.Module as ModuleDefinition

/**
 * Each module is created once, when this object is first accessed, from its own initializer block.
 */
object ViewModelModules {
    val generalViewModels: ModuleDefinition = module { ModuleLambda(3).invoke(this) }
    val editorViewModels: ModuleDefinition = module { KoinModuleInitializer(2).invoke(this) }
    val featureViewModels: ModuleDefinition = module { ToolsModuleBlock(3).invoke(this) }
}
