package app.media

/** The picker's tabs: recent photos and videos, photos, videos, portrait photos, gifs, AI files. */
enum class MediaSourceType { Recent, Images, Videos, Portrait, Gif, AIFiles }
