package paywall;

import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductContentLambda implements Function2 {
  public final InAppWeeklySliderTrialActivity activity;
  public final String packageName;

  public ProductContentLambda(InAppWeeklySliderTrialActivity activity, String packageName) {
    this.activity = activity;
    this.packageName = packageName;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int intValue = ((Integer) obj2).intValue();
    // The body runs only when composer.A accepts the low two bits of the second argument;
    // otherwise composer.skipToGroupEnd() is called instead.
    if (((intValue & 3) != 2) || !composer.getSkipping()) {
      InAppWeeklySliderTrialActivity activity = this.activity;
      String packageName = this.packageName;
      // The key 412865666 and the arguments 432 and 0 are fixed. Changing them changes how this
      // content is matched across recompositions.
      // The content is the activity's PaywallContent composable, called through the theme's slot.
      Function2<Composer, Integer, Unit> slot = (c, changed) -> {
        PaywallContentKt.PaywallContent(activity, packageName, c, changed);
        return Unit.INSTANCE;
      };
      AppTheme.ThemedContent(activity, true, (Function2) ComposableLambdaKt.composableLambda(composer, 412865666, true, slot), composer, 432, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
