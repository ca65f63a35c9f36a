/*
 * Function0 callback that records a template at its list position in DashboardViewModel and then
 * asks TemplateNavigator to open it by its template type.
 */
package ai.bottomsheet;

import android.content.Context;

import app.dashboard.compose.TemplateNavigator;
import app.remote.templates.MiniTemplate;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Selects the template, then navigates to it with the "dashboard" source.
public final class ShareTemplateAction implements Function0 {
    public final DashboardViewModel viewModel;
    public final MiniTemplate template;
    public final int position;
    public final Context context;

    /**
     * Parameter order (view model, position, template, context) differs from the field order, so
     * callers must pass the position second.
     */
    public ShareTemplateAction(
            DashboardViewModel dashboardViewModel,
            int position,
            MiniTemplate miniTemplate,
            Context context) {
        this.viewModel = dashboardViewModel;
        this.position = position;
        this.template = miniTemplate;
        this.context = context;
    }

    public final Object invoke() {
        DashboardViewModel dashboardViewModel = viewModel;
        int i = position;
        MiniTemplate template = this.template;
        // The view model is updated before navigateToTemplate is called; the null and false
        // arguments match the ones UseTemplateAction passes to the same method.
        dashboardViewModel.selectMiniTemplate(i, template, null, false);
        String str = template.getTemplateType();
        TemplateNavigator.navigateToTemplate(context, str, "dashboard");
        return Unit.INSTANCE;
    }
}
