/*
 * Kotlin Function0 callback that holds a PelroLioSelectionViewModel and a Template and, each time
 * it is invoked, asks the view model to load that same template.
 */
package ai.bottomsheet;

import editor.models.Template;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Passes the selected template to the view model.
public final class ApplySelectionAction implements Function0 {
    public final PelroLioSelectionViewModel viewModel;
    public final Template selection;

    public ApplySelectionAction(
            PelroLioSelectionViewModel pelroLioSelectionViewModel,
            Template template) {
        this.viewModel = pelroLioSelectionViewModel;
        this.selection = template;
    }

    public final Object invoke() {
        viewModel.loadTemplate(selection);
        // Function0.invoke must return an Object, and Kotlin callers of a lambda with no result
        // expect Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
