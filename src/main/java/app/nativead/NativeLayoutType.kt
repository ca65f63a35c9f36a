package app.nativead

/** The layout a native ad is drawn with. Some callers pick the layout by the entry's position. */
enum class NativeLayoutType {
    BOTTOM_MEDIA_1,
    NATIVE_2A,
    NATIVE_3A,
    NATIVE_4A,
    NATIVE_5B,
    NATIVE_5B_CTA_TOP,
    NATIVE_5B_CTA_BOTTOM,
    NATIVE_11A,
    NATIVE_18,
    NATIVE_21,
}
