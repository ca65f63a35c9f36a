package paywall;

import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity;

import lambdas.ComposableLambdaFactory;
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
    m_2 composer = (m_2) obj;
    int intValue = ((Integer) obj2).intValue();
    int initFlag = InAppWeeklySliderTrialActivity.INIT_FLAG;
    // The body runs only when composer.A accepts the low two bits of the second argument;
    // otherwise composer.k() is called instead.
    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
      InAppWeeklySliderTrialActivity activity = this.activity;
      String packageName = this.packageName;
      // The key 412865666 and the arguments 432 and 0 are fixed. Changing them changes how this
      // content is matched across recompositions.
      AppTheme.ThemedContent(activity, true, ComposableLambdaFactory.composableLambda(412865666, composer, new PaywallContent(activity, packageName)), composer, 432, 0);
    } else {
      composer.k();
    }
    return Unit.INSTANCE;
  }
}
