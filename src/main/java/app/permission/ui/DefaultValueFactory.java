package app.permission.ui;

import androidx.compose.runtime.A1_2;

import app.holders.ValueHolder;

import kotlin.jvm.functions.Function0;

/**
 * Index 0 yields A1_2.h(false). Every other index yields a new ValueHolder on each call.
 */
public final class DefaultValueFactory implements Function0 {
   public final int index;

   public DefaultValueFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.index) {
      case 0:
         result = A1_2.h(false);
         break;
      default:
         result = new ValueHolder();
      }

      return result;
   }
}
