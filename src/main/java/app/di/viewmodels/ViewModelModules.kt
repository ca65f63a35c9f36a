/*
 * Groups three Koin modules, each filled by running a block object with the new Module passed to
 * invoke; as object properties, they are built once, when ViewModelModules is first accessed.
 */
package app.di.viewmodels

import app.editor.slider.ModuleLambda
import app.editor.ui.ToolsModuleBlock
import app.functions.KoinModuleInitializer
import org.koin.dsl.module
import org.koin.core.module.Module

object ViewModelModules {
    val generalViewModels: Module = module { ModuleLambda(3).invoke(this) }
    val editorViewModels: Module = module { KoinModuleInitializer(2).invoke(this) }
    val featureViewModels: Module = module { ToolsModuleBlock(3).invoke(this) }
}
