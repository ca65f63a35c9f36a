package app.di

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

/**
 * One class serves several callbacks. kind picks the branch, and any kind other than 0 or 1 takes
 * the last one. An argument of the wrong type for the chosen branch throws ClassCastException.
 */
class ModuleLambda(val kind: Int) : Function1<Any, Any> {
    override fun invoke(p: Any): Any {
        when (kind) {
            0 -> {
                // Adds eleven view model definitions to the module in the order listed. They all
                // share qualifier qg.c_2.e, pass no secondary qualifier and use an empty list.
                val moduleDef = p as mg.a_2
                val voidFactory1 = HandshakeViewModelFactory(0)
                val voidQualifier1 = qg.c_2.e
                val voidBeanKind1 = jg.c_2.Singleton
                val voidList1 = emptyList<Any>()
                val voidBeanDef1 = jg.a_2(voidQualifier1, HandshakeViewModel::class, null, voidFactory1, voidBeanKind1, voidList1)
                val voidFacDef1 = kg.g_2(voidBeanDef1)
                moduleDef.a(voidFacDef1)
                val voidFactory2 = AudioBeanFactory(0)
                val voidQualifier2 = qg.c_2.e
                val voidList2 = emptyList<Any>()
                val voidBeanDef2 = jg.a_2(voidQualifier2, AudioViewModel::class, null, voidFactory2, voidBeanKind1, voidList2)
                val voidFacDef2 = kg.g_2(voidBeanDef2)
                moduleDef.a(voidFacDef2)
                val voidFactory3 = FontsBeanFactory(0)
                val voidQualifier3 = qg.c_2.e
                val voidList3 = emptyList<Any>()
                val voidBeanDef3 = jg.a_2(voidQualifier3, FontsDataViewModel::class, null, voidFactory3, voidBeanKind1, voidList3)
                val voidFacDef3 = kg.g_2(voidBeanDef3)
                moduleDef.a(voidFacDef3)
                val voidFactory4 = StickersBeanFactory()
                val voidBeanKind2 = qg.c_2.e
                val voidList4 = emptyList<Any>()
                // Every entry except SearchViewModel reuses the Singleton kind held in
                // voidBeanKind1, whatever the later variable names suggest.
                val voidBeanDef4 = jg.a_2(voidBeanKind2, StickersDataViewModel::class, null, voidFactory4, voidBeanKind1, voidList4)
                val voidFacDef4 = kg.g_2(voidBeanDef4)
                moduleDef.a(voidFacDef4)
                val voidFactory5 = EffectsBeanFactory()
                val voidBeanKind3 = qg.c_2.e
                val voidList5 = emptyList<Any>()
                val voidBeanDef5 = jg.a_2(voidBeanKind3, EffectsViewModel::class, null, voidFactory5, voidBeanKind1, voidList5)
                val voidFacDef5 = kg.g_2(voidBeanDef5)
                moduleDef.a(voidFacDef5)
                val voidFactory6 = TransitionsBeanFactory()
                val voidBeanKind4 = qg.c_2.e
                val voidList6 = emptyList<Any>()
                val voidBeanDef6 = jg.a_2(voidBeanKind4, TransitionsViewModel::class, null, voidFactory6, voidBeanKind1, voidList6)
                val voidFacDef6 = kg.g_2(voidBeanDef6)
                moduleDef.a(voidFacDef6)
                val voidFactory7 = TemplateBeanFactory()
                val voidBeanKind5 = qg.c_2.e
                val voidList7 = emptyList<Any>()
                val voidBeanDef7 = jg.a_2(voidBeanKind5, TemplateViewModel::class, null, voidFactory7, voidBeanKind1, voidList7)
                val voidFacDef7 = kg.g_2(voidBeanDef7)
                moduleDef.a(voidFacDef7)
                val voidFactory8 = SearchBeanFactory()
                val voidBeanKind6 = qg.c_2.e
                val voidList8 = emptyList<Any>()
                // SearchViewModel alone uses the Factory kind and is wrapped by kg.a_2. The other
                // ten pair Singleton with kg.g_2.
                val voidBeanKind7 = jg.c_2.Factory
                val voidBeanDef8 = jg.a_2(voidBeanKind6, SearchViewModel::class, null, voidFactory8, voidBeanKind7, voidList8)
                val voidFacDef8 = kg.a_2(voidBeanDef8)
                moduleDef.a(voidFacDef8)
                val voidFactory9 = FavoritesBeanFactory()
                val voidBeanKind8 = qg.c_2.e
                val voidList9 = emptyList<Any>()
                val voidBeanDef9 = jg.a_2(voidBeanKind8, FavoritesViewModel::class, null, voidFactory9, voidBeanKind1, voidList9)
                val voidFacDef9 = kg.g_2(voidBeanDef9)
                moduleDef.a(voidFacDef9)
                val voidFactory10 = PostBeanFactory()
                val voidBeanKind9 = qg.c_2.e
                val voidList10 = emptyList<Any>()
                val voidBeanDef10 = jg.a_2(voidBeanKind9, PostViewModel::class, null, voidFactory10, voidBeanKind1, voidList10)
                val voidFacDef10 = kg.g_2(voidBeanDef10)
                moduleDef.a(voidFacDef10)
                val voidFactory11 = ProjectsDBViewModelFactory()
                val voidBeanKind10 = qg.c_2.e
                val voidList11 = emptyList<Any>()
                val voidBeanDef11 = jg.a_2(voidBeanKind10, ProjectsDBViewModel::class, null, voidFactory11, voidBeanKind1, voidList11)
                val voidFacDef11 = kg.g_2(voidBeanDef11)
                moduleDef.a(voidFacDef11)
                // The registration branches return Unit. Only kind 1 returns a computed value.
                return Unit
            }
            1 -> {
                // Needs a list of at least two numbers. A shorter list throws
                // IndexOutOfBoundsException, and extra elements are ignored. Both values become
                // Float, so [2, 0.5] passes 2.0f and 0.5f, and a large Long may lose precision.
                val param = p as List<Number>
                val param1 = param[0].toFloat()
                val param2 = param[1].toFloat()
                return q1.m_2(param1, param2)
            }
            else -> {
                // pluginScope.b must be a gd.c0_2. Its three fields go to gd.d0_2.b with null as
                // the fourth argument, and the result is installed under hd.j_2.a.
                val pluginScope = p as hd.b_2
                val config = pluginScope.b as gd.c0_2
                val retryLimit = config.a
                val retryDelay = config.b
                val shouldRetry = config.c
                val retryHandler = gd.d0_2.b(retryLimit, retryDelay, shouldRetry, null)
                pluginScope.a(hd.j_2.a, retryHandler)
                return Unit
            }
        }
    }
}
