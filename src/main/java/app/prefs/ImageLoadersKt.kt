/*
 * Builds Compose image views on top of Coil: gif cards with a still preview, stickers with a
 * progress overlay, and painters for images and video frames. Each composable builds an
 * ImageRequest, mostly with memory and disk caching on and often at Size.ORIGINAL, and passes it
 * to one of AppClass's loaders or to Coil's default loader. Many requests go through setCacheKey,
 * so the link, plus an optional frame offset, becomes the cache key. selectImage chooses between
 * the gif and preview views, and uses the shared loadingKeys list to switch from preview to gif
 * only once its effect has registered a key.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.colors.BorderColor
import app.compose.lambdas.LoadingIndicator
import app.components.scaledPadding
import dimens.scaledDp
import app.ui.theme.appColors
import coil.Coil
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.VideoFrameDecoder
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.videoFrameMicros
import coil.size.Size
import coil.transform.Transformation
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

// Keys of the gif images that are currently in composition.
val loadingKeys = SnapshotStateList<Any>()

/**
 * Shows the gif through AppClass's gif loader in a bordered, rounded, padded box. The still
 * preview painter from createImagePainter is drawn both while the gif loads and when it fails. The
 * request is rebuilt only when gifLink changes.
 */
@Composable
fun gifImage(gifLink: String,previewLink: String,context:Context){
    // The preview painter is created once, outside the slots, so the loading and error slots draw
    // the same painter.
    val previewPainter = createImagePainter(previewLink, context)
    val request = remember(gifLink) {
        ImageRequest.Builder(context).apply {
            data(gifLink)
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
        }.build()
    }

    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        imageLoader = AppClass.gifImageLoader,
        modifier = Modifier
            .fillMaxSize()
            .border(1.dp, BorderColor, RoundedCornerShape(scaledDp(6)))
            .background(appColors().primary, RoundedCornerShape(scaledDp(6)))
            .scaledPadding(6),
        // The still preview is shown while the gif loads or when it fails.
        loading = {
            Image(
                painter = previewPainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        },
        error = {
            Image(
                painter = previewPainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        },
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
    )
}

/** The card form: the gif link and the still preview, shown as [selectImage] shows them. */
@Composable
fun previewImage(modifier: Modifier?, gifLink: String, previewLink: String, context: Context) =
    selectImage(modifier ?: Modifier, gifLink, previewLink, context)

/**
 * Picks a view by which links are blank. A blank gif link gives the preview alone, and this also
 * catches the case where both links are blank, so the preview view then gets an empty link. A
 * blank preview link with a non-blank gif link gives the gif alone.
 */
@Composable
fun selectImage(modifier: Modifier, gifLink:String, previewLink: String,context:Context,){
    Box(modifier = modifier) {
    when{
        gifLink.isBlank()->{
            previewImage(previewLink,context)
        }
        previewLink.isBlank()->{
            gifImage(gifLink,previewLink,context)
        }
        else->{
            // One key object is kept per composition of this branch. The effect adds it to
            // loadingKeys after the first composition and removes it when the branch leaves
            // composition.
            val key = remember { Any() }
            DisposableEffect(key) {
                loadingKeys.add(key)
                onDispose { loadingKeys.remove(key) }
            }

            // derivedStateOf limits recomposition to changes in whether this key is in the list.
            // On the first frame the key is not yet added, so the preview is drawn; once the
            // effect adds the key, the gif replaces it.
            val isLoading by remember(key) { derivedStateOf { key in loadingKeys } }
            when(isLoading){
                true->{
                    gifImage(gifLink,previewLink,context)
                }
                else->{
                    previewImage(previewLink,context)
                }
            }


        }

    }
    }
}

/**
 * Draws a sticker fitted inside the box, with the surface colour behind it only in dark theme. A
 * spinner is overlaid while Coil reports Loading. The request is rebuilt when the link or the
 * transformations list changes, and remember compares those keys by equality.
 */
@Composable
fun stickerImage(modifier: Modifier,serverLink: String,context:Context,darkTheme: Boolean=true,colorFilter: ColorFilter?=null,transformations: List<Transformation> = emptyList()){
    val request = remember(serverLink, transformations) {
        ImageRequest.Builder(context).apply {
            data(serverLink)
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
            transformations(transformations)
        }.build()
    }

    val painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = AppClass.imageLoader(),
    )
    // Reading the painter's state here makes this composable recompose as the load moves between
    // states.
    val state = painter.state
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painter,
            contentDescription = "Sticker Image",
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkTheme) appColors().surface else Color.Unspecified),
            contentScale = ContentScale.Fit,
            colorFilter = colorFilter,
        )
        if (state is AsyncImagePainter.State.Loading) {
            // With no painter in the Loading state there is nothing drawn yet, so the small themed
            // indicator is used. When a placeholder painter exists, a 24-unit circular indicator
            // in the secondary colour is drawn over it.
            if (state.painter == null) {
                LoadingIndicator(
                    scaledDp(16),
                    if (darkTheme) appColors().onSurface else Color.Unspecified,
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.size(scaledDp(24)),
                    color = appColors().secondary,
                )
            }
        }
    }
}

/**
 * Loads the preview at original size, keyed by its own link, in a bordered, rounded box, with a
 * loading indicator shown while a load runs.
 */
@Composable
fun previewImage(previewLink:String,context: Context){
    val request = remember(previewLink) {
        ImageRequest.Builder(context).apply {
            data(previewLink)
            size(Size.ORIGINAL)
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
            setCacheKey(previewLink,null)
        }.build()
    }

    // The flag is reset for each link, so a new link shows no indicator until onLoading fires.
    var process by remember(previewLink) { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .border(1.dp, BorderColor, RoundedCornerShape(scaledDp(6)))
            .background(appColors().primary, RoundedCornerShape(scaledDp(6)))
            .scaledPadding(6),
    ) {
        // The indicator is drawn before AsyncImage, so the image, once loaded, sits above it in
        // the Box.
        if(process){
            LoadingIndicator(scaledDp(32), appColors().primary)
        }

        AsyncImage(
            model = request,
            imageLoader = AppClass.imageLoader(),
            contentDescription = "Preview Image",
            contentScale = ContentScale.Crop,
            filterQuality = FilterQuality.High,
            modifier = Modifier.fillMaxSize(),
            onLoading = { process = true },
            onSuccess = { process = false },
            onError = { process = false },
        )
    }
}

// Uses the link (with the frame offset, if any) as memory and disk cache key.
fun ImageRequest.Builder.setCacheKey(data: String,frameMicros:Long?) {
    val url = data
    // Only links that contain a slash get custom keys. Others, such as a bare name, keep Coil's
    // default keys.
    if (!url.contains("/") && !url.contains("file://")) {
        return
    }
    var cacheKey = url
    // Example: the link "dir/clip.mp4" with frameMicros 1500 gives the key "dir/clip.mp4-1500", so
    // each frame of one video is cached apart. A null value leaves the key as the bare link.
    if (frameMicros != null) {
        cacheKey = "$cacheKey-$frameMicros"
    }
    // One string keys both caches, so an entry in either cache is found by the link and frame
    // offset alone.
    memoryCacheKey(MemoryCache.Key(cacheKey))
    diskCacheKey(cacheKey)
}

/**
 * Builds a new request on each call, at original size, with both caches on and the link as cache
 * key. It returns a remembered painter from AppClass's general loader; gifImage uses it for its
 * preview.
 */
@Composable
fun createImagePainter(
    uri: String,
    context: Context,
): AsyncImagePainter {
    val request = ImageRequest.Builder(context).apply {
        data(uri)
        size(Size.ORIGINAL)
        memoryCachePolicy(CachePolicy.ENABLED)
        diskCachePolicy(CachePolicy.ENABLED)
        setCacheKey(uri,null)
    }.build()

    return rememberAsyncImagePainter(
        model = request,
        imageLoader = AppClass.imageLoader()
    )
}

@SuppressLint("UnsafeOptInUsageError")
@Composable
fun createVideoFrame(
    uri: String,
    context: Context,
    frameMicros: Long? = null,
): AsyncImagePainter {
    // The video frame loader is read once and kept for the life of this composition.
    val imageLoader = remember { AppClass.videoFrameLoader }
    val request = remember(uri, frameMicros) {
        ImageRequest.Builder(context).apply {
            data(uri)
            decoderFactory(VideoFrameDecoder.Factory())
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
        }.apply{
            setCacheKey(uri, frameMicros)
            // The given value is multiplied by 1000 before it is set as the frame time in
            // microseconds, so 1500 selects the frame at 1,500,000 µs, or 1.5 s. The cache key
            // keeps the unmultiplied 1500. A null value sets no frame time.
            frameMicros?.let { videoFrameMicros(it * 1000) }
            size(Size.ORIGINAL)
        }.build()
    }
    return rememberAsyncImagePainter(request, imageLoader, contentScale = ContentScale.Fit)
}

/**
 * Uses Coil's default loader, not AppClass's, with the video frame decoder set on the request. The
 * request is at original size, with both caches on and the link as cache key.
 */
@Composable
fun createTransformedImage(
    uri: String,
    context: Context,
): AsyncImagePainter {
    val request = ImageRequest.Builder(context).apply {
        data(uri)
        size(Size.ORIGINAL)
        memoryCachePolicy(CachePolicy.ENABLED)
        diskCachePolicy(CachePolicy.ENABLED)
        setCacheKey(uri, null)
        decoderFactory(VideoFrameDecoder.Factory())
    }.build()

    return rememberAsyncImagePainter(
        model = request,
        imageLoader = Coil.imageLoader(context)
    )
}

/**
 * Neither Coil cache is read or written for this request, but the keys from setCacheKey are still
 * attached. Uses Coil's default loader.
 */
@Composable
fun createUncachedImage(
    uri: String,
    context: Context,
): AsyncImagePainter {
    val request =  ImageRequest.Builder(context).apply {
        data(uri)
        size(Size.ORIGINAL)
        memoryCachePolicy(CachePolicy.DISABLED)
        diskCachePolicy(CachePolicy.DISABLED)
        setCacheKey(uri, null)
    }.build()

    return rememberAsyncImagePainter(
        model = request,
        imageLoader = Coil.imageLoader(context)
    )
}
