/*
 * Produces one of four results chosen by index on each invoke. Index 0 returns a new false mutable
 * state per call, 1 returns just Unit, 2 returns the current wall-clock time in milliseconds as a
 * Long, and any other index calls SubscriptionManager.fetchOfferings before returning Unit.
 */
package app.permission.ui;

import androidx.compose.runtime.SnapshotStateKt;

import app.purchase.SubscriptionManager;

import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionThunk implements Function0 {
   public final int index;

   public MultiActionThunk(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.index) {
      case 0:
         result = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
         break;
      case 1:
         result = Unit.INSTANCE;
         break;
      case 2:
         TimeZone zone = TimeZone.getTimeZone("GMT");
         result = System.currentTimeMillis();
         break;
      default:
         SubscriptionManager.fetchOfferings();
         result = Unit.INSTANCE;
      }

      return result;
   }
}
