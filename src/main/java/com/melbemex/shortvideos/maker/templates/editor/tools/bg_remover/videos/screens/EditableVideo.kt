/*
 * Carries a video's URI, duration and pixel size between components as a Parcelable.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class EditableVideo(val uri: Uri, val durationMs: Long, val width: Int,
                         val height: Int) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields go out in the order uri, durationMs, width, height, and createFromParcel reads them
     * back in that order, so any change must touch both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeLong(durationMs)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditableVideo> = object :
            Parcelable.Creator<EditableVideo> {
            override fun createFromParcel(source: Parcel) =
                EditableVideo(source.readParcelable<Uri>(EditableVideo::class.java.classLoader)!!,
                              source.readLong(), source.readInt(),
                              source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<EditableVideo>(size)
        }
    }
}
