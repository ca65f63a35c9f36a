// Part of the media3-transformer stand-in (not served here): one export, done with the platform's
// MediaCodec and MediaMuxer, of the composition's video sequence: its clips one after another,
// each cut to its clipping range and timed by its speed. The video track is decoded to raw YUV
// 4:2:0 frames (a still image's picture is one frame, repeated at its frame rate for its
// duration), scaled to the output size (the first clip's, fitted inside a Presentation's size
// when one asks for a smaller picture), and encoded at the requested bitrate with the requested
// codec (the source's codec when that one has no encoder). The sound of each clip that keeps it is
// copied as it is, cut to the same range, when the clip plays at its own speed (compressed sound
// can't be retimed without decoding it); where the composition has a sound track (music) or an
// item hands audio processors, the sound is decoded, processed, mixed and encoded (SoundMix);
// an item's Crop cuts its frames; bitmap overlays (OverlayEffect) are drawn over the frames; GL
// effects (GlEffect: the filters', effects' and transitions' shaders) are passed through untouched,
// as no GL runs here.
// An item that drops its picture gets its sound track alone, cut to its clipping range.
package androidx.media3.transformer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Effect;
import androidx.media3.common.MediaItem;
import androidx.media3.common.OverlaySettings;
import androidx.media3.common.audio.SpeedProvider;
import androidx.media3.effect.BitmapOverlay;
import androidx.media3.effect.Crop;
import androidx.media3.effect.OverlayEffect;
import androidx.media3.effect.Presentation;
import androidx.media3.effect.TextureOverlay;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TranscodeJob {
    private static final long TIMEOUT_US = 10_000L;

    private final Context context;
    private final EditedMediaItem item;
    private final Composition composition;
    private final String path;
    private final String requestedMime;
    private final int requestedBitrate;
    private final Transformer owner;
    private volatile boolean cancelled;

    private MediaMuxer muxer;
    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean muxerStarted;
    /** Output pixels per pixel of the frame the Presentation asks for, which overlays are sized against. */
    private float overlayScale = 1f;

    TranscodeJob(Context context, Composition composition, String path, String requestedMime, int requestedBitrate, Transformer owner) {
        this.context = context;
        this.composition = composition;
        this.item = composition.item;
        this.path = path;
        this.requestedMime = requestedMime;
        this.requestedBitrate = requestedBitrate;
        this.owner = owner;
    }

    void cancel() {
        cancelled = true;
    }

    /** One clip of the sequence: its file's tracks, its range in the source, and its speed. */
    private final class Clip {
        final EditedMediaItem item;
        final Uri uri;
        final MediaExtractor extractor = new MediaExtractor();
        int videoIndex = -1;
        int audioIndex = -1;
        MediaFormat video;
        long startUs;
        long endUs;
        /** A still image's picture, shown from startUs to endUs; null for a video file. */
        Bitmap image;

        Clip(EditedMediaItem item) throws Exception {
            this.item = item;
            this.uri = item.mediaItem.localConfiguration.uri;
            long imageMs = item.mediaItem.localConfiguration.imageDurationMs;
            if (imageMs != C.TIME_UNSET) {
                String scheme = uri.getScheme();
                try (InputStream in = scheme == null || "file".equals(scheme)
                        ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri)) {
                    image = BitmapFactory.decodeStream(in);
                }
                if (image == null || image.getWidth() < 2 || image.getHeight() < 2) throw new ExportException("Can't read the image " + uri, null);
                endUs = item.durationUs != C.TIME_UNSET ? item.durationUs : imageMs * 1000;
                return;
            }
            extractor.setDataSource(context, uri, null);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime == null) continue;
                if (mime.startsWith("video/") && videoIndex < 0) videoIndex = i;
                if (mime.startsWith("audio/") && audioIndex < 0) audioIndex = i;
            }
            if (item.removeVideo) {
                // The picture is dropped: the sound track alone goes into the file.
                if (audioIndex < 0) throw new ExportException("No audio track in " + uri, null);
                MediaItem.ClippingConfiguration clipping = item.mediaItem.clippingConfiguration;
                startUs = clipping.startPositionMs * 1000;
                endUs = clipping.endPositionMs == C.TIME_END_OF_SOURCE ? Long.MAX_VALUE : clipping.endPositionMs * 1000;
                return;
            }
            if (videoIndex < 0) throw new ExportException("No video track in " + uri, null);
            video = extractor.getTrackFormat(videoIndex);
            MediaItem.ClippingConfiguration clipping = item.mediaItem.clippingConfiguration;
            startUs = clipping.startPositionMs * 1000;
            long sourceUs = video.containsKey(MediaFormat.KEY_DURATION) ? video.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;
            endUs = clipping.endPositionMs == C.TIME_END_OF_SOURCE ? sourceUs : Math.min(sourceUs, clipping.endPositionMs * 1000);
        }

        int width() {
            return image != null ? image.getWidth() / 2 * 2 : video.getInteger(MediaFormat.KEY_WIDTH);
        }

        int height() {
            return image != null ? image.getHeight() / 2 * 2 : video.getInteger(MediaFormat.KEY_HEIGHT);
        }

        /** How long the first inputUs of the clip last in the output, at the clip's speeds. */
        long outputUs(long inputUs) {
            SpeedProvider speed = item.speedProvider;
            if (speed == null) return inputUs;
            double out = 0;
            long t = 0;
            while (t < inputUs) {
                long next = speed.getNextSpeedChangeTimeUs(t);
                long end = next == C.TIME_UNSET || next <= t || next > inputUs ? inputUs : next;
                out += (end - t) / (double) speed.getSpeed(t);
                t = end;
            }
            return Math.round(out);
        }

        boolean keepsSound() {
            return audioIndex >= 0 && !item.removeAudio && outputUs(1_000_000) == 1_000_000;
        }

        /** The clip's length in the output; a source of unknown length counts to its last frame. */
        long lengthUs() {
            return endUs == Long.MAX_VALUE ? 0 : outputUs(endUs - startUs);
        }
    }

    void run(ExportResult result) throws Exception {
        List<EditedMediaItem> items = composition.sequences.isEmpty()
                ? Collections.singletonList(item) : composition.sequences.get(0).editedMediaItems;
        List<Clip> clips = new ArrayList<>();
        MediaCodec encoder = null;
        try {
            for (EditedMediaItem each : items) clips.add(new Clip(each));
            if (clips.get(0).item.removeVideo) {
                exportSound(clips.get(0), result);
                return;
            }
            // The first clip sets the size; the first video the source codec and frame rate.
            MediaFormat source = new MediaFormat();
            for (Clip clip : clips) if (clip.video != null) { source = clip.video; break; }
            String sourceMime = source.containsKey(MediaFormat.KEY_MIME) ? source.getString(MediaFormat.KEY_MIME) : MediaFormat.MIMETYPE_VIDEO_AVC;
            int width = clips.get(0).width();
            int height = clips.get(0).height();
            int frameRate = source.containsKey(MediaFormat.KEY_FRAME_RATE) ? source.getInteger(MediaFormat.KEY_FRAME_RATE)
                    : clips.get(0).item.frameRate > 0 ? clips.get(0).item.frameRate : 30;

            // Scale to fit inside the presentation's box, never up, to even sizes.
            int outWidth = width;
            int outHeight = height;
            List<Effect> videoEffects = new ArrayList<>(composition.effects.videoEffects);
            videoEffects.addAll(item.effects.videoEffects);
            for (Effect effect : videoEffects) {
                if (effect instanceof Presentation) {
                    Presentation p = (Presentation) effect;
                    float scaleX = p.width > 0 ? p.width / (float) width : Float.MAX_VALUE;
                    float scaleY = p.height > 0 ? p.height / (float) height : Float.MAX_VALUE;
                    float scale = Math.min(1f, Math.min(scaleX, scaleY));
                    outWidth = Math.max(2, Math.round(width * scale) / 2 * 2);
                    outHeight = Math.max(2, Math.round(height * scale) / 2 * 2);
                    overlayScale = p.height > 0 ? outHeight / (float) p.height : p.width > 0 ? outWidth / (float) p.width : 1f;
                }
            }
            int bitrate = requestedBitrate > 0 ? requestedBitrate
                    : source.containsKey(MediaFormat.KEY_BIT_RATE) ? source.getInteger(MediaFormat.KEY_BIT_RATE) : outWidth * outHeight * 4;

            String outMime = requestedMime != null ? requestedMime : sourceMime;
            try {
                encoder = createEncoder(outMime, outWidth, outHeight, bitrate, frameRate);
            } catch (Exception unsupported) {
                outMime = sourceMime;
                encoder = createEncoder(outMime, outWidth, outHeight, bitrate, frameRate);
            }

            long totalUs = 0;
            for (Clip clip : clips) totalUs += clip.lengthUs();
            SoundMix mix = mixSound(clips, totalUs);

            new File(path).delete();
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (source.containsKey(MediaFormat.KEY_ROTATION)) muxer.setOrientationHint(source.getInteger(MediaFormat.KEY_ROTATION));
            if (mix != null) audioTrack = muxer.addTrack(mix.format);
            for (Clip clip : clips) {
                if (mix == null && clip.keepsSound()) {
                    audioTrack = muxer.addTrack(clip.extractor.getTrackFormat(clip.audioIndex));
                    break;
                }
            }

            long offsetUs = 0;
            for (Clip clip : clips) {
                offsetUs = transcodeVideo(clip, encoder, outWidth, outHeight, offsetUs, totalUs);
            }
            finishVideo(encoder);
            offsetUs = 0;
            for (Clip clip : clips) {
                if (mix == null && audioTrack >= 0 && clip.keepsSound()) copyAudio(clip, offsetUs);
                offsetUs += clip.lengthUs();
            }
            if (mix != null) writeMix(mix);

            muxer.stop();
            muxerStarted = false;
            result.fileSizeBytes = new File(path).length();
            result.videoMimeType = outMime;
            owner.progress = 100;
        } finally {
            if (encoder != null) {
                try { encoder.stop(); } catch (Exception ignored) {}
                encoder.release();
            }
            if (muxer != null) {
                try { if (muxerStarted) muxer.stop(); } catch (Exception ignored) {}
                try { muxer.release(); } catch (Exception ignored) {}
            }
            for (Clip clip : clips) clip.extractor.release();
        }
    }

    /**
     * The mixed sound when the composition has a sound track or its clips hand audio processors:
     * the clips' kept sound at their places and each later sequence's items (a looping one
     * repeated to the video's end), each run through its processors; null to copy the clips' sound.
     */
    private SoundMix mixSound(List<Clip> clips, long totalUs) throws Exception {
        List<EditedMediaItem> kept = new ArrayList<>();
        for (Clip clip : clips) if (clip.keepsSound()) kept.add(clip.item);
        List<EditedMediaItemSequence> tracks = composition.sequences.size() > 1
                ? composition.sequences.subList(1, composition.sequences.size()) : Collections.emptyList();
        if (tracks.isEmpty() && !SoundMix.hasProcessors(kept)) return null;
        SoundMix mix = new SoundMix(context, totalUs);
        long offsetUs = 0;
        for (Clip clip : clips) {
            if (clip.keepsSound()) mix.add(clip.uri, clip.audioIndex, clip.startUs, clip.endUs, clip.item, offsetUs, false);
            offsetUs += clip.lengthUs();
        }
        for (EditedMediaItemSequence track : tracks) {
            offsetUs = 0;
            for (EditedMediaItem each : track.editedMediaItems) {
                checkCancelled();
                Uri uri = each.mediaItem.localConfiguration.uri;
                int audioIndex = -1;
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(context, uri, null);
                    for (int i = 0; i < extractor.getTrackCount() && audioIndex < 0; i++) {
                        String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                        if (mime != null && mime.startsWith("audio/")) audioIndex = i;
                    }
                } finally {
                    extractor.release();
                }
                MediaItem.ClippingConfiguration clipping = each.mediaItem.clippingConfiguration;
                long startUs = clipping.startPositionMs * 1000;
                long endUs = clipping.endPositionMs == C.TIME_END_OF_SOURCE ? Long.MAX_VALUE : clipping.endPositionMs * 1000;
                if (audioIndex >= 0 && !each.removeAudio) {
                    mix.add(uri, audioIndex, startUs, endUs, each, offsetUs, track.isLooping && track.editedMediaItems.size() == 1);
                }
                offsetUs += endUs == Long.MAX_VALUE ? 0 : endUs - startUs;
            }
        }
        return mix.encode() ? mix : null;
    }

    /** Writes the mixed sound's encoded samples to the audio track. */
    private void writeMix(SoundMix mix) throws Exception {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        for (SoundMix.Sample sample : mix.samples) {
            checkCancelled();
            ByteBuffer buffer = ByteBuffer.allocateDirect(sample.data.length);
            buffer.put(sample.data).flip();
            info.set(0, sample.data.length, sample.timeUs, sample.flags & ~MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            muxer.writeSampleData(audioTrack, buffer, info);
        }
    }

    private static MediaCodec createEncoder(String mime, int width, int height, int bitrate, int frameRate) throws Exception {
        MediaCodec encoder = MediaCodec.createEncoderByType(mime);
        try {
            MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, Math.max(1, frameRate));
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            return encoder;
        } catch (Exception e) {
            encoder.release();
            throw e;
        }
    }

    private void checkCancelled() throws ExportException {
        if (cancelled) throw new ExportException("Export cancelled", null);
    }

    /**
     * Decodes the clip's frames and encodes those inside its range, retimed to follow offsetUs at
     * the clip's speed; returns where the next clip starts.
     */
    private long transcodeVideo(Clip clip, MediaCodec encoder, int outWidth, int outHeight, long offsetUs, long totalUs) throws Exception {
        int width = clip.width();
        int height = clip.height();
        if (clip.image != null) {
            // A still image: the same frame at its frame rate for as long as it shows.
            byte[] frame = toI420(clip.image, width, height);
            if (outWidth != width || outHeight != height || crop(clip) != null) frame = scaleI420(frame, width, height, outWidth, outHeight, crop(clip));
            long stepUs = 1_000_000L / (clip.item.frameRate > 0 ? clip.item.frameRate : 30);
            for (long t = 0; t < clip.endUs; t += stepUs) {
                encode(encoder, withOverlays(frame, outWidth, outHeight, offsetUs + t), offsetUs + t);
                if (totalUs > 0) owner.progress = (int) Math.min(99, (offsetUs + t) * 100 / totalUs);
            }
            return offsetUs + clip.endUs;
        }
        MediaCodec decoder = MediaCodec.createDecoderByType(clip.video.getString(MediaFormat.KEY_MIME));
        long lastUs = offsetUs;
        try {
            decoder.configure(clip.video, null, null, 0);
            decoder.start();
            MediaExtractor extractor = clip.extractor;
            extractor.selectTrack(clip.videoIndex);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decoderDone = false;
            while (!decoderDone) {
                checkCancelled();
                if (!inputDone) {
                    int inIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(inIndex), 0);
                        long time = extractor.getSampleTime();
                        if (size < 0 || time < 0 || time >= clip.endUs) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, time, 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex >= 0) {
                    long time = info.presentationTimeUs;
                    // Frames before the range are decoded (later frames may need them) and dropped.
                    if (info.size > 0 && time >= clip.startUs && time < clip.endUs) {
                        ByteBuffer buffer = decoder.getOutputBuffer(outIndex);
                        buffer.position(info.offset);
                        buffer.limit(info.offset + info.size);
                        byte[] frame = new byte[info.size];
                        buffer.get(frame);
                        if (outWidth != width || outHeight != height || crop(clip) != null) frame = scaleI420(frame, width, height, outWidth, outHeight, crop(clip));
                        lastUs = offsetUs + clip.outputUs(time - clip.startUs);
                        encode(encoder, withOverlays(frame, outWidth, outHeight, lastUs), lastUs);
                        if (totalUs > 0) owner.progress = (int) Math.min(99, lastUs * 100 / totalUs);
                    }
                    decoder.releaseOutputBuffer(outIndex, false);
                    decoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
        } finally {
            try { decoder.stop(); } catch (Exception ignored) {}
            decoder.release();
        }
        long length = clip.lengthUs();
        return length > 0 ? offsetUs + length : lastUs + 1;
    }

    private void finishVideo(MediaCodec encoder) throws Exception {
        int inIndex = -1;
        while (inIndex < 0) {
            inIndex = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (inIndex < 0) drain(encoder, false);
        }
        encoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        drain(encoder, true);
    }

    /** The picture's top-left width x height pixels as a planar YUV 4:2:0 frame (BT.601). */
    private static byte[] toI420(Bitmap image, int width, int height) {
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] out = new byte[width * height * 3 / 2];
        int u = width * height;
        int v = u + u / 4;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                out[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    int i = (y / 2) * (width / 2) + x / 2;
                    out[u + i] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    out[v + i] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    /**
     * The composition's bitmap overlays at timeUs drawn over a copy of the planar YUV 4:2:0 frame,
     * each with its overlay anchor on its frame anchor, at its scale (a negative one mirrors it),
     * turned by its rotation and at its opacity; the frame itself when none shows.
     */
    private byte[] withOverlays(byte[] frame, int width, int height, long timeUs) {
        if (frame.length < width * height * 3 / 2) return frame;
        byte[] out = frame;
        int u = width * height;
        int v = u + u / 4;
        for (Effect effect : composition.effects.videoEffects) {
            if (!(effect instanceof OverlayEffect)) continue;
            for (TextureOverlay overlay : ((OverlayEffect) effect).overlays) {
                if (!(overlay instanceof BitmapOverlay)) continue;
                OverlaySettings settings = overlay.getOverlaySettings(timeUs);
                float alpha = settings.getAlphaScale();
                Bitmap bitmap = ((BitmapOverlay) overlay).getBitmap(timeUs);
                float scaleX = settings.getScale().first * overlayScale;
                float scaleY = settings.getScale().second * overlayScale;
                float w = bitmap.getWidth() * Math.abs(scaleX);
                float h = bitmap.getHeight() * Math.abs(scaleY);
                if (alpha <= 0f || w < 1f || h < 1f) continue;
                // The overlay's anchor point, within it and on the frame, in pixels from the top left.
                float ax = (settings.getOverlayFrameAnchor().first + 1f) / 2f * w;
                float ay = (1f - settings.getOverlayFrameAnchor().second) / 2f * h;
                float bx = (settings.getBackgroundFrameAnchor().first + 1f) / 2f * width;
                float by = (1f - settings.getBackgroundFrameAnchor().second) / 2f * height;
                double turn = Math.toRadians(settings.getRotationDegrees());
                float cos = (float) Math.cos(turn), sin = (float) Math.sin(turn);
                float reach = (float) Math.hypot(Math.max(ax, w - ax), Math.max(ay, h - ay));
                if (out == frame) out = frame.clone();
                for (int y = Math.max(0, (int) (by - reach)); y < Math.min(height, (int) Math.ceil(by + reach)); y++) {
                    for (int x = Math.max(0, (int) (bx - reach)); x < Math.min(width, (int) Math.ceil(bx + reach)); x++) {
                        // The pixel turned back about the anchor, in the overlay's own pixels.
                        float dx = x + 0.5f - bx, dy = y + 0.5f - by;
                        float ox = dx * cos - dy * sin + ax, oy = dx * sin + dy * cos + ay;
                        if (ox < 0f || oy < 0f || ox >= w || oy >= h) continue;
                        int px = Math.min(bitmap.getWidth() - 1, (int) (ox / w * bitmap.getWidth()));
                        int py = Math.min(bitmap.getHeight() - 1, (int) (oy / h * bitmap.getHeight()));
                        if (scaleX < 0f) px = bitmap.getWidth() - 1 - px;
                        if (scaleY < 0f) py = bitmap.getHeight() - 1 - py;
                        int c = bitmap.getPixel(px, py);
                        float a = alpha * (c >>> 24) / 255f;
                        if (a <= 0f) continue;
                        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                        out[y * width + x] = mix(out[y * width + x], ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16, a);
                        if (y % 2 == 0 && x % 2 == 0) {
                            int i = (y / 2) * (width / 2) + x / 2;
                            out[u + i] = mix(out[u + i], ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128, a);
                            out[v + i] = mix(out[v + i], ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128, a);
                        }
                    }
                }
            }
        }
        return out;
    }

    private static byte mix(byte under, int over, float alpha) {
        return (byte) Math.round((under & 0xFF) * (1f - alpha) + over * alpha);
    }

    /** The item's Crop, if it has one that cuts something off. */
    private static Crop crop(Clip clip) {
        for (Effect effect : clip.item.effects.videoEffects) {
            if (!(effect instanceof Crop)) continue;
            Crop c = (Crop) effect;
            if (c.left > -1f || c.right < 1f || c.bottom > -1f || c.top < 1f) return c;
        }
        return null;
    }

    /**
     * Nearest-neighbour scaling of a planar YUV 4:2:0 frame, or of the part of it that crop keeps;
     * frames of another layout go on as they are.
     */
    private static byte[] scaleI420(byte[] frame, int width, int height, int outWidth, int outHeight, Crop crop) {
        if (frame.length < width * height * 3 / 2) return frame;
        // The kept part as fractions of the frame, from its left and its top.
        float x0 = crop == null ? 0f : (crop.left + 1f) / 2f, x1 = crop == null ? 1f : (crop.right + 1f) / 2f;
        float y0 = crop == null ? 0f : (1f - crop.top) / 2f, y1 = crop == null ? 1f : (1f - crop.bottom) / 2f;
        byte[] out = new byte[outWidth * outHeight * 3 / 2];
        int outOffset = 0;
        int inOffset = 0;
        for (int plane = 0; plane < 3; plane++) {
            int div = plane == 0 ? 1 : 2;
            int w = width / div, h = height / div, ow = outWidth / div, oh = outHeight / div;
            for (int y = 0; y < oh; y++) {
                int sy = Math.max(0, Math.min(h - 1, (int) ((y0 + (y + 0.5f) / oh * (y1 - y0)) * h)));
                int row = inOffset + sy * w;
                for (int x = 0; x < ow; x++) {
                    int sx = Math.max(0, Math.min(w - 1, (int) ((x0 + (x + 0.5f) / ow * (x1 - x0)) * w)));
                    out[outOffset + y * ow + x] = frame[row + sx];
                }
            }
            inOffset += w * h;
            outOffset += ow * oh;
        }
        return out;
    }

    private void encode(MediaCodec encoder, byte[] data, long timeUs) throws Exception {
        while (true) {
            checkCancelled();
            int inIndex = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (inIndex >= 0) {
                ByteBuffer buffer = encoder.getInputBuffer(inIndex);
                buffer.clear();
                int size = Math.min(data.length, buffer.remaining());
                buffer.put(data, 0, size);
                encoder.queueInputBuffer(inIndex, 0, size, timeUs, 0);
                drain(encoder, false);
                return;
            }
            drain(encoder, false);
        }
    }

    private void drain(MediaCodec encoder, boolean untilEnd) throws Exception {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            checkCancelled();
            int outIndex = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                startMuxer(encoder);
            } else if (outIndex >= 0) {
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (info.size > 0 && !config) {
                    startMuxer(encoder);
                    ByteBuffer buffer = encoder.getOutputBuffer(outIndex);
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);
                    muxer.writeSampleData(videoTrack, buffer, info);
                }
                encoder.releaseOutputBuffer(outIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            } else if (!untilEnd) {
                return;
            }
        }
    }

    private void startMuxer(MediaCodec encoder) {
        if (muxerStarted) return;
        videoTrack = muxer.addTrack(encoder.getOutputFormat());
        muxer.start();
        muxerStarted = true;
    }

    /** An item without its picture: its sound track alone, copied into the file. */
    private void exportSound(Clip clip, ExportResult result) throws Exception {
        MediaFormat format = clip.extractor.getTrackFormat(clip.audioIndex);
        new File(path).delete();
        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        audioTrack = muxer.addTrack(format);
        muxer.start();
        muxerStarted = true;
        copyAudio(clip, 0);
        muxer.stop();
        muxerStarted = false;
        result.fileSizeBytes = new File(path).length();
        result.durationMs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) / 1000 : 0L;
        owner.progress = 100;
    }

    /** Copies the clip's sound inside its range, moved to start at offsetUs. */
    private void copyAudio(Clip clip, long offsetUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(context, clip.uri, null);
            extractor.selectTrack(clip.audioIndex);
            MediaFormat format = extractor.getTrackFormat(clip.audioIndex);
            int size = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
            ByteBuffer buffer = ByteBuffer.allocateDirect(size);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                checkCancelled();
                int read = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                if (read < 0 || time >= clip.endUs) break;
                if (time >= clip.startUs) {
                    int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    info.set(0, read, offsetUs + time - clip.startUs, flags);
                    muxer.writeSampleData(audioTrack, buffer, info);
                }
                if (!extractor.advance()) break;
            }
        } finally {
            extractor.release();
        }
    }
}
