package app.permission.ui;

import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.v_2;

public final class IntegerArgComposableAlt implements Function2 {
   public final v_2 content;

   public IntegerArgComposableAlt(v_2 content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      m_2 composer = (m_2)firstArg;
      int changed = (Integer)secondArg;
      if (composer.A(changed & 1, (changed & 3) != 2)) {
         // The content always gets 6, not the incoming changed value; changed only picks between
         // the two branches.
         secondArg = 6;
         this.content.invoke(composer, (Integer)secondArg);
      } else {
         composer.k();
      }

      return Unit.a;
   }
}
