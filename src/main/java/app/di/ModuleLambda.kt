// Koin's single { } / factory { } register through members it keeps internal (indexPrimaryType,
// the root scope qualifier); this compiled form of them calls them directly.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.registry.ScopeRegistry
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.AudioViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.FontsDataViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v2.viewmodels.TemplateViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import kotlin.Unit
import kotlin.reflect.KClass

/**
 * Kind 0 registers the view models of the backend screens into the given module; an argument of
 * another type throws ClassCastException.
 */
class ModuleLambda(val kind: Int) : Function1<Any, Any> {
    /**
     * Koin runs this as the body of a module declaration. It receives the Module being built and
     * returns Unit, so its whole effect is the definitions it indexes into that module.
     */
    override fun invoke(p: Any): Any {
        // Only kind 0 does any work. Every other value reaches the else branch and throws, so this
        // must be constructed with 0 to register anything.
        when (kind) {
            0 -> {
                // Adds eleven view model definitions to the module in the order listed. They all
                // share qualifier ScopeRegistry.rootScopeQualifier, pass no secondary qualifier and use an empty list.
                val moduleDef = p as Module
                // Each block follows the same four steps: pick the definition function, wrap it
                // with the primary type in a BeanDefinition, wrap that in an instance factory,
                // then index it. Koin later calls the definition as definition(scope, parameters),
                // which is why the shown factories are Function2 values that cast their two
                // arguments to Scope and ParametersHolder.
                val voidFactory1 = HandshakeViewModelFactory(0)
                val voidQualifier1 = ScopeRegistry.rootScopeQualifier
                val voidBeanKind1 = Kind.Singleton
                val voidList1 = emptyList<KClass<*>>()
                // The BeanDefinition arguments are, in order: scope qualifier, primary type, named
                // qualifier, definition function, kind and secondary types. The named qualifier is
                // null, so a lookup by type alone finds it. With no secondary types, the view
                // model resolves only by its own class, not by a supertype.
                val voidBeanDef1 = BeanDefinition(voidQualifier1, HandshakeViewModel::class, null, voidFactory1, voidBeanKind1, voidList1)
                // SingleInstanceFactory builds the instance the first time it is requested and
                // returns that same object on every later request, so all callers share one
                // HandshakeViewModel.
                val voidFacDef1 = SingleInstanceFactory(voidBeanDef1)
                // Indexing stores the factory under a key made from the primary type, the null
                // qualifier and the root scope qualifier. A definition that is built but never
                // indexed cannot be resolved.
                moduleDef.indexPrimaryType(voidFacDef1)
                // AudioBeanFactory and the later bean factories are passed as the definition
                // functions for their view models. The pattern repeats, changing only the factory
                // and the primary type.
                val voidFactory2 = AudioBeanFactory(0)
                val voidQualifier2 = ScopeRegistry.rootScopeQualifier
                val voidList2 = emptyList<KClass<*>>()
                val voidBeanDef2 = BeanDefinition(voidQualifier2, AudioViewModel::class, null, voidFactory2, voidBeanKind1, voidList2)
                val voidFacDef2 = SingleInstanceFactory(voidBeanDef2)
                moduleDef.indexPrimaryType(voidFacDef2)
                val voidFactory3 = FontsBeanFactory(0)
                val voidQualifier3 = ScopeRegistry.rootScopeQualifier
                val voidList3 = emptyList<KClass<*>>()
                val voidBeanDef3 = BeanDefinition(voidQualifier3, FontsDataViewModel::class, null, voidFactory3, voidBeanKind1, voidList3)
                val voidFacDef3 = SingleInstanceFactory(voidBeanDef3)
                moduleDef.indexPrimaryType(voidFacDef3)
                // From here on the factory classes take no kind argument, unlike the three above.
                val voidFactory4 = StickersBeanFactory()
                val voidQualifier4 = ScopeRegistry.rootScopeQualifier
                val voidList4 = emptyList<KClass<*>>()
                // Every entry except SearchViewModel reuses the Singleton kind held in
                // voidBeanKind1.
                val voidBeanDef4 = BeanDefinition(voidQualifier4, StickersDataViewModel::class, null, voidFactory4, voidBeanKind1, voidList4)
                val voidFacDef4 = SingleInstanceFactory(voidBeanDef4)
                moduleDef.indexPrimaryType(voidFacDef4)
                val voidFactory5 = EffectsBeanFactory()
                val voidQualifier5 = ScopeRegistry.rootScopeQualifier
                val voidList5 = emptyList<KClass<*>>()
                val voidBeanDef5 = BeanDefinition(voidQualifier5, EffectsViewModel::class, null, voidFactory5, voidBeanKind1, voidList5)
                val voidFacDef5 = SingleInstanceFactory(voidBeanDef5)
                moduleDef.indexPrimaryType(voidFacDef5)
                val voidFactory6 = TransitionsBeanFactory()
                val voidQualifier6 = ScopeRegistry.rootScopeQualifier
                val voidList6 = emptyList<KClass<*>>()
                val voidBeanDef6 = BeanDefinition(voidQualifier6, TransitionsViewModel::class, null, voidFactory6, voidBeanKind1, voidList6)
                val voidFacDef6 = SingleInstanceFactory(voidBeanDef6)
                moduleDef.indexPrimaryType(voidFacDef6)
                val voidFactory7 = TemplateBeanFactory()
                val voidQualifier7 = ScopeRegistry.rootScopeQualifier
                val voidList7 = emptyList<KClass<*>>()
                val voidBeanDef7 = BeanDefinition(voidQualifier7, TemplateViewModel::class, null, voidFactory7, voidBeanKind1, voidList7)
                val voidFacDef7 = SingleInstanceFactory(voidBeanDef7)
                moduleDef.indexPrimaryType(voidFacDef7)
                val voidFactory8 = SearchBeanFactory()
                val voidQualifier8 = ScopeRegistry.rootScopeQualifier
                val voidList8 = emptyList<KClass<*>>()
                // SearchViewModel alone uses the Factory kind and is wrapped by FactoryInstanceFactory. The other
                // ten pair Singleton with SingleInstanceFactory.
                val voidBeanKind2 = Kind.Factory
                val voidBeanDef8 = BeanDefinition(voidQualifier8, SearchViewModel::class, null, voidFactory8, voidBeanKind2, voidList8)
                // FactoryInstanceFactory calls the definition again for every request, so each
                // consumer gets its own SearchViewModel instead of a shared one.
                val voidFacDef8 = FactoryInstanceFactory(voidBeanDef8)
                moduleDef.indexPrimaryType(voidFacDef8)
                val voidFactory9 = FavoritesBeanFactory()
                val voidQualifier9 = ScopeRegistry.rootScopeQualifier
                val voidList9 = emptyList<KClass<*>>()
                val voidBeanDef9 = BeanDefinition(voidQualifier9, FavoritesViewModel::class, null, voidFactory9, voidBeanKind1, voidList9)
                val voidFacDef9 = SingleInstanceFactory(voidBeanDef9)
                moduleDef.indexPrimaryType(voidFacDef9)
                val voidFactory10 = PostBeanFactory()
                val voidQualifier10 = ScopeRegistry.rootScopeQualifier
                val voidList10 = emptyList<KClass<*>>()
                val voidBeanDef10 = BeanDefinition(voidQualifier10, PostViewModel::class, null, voidFactory10, voidBeanKind1, voidList10)
                val voidFacDef10 = SingleInstanceFactory(voidBeanDef10)
                moduleDef.indexPrimaryType(voidFacDef10)
                // ProjectsDBViewModelFactory casts both arguments and returns a new
                // ProjectsDBViewModel. Because it is wrapped in SingleInstanceFactory, that
                // construction happens once.
                val voidFactory11 = ProjectsDBViewModelFactory()
                val voidQualifier11 = ScopeRegistry.rootScopeQualifier
                val voidList11 = emptyList<KClass<*>>()
                val voidBeanDef11 = BeanDefinition(voidQualifier11, ProjectsDBViewModel::class, null, voidFactory11, voidBeanKind1, voidList11)
                val voidFacDef11 = SingleInstanceFactory(voidBeanDef11)
                // Every type is indexed under the same root scope qualifier with no named
                // qualifier, so two entries for one class would share a key. The eleven classes
                // listed are all distinct.
                moduleDef.indexPrimaryType(voidFacDef11)
                // The returned Unit only satisfies the Any return type; the work lies in the
                // module's indexed definitions.
                return Unit
            }
            // Kind 1 (a Compose value pair) and the other kinds (the body of Ktor's HttpTimeout
            // plugin) were library code that the shrinker had merged into this class; those
            // libraries run their own copies, and nothing here asks for them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
