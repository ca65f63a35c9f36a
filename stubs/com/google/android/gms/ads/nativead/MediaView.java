// Stand-in for the Google Mobile Ads SDK media view (see ../Placeholders.kt): shows
// a plain placeholder where the ad's image or video would be.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.Placeholders;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(Placeholders.placeholderLabel(context, "Ad media"),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
