package app.di

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v2.viewmodels.TemplateViewModel

class TemplateBeanFactory : Function2<sg.a_2, og.a_2, TemplateViewModel> {
    /**
     * Needs nothing from the scope; params is ignored as well.
     */
    override fun invoke(scope: sg.a_2, params: og.a_2): TemplateViewModel {
        return TemplateViewModel()
    }
}
