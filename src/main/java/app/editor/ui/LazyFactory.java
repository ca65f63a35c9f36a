/*
 * Zero-argument factory. Kind 0 builds a StateObserver around a CallbackInvoker of kind 0 and
 * starts it before returning it; any other kind returns oe0.b().
 */
package app.editor.ui;

import app.snapshots.StateObserver;

import kotlin.jvm.functions.Function0;

import yads.oe0;

public final class LazyFactory implements Function0 {
   public final int kind;

   public LazyFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            StateObserver observer = new StateObserver(new CallbackInvoker(0));
            // Started here, so the caller receives an observer that is already running.
            observer.start();
            return observer;
         default:
            return oe0.b();
      }
   }
}
