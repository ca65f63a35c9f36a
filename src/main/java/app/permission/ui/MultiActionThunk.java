package app.permission.ui;

import androidx.compose.runtime.A1_2;

import app.date.GmtDates;
import app.purchase.SubscriptionManager;

import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionThunk implements Function0 {
   public final int index;

   public MultiActionThunk(int index) {
      this.index = index;
   }

   /**
    * The result type depends on index. Index 2 gives the current time in milliseconds as a Long,
    * and every other index except 0 gives Unit.
    */
   @Override
   public final Object invoke() {
      Object result;
      switch(this.index) {
      case 0:
         result = A1_2.h(false);
         break;
      case 1:
         result = Unit.a;
         break;
      case 2:
         TimeZone zone = GmtDates.gmtZone;
         result = System.currentTimeMillis();
         break;
      default:
         SubscriptionManager.fetchOfferings();
         result = Unit.a;
      }

      return result;
   }
}
