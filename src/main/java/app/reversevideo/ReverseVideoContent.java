package app.reversevideo;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composer-taking lambda that calls the ReverseVideoContent composable again with the captured
 * view model and back callback.
 */
public final class ReverseVideoContent implements Function2 {
   public final ReverseVideoViewModel viewModel;
   public final Function0 onBack;

   /**
    * changed is discarded, and invoke passes R0_2.a(1) regardless.
    */
   public ReverseVideoContent(ReverseVideoViewModel viewModel, Function0 onBack, int changed) {
      this.viewModel = viewModel;
      this.onBack = onBack;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      m_2 composer = (m_2)composerArg;
      ((Integer)changedArg).intValue();
      int flags = R0_2.a(1);
      ReverseVideoScreenKt.ReverseVideoContent(this.viewModel, this.onBack, composer, flags);
      return Unit.a;
   }
}
