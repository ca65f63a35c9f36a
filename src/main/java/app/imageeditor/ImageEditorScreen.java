package app.imageeditor;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;
import androidx.compose.ui.layout.MeasurePolicy;

import app.startup.ClickAction;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens.ImageEditorActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws the editor inside one layout node and passes it the activity's view model and a click
 * action bound to the activity.
 */
public final class ImageEditorScreen implements Function2 {
    public final ImageEditorActivity activity;

    public ImageEditorScreen(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int changed = (Integer) p2;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Emits a full-size box layout node that holds the editor screen
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillModifier);
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // When composer.getApplier() is null, invalidApplier() runs and the following throw null ends the
            // method, so no node is emitted.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // composer.startReusableNode() here and composer.endNode() at the end stay paired; the node's setters and
            // its content sit between them.
            composer.startReusableNode();
            // The factory builds a new node only when composer.getInserting() is true; otherwise composer.useNode()
            // is called and no node is created.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeFromJava.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composer, ComposeFromJava.InitNode);
            ComposeFromJava.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            ImageEditorActivity imageEditorActivity = this.activity;
            // The view model comes from the activity's lazy holder, so every recomposition reads
            // the same holder.
            ImageEditorViewModel imageEditorViewModel = (ImageEditorViewModel) ((kotlin.Lazy) imageEditorActivity.viewModelLazy).getValue();
            // The ClickAction is reused across recompositions; a new one is stored only when
            // composer.changedInstance reports a different activity or the read value is the Composer.Empty marker.
            boolean activityChanged = composer.changedInstance(imageEditorActivity);
            Object screenAction = composer.rememberedValue();
            if (activityChanged || screenAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                screenAction = new ClickAction(imageEditorActivity, 1);
                composer.updateRememberedValue(screenAction);
            }
            // Passes 0 as the changed flags.
            ImageEditorScreenKt.ImageEditorScreen(imageEditorViewModel, (Function0) screenAction, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
