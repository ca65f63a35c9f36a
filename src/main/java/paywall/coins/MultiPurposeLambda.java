/*
 * Function1 that does one of two jobs by kind. Kind 0 hands a coin purchase result to the
 * activity's UI thread. Any other kind fills a ContextMenuBuilder from a TextMenuData: it walks
 * the items in list order and adds one entry per process-text item, one per classification item
 * when a context is present, and one separator per separator item, so the menu order follows the
 * data order. first, second and third are cast inside invoke to the types the kind calls for.
 */
package paywall.coins;

import contextmenu.ContextMenuBuilder;
import contextmenu.ContextMenuSeparator;
import app.dispatch.ActionSender;
import app.dispatch.SwitchedFunction2;
import app.dispatch.TextActionRunner;
import app.inapp.models.InAppOptionModel;
import lambdas.ComposableLambda;
import textactions.ClassificationIcon;
import textactions.ClassificationLabel;
import textactions.ProcessTextAction;
import textactions.RemoteActionIcon;
import textactions.RemoteActionLabel;
import textactions.TextMenuIcons;
import textmenu.ProcessTextEntry;
import textmenu.ProcessTextSeparator;
import textmenu.TextActionItem;
import textmenu.TextClassificationItem;
import textmenu.TextMenuData;
import textmenu.TextMenuHandler;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiPurposeLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three Object slots hold the activity, CustomerInfo and InAppOptionModel for kind 0, and
     * the TextMenuData, Context and TextMenuHandler otherwise.
     */
    public MultiPurposeLambda(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CoinsPackagesPaywallActivity coinsPackagesPaywallActivity = (CoinsPackagesPaywallActivity) this.first;
                CustomerInfo customerInfo = (CustomerInfo) this.second;
                InAppOptionModel inAppOptionModel = (InAppOptionModel) this.third;
                int intValue = ((Integer) obj).intValue();
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise. The task gets the Integer argument, which must not be null because it
                // is unboxed first.
                coinsPackagesPaywallActivity.runOnUiThread(new PurchaseSuccessTask(customerInfo, intValue, inAppOptionModel, coinsPackagesPaywallActivity));
                return Unit.INSTANCE;
            default:
                TextMenuData menuData = (TextMenuData) this.first;
                Context context = (Context) this.second;
                TextMenuHandler handler = (TextMenuHandler) this.third;
                ContextMenuBuilder builder = (ContextMenuBuilder) obj;
                List<TextActionItem> list = menuData.items;
                int size = list.size();
                // Indexed loop over a size read once. Items of any other type add nothing.
                for (int i = 0; i < size; i++) {
                    TextActionItem textActionItem = list.get(i);
                    // icon is declared inside the loop, so an item with no icon never reuses the
                    // icon of the item before it.
                    ComposableLambda icon = null;
                    if (textActionItem instanceof ProcessTextEntry) {
                        ProcessTextEntry processTextEntry = (ProcessTextEntry) textActionItem;
                        SwitchedFunction2 label = new SwitchedFunction2(processTextEntry, 1);
                        // Resource id 0 means no resource in Android, so such entries get a label
                        // and an action but no icon.
                        if (processTextEntry.iconRes != 0) {
                            TextMenuIcons.ProcessTextIcon iconContent = new TextMenuIcons.ProcessTextIcon(processTextEntry);
                            icon = new ComposableLambda(-1930700965, iconContent, true);
                        }
                        ContextMenuBuilder.addItem(builder, label, icon, new ProcessTextAction(0, processTextEntry, handler), 6);
                    } else if (textActionItem instanceof TextClassificationItem) {
                        TextClassificationItem classificationItem = (TextClassificationItem) textActionItem;
                        // With a null context, classification items are skipped entirely, while
                        // process-text items and separators are still added.
                        if (context != null) {
                            int actionIndex = classificationItem.actionIndex;
                            TextClassification textClassification = classificationItem.classification;
                            // A negative actionIndex stands for the classification as a whole: its
                            // own label, an optional icon, and a runner that uses the context.
                            if (actionIndex < 0) {
                                ClassificationLabel classificationLabel = new ClassificationLabel(textClassification);
                                Drawable drawable = textClassification.getIcon();
                                if (drawable != null) {
                                    ClassificationIcon classificationIcon = new ClassificationIcon(drawable);
                                    icon = new ComposableLambda(-1123224187, classificationIcon, true);
                                }
                                ContextMenuBuilder.addItem(builder, classificationLabel, icon, new TextActionRunner(1, context, textClassification), 6);
                            } else {
                                // actionIndex must be below the size of getActions(), or get
                                // throws IndexOutOfBoundsException.
                                RemoteAction remoteAction = textClassification.getActions().get(actionIndex);
                                boolean isFirst = actionIndex == 0;
                                RemoteActionLabel remoteActionLabel = new RemoteActionLabel(remoteAction, 0);
                                // The first action always shows its icon
                                if (isFirst || remoteAction.shouldShowIcon()) {
                                    RemoteActionIcon remoteActionIcon = new RemoteActionIcon(remoteAction);
                                    icon = new ComposableLambda(-1261173016, remoteActionIcon, true);
                                }
                                ContextMenuBuilder.addItem(builder, remoteActionLabel, icon, new ActionSender(remoteAction, 1), 6);
                            }
                        }
                    } else if (textActionItem instanceof ProcessTextSeparator) {
                        // Separators go straight into the entries list instead of through addItem.
                        builder.entries.add(ContextMenuSeparator.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
