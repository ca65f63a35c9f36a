package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which action runs on the held value. */
public final class SwitchSearchAction implements Function0 {
    public final int kind;
    public final Object value;

    public SwitchSearchAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return yads.ul2.b((yads.ul2) value);
            case 1: {
                com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel viewModel = (com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel) value;
                ((androidx.compose.runtime.w1_2) viewModel.currentPage).a(1);
                viewModel.clearCache();
                // This runs last, copying the current search text into the typed text after the
                // page reset and cache clear.
                viewModel.setSearchTypedText((java.lang.String) viewModel.searchText.getValue());
                return kotlin.Unit.INSTANCE;
            }
            default: {
                nf.E0_2 descriptor = (nf.E0_2) value;
                we.j_2 lazy = (we.j_2) descriptor.j;
                lf.f_2[] descriptorArr = (lf.f_2[]) lazy.getValue();
                return nf.F0_2.a(descriptor, descriptorArr);
            }
        }
    }
}
