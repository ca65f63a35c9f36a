/*
 * Opens the system share chooser for one local image or video file, which is exposed through a
 * FileProvider content URI.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.util.UiUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareFileAction implements Function0 {
    public final Context context;
    public final String filePath;

    public ShareFileAction(Context context, String str) {
        this.context = context;
        this.filePath = str;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        String filePath = this.filePath;
        try {
            File file = new File(filePath);
            // If the file is missing, the call ends with nothing shown. Any Exception from the URI
            // lookup or from starting the activity is caught and dropped, and Unit is returned.
            if (file.exists()) {
                // The authority is the package name plus ".provider", so a provider declared with
                // exactly that authority must exist, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

                Intent share = new Intent("android.intent.action.SEND");
                String mime = (kotlin.text.StringsKt.endsWith(filePath, ".mp4", false) || kotlin.text.StringsKt.endsWith(filePath, ".mkv", false)) ? "video/*" : "image/*";
                share.setType(mime);
                share.putExtra("android.intent.extra.STREAM", uri);
                // Flag 1 grants the receiving app read access to the content URI.
                share.addFlags(1);
                context.startActivity(Intent.createChooser(share, UiUtils.getStringRes(2131953102)));
            }
        } catch (Exception ignored) {

        }
        return Unit.INSTANCE;
    }
}
