package app.di.viewmodels

import app.editor.slider.ModuleLambda
import app.editor.ui.ToolsModuleBlock
import app.functions.KoinModuleInitializer
import dsl.ModuleFactory
import modules.ModuleDefinition

/**
 * Each module is created once, when this object is first accessed, from its own initializer block.
 */
object ViewModelModules {
    val generalViewModels: ModuleDefinition = ModuleFactory.createModule(ModuleLambda(3))
    val editorViewModels: ModuleDefinition = ModuleFactory.createModule(KoinModuleInitializer(2))
    val featureViewModels: ModuleDefinition = ModuleFactory.createModule(ToolsModuleBlock(3))
}
