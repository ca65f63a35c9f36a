/*
 * Builds every MediaStore read through one query helper. The helper always projects id, data path,
 * width, height and date added at columns 0 to 4, then the caller's extra columns from index 5 on,
 * sorted newest first. Photo and video pages become FileSelectionModel entries with content uris.
 * Albums are tallied by scanning whole collections. Video length and audio come from
 * MediaMetadataRetriever instead of the resolver.
 */
package app.media

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import app.media.serial.FileSelectionModel
import app.pelrolio.draft.FolderHolderModel

/** Reads the device's photos, videos and albums through the content resolver, newest first. */
object MediaStoreQuery {

    /**
     * Both collections are on the external volume; each item's uri is built by appending its row
     * id to one of these.
     */
    private val imagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val videosUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /** One page of photos, of one album when [bucketId] is given and of one MIME type when [mimeType] is. */
    fun loadImages(context: Context, limit: Int, offset: Int, bucketId: Long?, mimeType: String?): List<FileSelectionModel> {
        // Clauses and arguments are added in pairs, so each ? lines up with its argument; query
        // joins the clauses with AND.
        val where = ArrayList<String>()
        val args = ArrayList<String>()
        if (bucketId != null) { where += "${MediaStore.MediaColumns.BUCKET_ID} = ?"; args += bucketId.toString() }
        if (mimeType != null) { where += "${MediaStore.MediaColumns.MIME_TYPE} = ?"; args += mimeType }
        val result = ArrayList<FileSelectionModel>()
        query(context, imagesUri, where, args, limit, offset)?.use { c ->
            while (c.moveToNext()) {
                val uri = ContentUris.withAppendedId(imagesUri, c.getLong(0))
                // Photos have no duration column, so each one gets a fixed 3.0 seconds. A null
                // DATA path becomes an empty string.
                val item = FileSelectionModel(fileType = "Image", path = c.getString(1) ?: "", uriString = uri.toString(), uriDuration = 3.0)
                // Width, height and date added are read from projection columns 2, 3 and 4.
                item.videoWidth = c.getInt(2)
                item.videoHeight = c.getInt(3)
                item.dateAdded = c.getLong(4)
                result += item
            }
        }
        return result
    }

    /** One page of videos, of one album when [bucketId] is given, none longer than [durationLimit] ms. */
    fun loadVideos(context: Context, limit: Int, offset: Int, bucketId: Long?, durationLimit: Long?): List<FileSelectionModel> {
        val where = ArrayList<String>()
        val args = ArrayList<String>()
        if (bucketId != null) { where += "${MediaStore.MediaColumns.BUCKET_ID} = ?"; args += bucketId.toString() }
        // DURATION is in milliseconds, so a limit of 15000 keeps videos up to 15 s. In SQL a null
        // duration fails the <= test, so such rows are dropped.
        if (durationLimit != null) { where += "${MediaStore.MediaColumns.DURATION} <= ?"; args += durationLimit.toString() }
        val result = ArrayList<FileSelectionModel>()
        query(context, videosUri, where, args, limit, offset, MediaStore.MediaColumns.DURATION)?.use { c ->
            while (c.moveToNext()) {
                val uri = ContentUris.withAppendedId(videosUri, c.getLong(0))
                // Column 5 is the extra DURATION column; 12500 ms becomes 12.5 seconds.
                val item = FileSelectionModel(fileType = "Video", path = c.getString(1) ?: "", uriString = uri.toString(), uriDuration = c.getLong(5) / 1000.0)
                item.videoWidth = c.getInt(2)
                item.videoHeight = c.getInt(3)
                item.dateAdded = c.getLong(4)
                result += item
            }
        }
        return result
    }

    /** A video's length in seconds and whether it has a sound track. */
    fun readVideoMetadata(context: Context, uri: Uri): Pair<Double, Boolean> {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            // A missing or non-numeric duration counts as 0. Audio is present only when the
            // retriever reports the string yes.
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            val hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
            Pair(durationMs / 1000.0, hasAudio)
        } catch (e: Exception) {
            // Any failure to open or read the source gives 0.0 seconds and no audio instead of
            // throwing.
            Pair(0.0, false)
        } finally {
            // Runs on both the success path and the failure path, so the retriever is always
            // released.
            retriever.release()
        }
    }

    /**
     * The albums that hold media of [sourceType]'s kind, led by one for all of them (bucket id -1),
     * each with its newest item as preview and its counts per kind.
     */
    fun loadAlbums(context: Context, sourceType: MediaSourceType): List<FolderHolderModel> {
        class Album(val id: Long, val name: String, var preview: String, var newest: Long) {
            var images = 0; var videos = 0; var gifs = 0; var portraits = 0
        }
        val albums = LinkedHashMap<Long, Album>()
        // The All album starts at Long.MIN_VALUE, so the first row scanned becomes its preview.
        val all = Album(-1L, "All", "", Long.MIN_VALUE)
        fun scan(uri: Uri, video: Boolean) {
            // The extras put BUCKET_ID at 5, BUCKET_DISPLAY_NAME at 6 and MIME_TYPE at 7. Rows
            // come newest first, so a bucket's first row, which creates its album, is already that
            // collection's newest item.
            query(context, uri, emptyList(), emptyList(), null, null,
                MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE)?.use { c ->
                while (c.moveToNext()) {
                    val item = ContentUris.withAppendedId(uri, c.getLong(0)).toString()
                    val added = c.getLong(4)
                    val album = albums.getOrPut(c.getLong(5)) { Album(c.getLong(5), c.getString(6) ?: "", item, added) }
                    // Each row counts twice, once for its own album and once for All. Photos are
                    // scanned first, so a newer video can replace a preview set by a photo.
                    for (a in listOf(album, all)) {
                        if (added > a.newest) { a.newest = added; a.preview = item }
                        when {
                            video -> a.videos++
                            c.getString(7) == "image/gif" -> a.gifs++
                            else -> a.images++
                        }
                        // Portrait means height (column 3) greater than width (column 2). Square
                        // photos and videos are never counted here, but a tall gif counts as both
                        // gif and portrait.
                        if (!video && c.getInt(3) > c.getInt(2)) a.portraits++
                    }
                }
            }
        }
        // Every type except Videos scans photos. Only Recent, Videos and AIFiles also scan videos,
        // so Images, Portrait and Gif list photo albums alone.
        val wantsImages = sourceType != MediaSourceType.Videos
        val wantsVideos = sourceType == MediaSourceType.Recent || sourceType == MediaSourceType.Videos || sourceType == MediaSourceType.AIFiles
        if (wantsImages) scan(imagesUri, false)
        if (wantsVideos) scan(videosUri, true)
        // All comes first; the other albums follow with the one holding the most recent item
        // first.
        return (listOf(all) + albums.values.sortedByDescending { it.newest }).map {
            FolderHolderModel(it.name, it.id, it.preview, it.images, it.videos, it.gifs, it.portraits, false)
        }
    }

    private fun query(
        context: Context, uri: Uri, where: List<String>, args: List<String>, limit: Int?, offset: Int?,
        vararg extra: String,
    ): Cursor? {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DATE_ADDED, *extra,
        )
        // Query arguments are passed as a Bundle so that limit and offset can page the results.
        // With no clauses the selection is left out and every row matches.
        val queryArgs = Bundle().apply {
            if (where.isNotEmpty()) {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, where.joinToString(" AND "))
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toTypedArray())
            }
            putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.MediaColumns.DATE_ADDED))
            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
            // loadAlbums passes null for both limit and offset, so it reads the whole collection.
            if (limit != null) putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
            if (offset != null) putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
        }
        return context.contentResolver.query(uri, projection, queryArgs, null)
    }
}
