/*
 * A Runnable with three two-object tasks by kind: 0 passes an xv2 and an Activity to xv2.a, 1
 * passes a Uri and an ImageView to ImageViewUtils.c, and any other kind passes an AppMetrica Ub_2
 * and Y_2 to Ub_2.a.
 */
package app.dispatch;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

import yads.xv2;

public final class TaskRunner3 implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public TaskRunner3(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            xv2.a((xv2)this.first, (Activity)this.second);
            return;
         case 1:
            ImageView imageView = (ImageView)this.first;
            // The argument order is swapped here: the Uri from second goes first, even though
            // first holds the ImageView.
            ImageViewUtils.c((Uri)this.second, imageView);
            return;
         default:
            io.appmetrica.analytics.impl.Ub_2.a((io.appmetrica.analytics.impl.Ub_2)this.first,
                    (io.appmetrica.analytics.impl.Y_2)this.second);
      }
   }
}
