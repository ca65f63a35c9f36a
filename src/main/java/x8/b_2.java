/*
 * Builds an e_2 over the app's Context under the name "com.google.android.gms.appid" and derives a
 * sender id, stored in b, from the app options.
 */
package x8;

import android.content.Context;

import f2.f_2;
import f2.h_2;

import k8.e_2;

public final class b_2 {
	public static final f_2.a_2<String> c = h_2.a("|S||P|");
	public static final f_2.a_2<String> d = h_2.a("|S|id");
	public static final String[] e = {"*", "FCM", "GCM", ""};
	public final e_2 a;
	public final String b;

	public b_2(O7.f_2 app) {
		Object lock = e_2.d;
		app.a();
		Context context = app.a;
		a = new e_2(context, "com.google.android.gms.appid");
		app.a();
		O7.h_2 options = app.c;
		String senderId = options.e;
		// Without an explicit sender id, take the second part of an app id of the form "1:...:...:..." or "2:...:...:..."
		if (senderId == null) {
			app.a();
			senderId = options.b;
			// An app id with neither prefix is kept whole. "1:123:android:abc" splits into four
			// parts and yields "123", "1::x:y" yields an empty part and so null, and "1:2:3" has
			// three parts and gives null.
			if (senderId.startsWith("1:") || senderId.startsWith("2:")) {
				String[] parts = senderId.split(":");
				if (parts.length == 4) {
					senderId = parts[1];
					if (senderId.isEmpty()) {
						senderId = null;
					}
				} else {
					senderId = null;
				}
			}
		}
		b = senderId;
	}
}
