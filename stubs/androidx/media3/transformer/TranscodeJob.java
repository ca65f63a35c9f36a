// Part of the media3-transformer stand-in (not served here): one export, done with the platform's
// MediaCodec and MediaMuxer, of the composition's first clip (the whole file). The video track is decoded to raw YUV 4:2:0 frames, scaled to fit a
// Presentation's size when one asks for a smaller picture, and encoded at the requested bitrate
// with the requested codec (the source's codec when that one has no encoder); the sound track is
// copied as it is unless the item drops it; an item that drops its picture gets its sound track alone.
package androidx.media3.transformer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import androidx.media3.common.Effect;
import androidx.media3.effect.Presentation;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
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

    void run(ExportResult result) throws Exception {
        Uri uri = item.mediaItem.localConfiguration.uri;
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        try {
            extractor.setDataSource(context, uri, null);
            int videoIndex = -1;
            int audioIndex = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime == null) continue;
                if (mime.startsWith("video/") && videoIndex < 0) videoIndex = i;
                if (mime.startsWith("audio/") && audioIndex < 0) audioIndex = i;
            }
            if (item.removeVideo) {
                // The picture is dropped: the sound track alone is copied into the file.
                if (audioIndex < 0) throw new ExportException("No audio track in " + uri, null);
                MediaFormat audioFormat = extractor.getTrackFormat(audioIndex);
                new File(path).delete();
                muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                audioTrack = muxer.addTrack(audioFormat);
                muxer.start();
                muxerStarted = true;
                copyAudio(uri, audioIndex, audioFormat);
                muxer.stop();
                muxerStarted = false;
                result.fileSizeBytes = new File(path).length();
                result.durationMs = audioFormat.containsKey(MediaFormat.KEY_DURATION) ? audioFormat.getLong(MediaFormat.KEY_DURATION) / 1000 : 0L;
                owner.progress = 100;
                return;
            }
            if (videoIndex < 0) throw new ExportException("No video track in " + uri, null);
            MediaFormat source = extractor.getTrackFormat(videoIndex);
            String sourceMime = source.getString(MediaFormat.KEY_MIME);
            int width = source.getInteger(MediaFormat.KEY_WIDTH);
            int height = source.getInteger(MediaFormat.KEY_HEIGHT);
            long durationUs = source.containsKey(MediaFormat.KEY_DURATION) ? source.getLong(MediaFormat.KEY_DURATION) : 0L;
            int frameRate = source.containsKey(MediaFormat.KEY_FRAME_RATE) ? source.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;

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
            decoder = MediaCodec.createDecoderByType(sourceMime);
            decoder.configure(source, null, null, 0);
            decoder.start();

            new File(path).delete();
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (source.containsKey(MediaFormat.KEY_ROTATION)) muxer.setOrientationHint(source.getInteger(MediaFormat.KEY_ROTATION));
            MediaFormat audioFormat = null;
            if (audioIndex >= 0 && !item.removeAudio) {
                audioFormat = extractor.getTrackFormat(audioIndex);
                audioTrack = muxer.addTrack(audioFormat);
            }

            extractor.selectTrack(videoIndex);
            transcodeVideo(extractor, decoder, encoder, width, height, outWidth, outHeight, durationUs);
            if (audioFormat != null) copyAudio(uri, audioIndex, audioFormat);

            muxer.stop();
            muxerStarted = false;
            result.fileSizeBytes = new File(path).length();
            result.videoMimeType = outMime;
            owner.progress = 100;
        } finally {
            if (decoder != null) {
                try { decoder.stop(); } catch (Exception ignored) {}
                decoder.release();
            }
            if (encoder != null) {
                try { encoder.stop(); } catch (Exception ignored) {}
                encoder.release();
            }
            if (muxer != null) {
                try { if (muxerStarted) muxer.stop(); } catch (Exception ignored) {}
                try { muxer.release(); } catch (Exception ignored) {}
            }
            extractor.release();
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

    private void transcodeVideo(MediaExtractor extractor, MediaCodec decoder, MediaCodec encoder,
                                int width, int height, int outWidth, int outHeight, long durationUs) throws Exception {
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
                    if (size < 0 || time < 0) {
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
                if (info.size > 0) {
                    ByteBuffer buffer = decoder.getOutputBuffer(outIndex);
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);
                    byte[] frame = new byte[info.size];
                    buffer.get(frame);
                    if (outWidth != width || outHeight != height) frame = scaleI420(frame, width, height, outWidth, outHeight);
                    encode(encoder, frame, info.presentationTimeUs);
                    if (durationUs > 0) owner.progress = (int) Math.min(99, info.presentationTimeUs * 100 / durationUs);
                }
                decoder.releaseOutputBuffer(outIndex, false);
                decoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            }
        }
        int inIndex = -1;
        while (inIndex < 0) {
            inIndex = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (inIndex < 0) drain(encoder, false);
        }
        encoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        drain(encoder, true);
    }

    /** Nearest-neighbour scaling of a planar YUV 4:2:0 frame; frames of another layout go on as they are. */
    private static byte[] scaleI420(byte[] frame, int width, int height, int outWidth, int outHeight) {
        if (frame.length < width * height * 3 / 2) return frame;
        byte[] out = new byte[outWidth * outHeight * 3 / 2];
        int outOffset = 0;
        int inOffset = 0;
        for (int plane = 0; plane < 3; plane++) {
            int div = plane == 0 ? 1 : 2;
            int w = width / div, h = height / div, ow = outWidth / div, oh = outHeight / div;
            for (int y = 0; y < oh; y++) {
                int row = inOffset + (y * h / oh) * w;
                for (int x = 0; x < ow; x++) out[outOffset + y * ow + x] = frame[row + x * w / ow];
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

    private void copyAudio(Uri uri, int audioIndex, MediaFormat format) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(context, uri, null);
            extractor.selectTrack(audioIndex);
            int size = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
            ByteBuffer buffer = ByteBuffer.allocateDirect(size);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                checkCancelled();
                int read = extractor.readSampleData(buffer, 0);
                if (read < 0) break;
                int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                info.set(0, read, extractor.getSampleTime(), flags);
                muxer.writeSampleData(audioTrack, buffer, info);
                if (!extractor.advance()) break;
            }
        } finally {
            extractor.release();
        }
    }
}
