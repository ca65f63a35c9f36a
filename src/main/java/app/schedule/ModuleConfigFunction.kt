package app.schedule

import app.api2.TemplateApi
import app.di.CategoryBeanFactory
import app.di.ManagerBeanFactory
import app.di.RepositoryBeanFactory
import app.post.PostService
import app.remote.templates.TemplateRemoteRepository
import definitions.BeanDefinition
import definitions.BeanKind
import factories.SingletonFactory
import httpapi.PluginScope
import httpapi.RetryHandlerKey
import httpapi.SetupHook
import httpplugins.RequestFailureHook
import httpplugins.ResponseFailureHook
import httpplugins.ValidatorConfig
import httpplugins.ValidatorHooks
import jsonconfig.JsonBuilder
import modules.ModuleDefinition
import registry.DefaultScope
import semantics.ParentSemanticsNode
import uinode.NodeUtils
import uinode.TreeNode

/**
 * useCaseSvc 0 sets a JSON flag, 1 registers beans, 2 installs validator hooks, and any other
 * value updates a semantics node. Every branch returns Unit except the last, which returns false.
 */
class ModuleConfigFunction(val useCaseSvc: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (useCaseSvc) {
            0 -> {
                val jsonBuilder = p1 as JsonBuilder
                jsonBuilder.c = true
            }

            1 -> {
                val module = p1 as ModuleDefinition
                val rootQualifier = DefaultScope.rootQualifier

                // All three definitions are singletons under DefaultScope.rootQualifier; only the
                // bound class and the factory differ.
                val repositoryDefinition = BeanDefinition(
                    rootQualifier,
                    TemplateRemoteRepository::class,
                    null,
                    RepositoryBeanFactory(),
                    BeanKind.Singleton,
                    emptyList()
                )
                module.register(SingletonFactory(repositoryDefinition))

                val categoryDefinition = BeanDefinition(
                    rootQualifier,
                    TemplateApi::class,
                    null,
                    CategoryBeanFactory(0),
                    BeanKind.Singleton,
                    emptyList()
                )
                module.register(SingletonFactory(categoryDefinition))

                val managerDefinition = BeanDefinition(
                    rootQualifier,
                    PostService::class,
                    null,
                    ManagerBeanFactory(),
                    BeanKind.Singleton,
                    emptyList()
                )
                module.register(SingletonFactory(managerDefinition))
            }

            2 -> {
                val scope = p1 as PluginScope
                // reversed() builds a new list, so the config's own lists stay in their original
                // order.
                val auth = (scope.pluginConfig as ValidatorConfig).validators.reversed()
                val config = scope.pluginConfig as ValidatorConfig
                val bearer = config.exceptionHandlers.reversed()
                val attr = config.expectSuccess
                scope.on(SetupHook, ValidatorHooks.ExpectSuccessHandler(attr, null))
                scope.on(RetryHandlerKey, ValidatorHooks.ValidationHandler(auth, null))
                // The request and response failure hooks share the same reversed handler list.
                scope.on(RequestFailureHook, ValidatorHooks.RequestExceptionHandler(bearer, null))
                scope.on(ResponseFailureHook, ValidatorHooks.ResponseExceptionHandler(bearer, null))
            }

            else -> {
                val s0 = p1 as TreeNode
                // Throws ClassCastException unless p1 is a ParentSemanticsNode.
                val node = s0 as ParentSemanticsNode
                node.c = false
                // c is set before the refresh so the refreshed semantics see the new value.
                NodeUtils.layoutNodeOf(node).refreshSemantics()
                return false
            }
        }
        return Unit
    }

}
