// Stand-in for the Google Mobile Ads SDK (see Placeholders.kt): the activity the SDK shows
// full-screen ads in. The placeholder ads draw in a dialog instead.
package com.google.android.gms.ads;

public class AdActivity extends android.app.Activity {
}
