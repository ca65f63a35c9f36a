/*
 * Click action that starts SeeAllActivity from the stored context, passing the category name under
 * categoryName and the string dashboard under openFrom.
 */
package app.dashboard.compose;

import android.content.Context;
import android.content.Intent;

import com.melbemex.shortvideos.maker.templates.editor.features.new_categories.SeeAllActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSeeAllAction implements Function0 {

    public final Context context;
    public final String categoryName;

    public OpenSeeAllAction(Context context, String categoryName) {
        this.context = context;
        this.categoryName = categoryName;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(context, SeeAllActivity.class)
                .putExtra("categoryName", categoryName)
                .putExtra("openFrom", "dashboard");
        // No intent flags are added, so this relies on a context that can start an activity
        // without FLAG_ACTIVITY_NEW_TASK, such as an Activity.
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
