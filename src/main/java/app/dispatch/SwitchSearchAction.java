/*
 * Wraps a held value as a no-argument action picked by kind. Kind 1 resets a SearchViewModel to
 * page 1 and copies its current search text into the typed text. Any kind not listed computes a
 * hash code for a plugin-generated serial descriptor.
 */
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
            // case 0: return yads.ul2.b((yads.ul2) value);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel viewModel = (com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel) value;
                // Order matters here: page index 1 and an empty cache are set before
                // setSearchTypedText copies the current search text into the typed text.
                viewModel.getPageIndex().setIntValue(1);
                viewModel.clearCache();
                // Reads the value of getSearchText() at call time, so the typed text gets whatever
                // the search text holds right now.
                viewModel.setSearchTypedText(viewModel.getSearchText().getValue());
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor = (kotlinx.serialization.internal.PluginGeneratedSerialDescriptor) value;
                // lazyOf wraps a value that is already computed, so the type parameter descriptors
                // are fetched once, here, and getValue simply returns them.
                kotlin.Lazy lazy = kotlin.LazyKt.lazyOf(descriptor.getTypeParameterDescriptors$kotlinx_serialization_core());
                kotlinx.serialization.descriptors.SerialDescriptor[] descriptorArr = (kotlinx.serialization.descriptors.SerialDescriptor[]) lazy.getValue();
                // The hash is computed from the descriptor together with its type parameter
                // descriptors.
                return kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, descriptorArr);
            }
        }
    }
}
