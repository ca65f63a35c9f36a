/*
 * Serves two roles chosen by kind. Kind 0 is a composable body that lays out a full-width row with
 * an optional icon and a text label, styled from DialogParams and the app theme. Any other kind is
 * a two-argument purchase callback taking a StoreTransaction and CustomerInfo. It turns the
 * option's coin string into an int and hands it, with helpers built around the activity, to
 * SubscriptionManager.checkAndSyncCoins. The three stored objects are cast by kind inside invoke,
 * so a mismatched set fails only when invoke runs.
 */
package app.permission.ui;

import E.v0_2;

import U0.H_2$a;

import android.content.Context;

import androidx.compose.foundation.layout.W0_2;
import androidx.compose.foundation.layout.Y0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.foundation.layout.c_2$j;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.m_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.inapp.models.InAppOptionModel;
import app.norrilin.ui.NativeAdViewFactory;
import app.norrilin.ui.UiThreadPoster;
import app.purchase.SubscriptionManager;
import app.ui.theme.AppTheme;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.models.StoreTransaction;
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity;
import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams;

import e1.z0_2;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class NorriLinContent implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public NorriLinContent(int kind, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      Unit result;
      switch(this.kind) {
      case 0:
         // For kind 0 the stored objects are an optional icon resource id, the label text and the
         // dialog parameters.
         Integer iconRes = (Integer)this.first;
         String text = (String)this.second;
         DialogParams params = (DialogParams)this.third;
         m_2 composer = (m_2)firstArg;
         int changed = (Integer)secondArg;
         // The row body runs only when this call returns true, and the else branch below handles
         // the false case. Its second argument is true unless the mask's low two bits equal 2.
         if (composer.A(changed & 1, (changed & 3) != 2)) {
            w0.l_2.a_2 baseModifier = w0.l_2.a_2.b;
            w0.l_2 rowModifier = c1_2.e(baseModifier, 1.0F);
            c_2$j arrangement = androidx.compose.foundation.layout.c_2.a;
            Y0_2 measurePolicy = W0_2.a(androidx.compose.foundation.layout.c_2.i(ScreenDimensionsKt.scaledDpInt(8, composer, 6)), w0.d_2.a_2.k, composer, 48);
            int keyHash = Long.hashCode(composer.d());
            G0_2 localMap = composer.e();
            w0.l_2 materialized = w0.i_2.c(composer, rowModifier);
            H_2$a nodeFactory = U0.g_2.a_2.b_4;
            if (composer.x() == null) {
               androidx.compose.runtime.i_2.b();
               throw null;
            }

            composer.j();
            if (composer.v()) {
               composer.K(nodeFactory);
            } else {
               composer.f();
            }

            Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap, U0.g_2.a_2.f_4);
            Q1_2.a(composer, keyHash, U0.g_2.a_2.j);
            Q1_2.b(composer, U0.g_2.a_2.k);
            Q1_2.c(composer, materialized, U0.g_2.a_2.d_4);
            // A null icon id draws no image. Each branch passes its own key to p, and the m() call
            // after it runs on both paths.
            if (iconRes == null) {
               composer.p(-1152629024);
               composer.m();
            } else {
               composer.p(-1152629023);
               // The icon is loaded from the resource id, given a color filter built from the
               // theme's accent color and sized from params.getIconStyle(), so each dialog's
               // parameters set the icon size.
               H0.c_2 painter = Z0.b_2.a(iconRes, composer, 0);
               long tint = AppTheme.getThemeStyle().accent;
               D0.s_2 colorFilter = new D0.s_2(tint, 5);
               v0_2.a(painter, null, c1_2.n(baseModifier, params.getIconStyle().getSize_D9Ej5fM()), null, null, 0.0F, colorFilter, composer, 56, 56);
               composer.m();
            }

            // The label uses the same accent color as the icon, a fixed weight and a size from
            // scaledSp(16, ...).
            long textColor = AppTheme.getThemeStyle().accent;
            i1.D_2 fontWeight = i1.D_2.l;
            long fontSize = ScreenDimensionsKt.scaledSp(16, composer, 6);
            g5_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                  new z0_2(textColor, fontSize, fontWeight, null, 0L, null, 0, 0L, null, null, 16777208), composer, 0, 0, 131070);
            composer.g();
         } else {
            composer.k();
         }

         result = Unit.INSTANCE;
         break;
      default:
         // For any kind other than 0, the stored objects are the Context, the purchased
         // InAppOptionModel and the activity, while the call arguments are the store transaction
         // and customer info.
         Context context = (Context)this.first;
         InAppOptionModel option = (InAppOptionModel)this.second;
         NorriLinActivity activity = (NorriLinActivity)this.third;
         StoreTransaction transaction = (StoreTransaction)firstArg;
         CustomerInfo info = (CustomerInfo)secondArg;
         // Examples: coins "50" passes 50, while "12x", or "3000000000" (past the int range),
         // passes 0.
         String coins = option.coins;
         Integer parsedCoins;
         int amount;
         // Unparsable or missing coin counts fall back to zero
         if (coins != null && (parsedCoins = StringsKt.toIntOrNull(coins)) != null) {
            amount = parsedCoins;
         } else {
            amount = 0;
         }

         // The "coins-only" tag, the parsed amount and both activity-bound helpers go to
         // checkAndSyncCoins. The customer info and option travel only inside the
         // NativeAdViewFactory.
         SubscriptionManager.checkAndSyncCoins(context, "coins-only", amount, new UiThreadPoster(activity), new NativeAdViewFactory(activity, info, option, 0));
         result = Unit.INSTANCE;
      }

      return result;
   }
}
