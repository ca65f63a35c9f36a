// Part of the media3-transformer stand-in (not served here): the export's sound when its items
// carry audio processors or the composition has a sound track (music). Each such source is decoded
// to 16-bit PCM with the platform's MediaCodec, cut to its range, run through its item's audio
// processors (media3-common's AudioProcessor API), placed on the export's timeline (a looping
// sound track repeats to the video's length) and mixed; the mix is encoded to AAC. Sources of
// another sample rate or channel count are fitted to the first one's by nearest sample.
package androidx.media3.transformer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the export's sound in two phases. Each add decodes one source track to 16-bit PCM, cuts
 * it to its range, passes it through process and hands it to place, which sums it into one shared
 * short array. encode then turns that array into AAC samples and sets format. The first placed
 * source fixes the mix's rate, channel count and length, and every later source is fitted to them.
 * encode returns false when nothing was ever placed.
 */
final class SoundMix {
    private static final long TIMEOUT_US = 10_000L;

    /** One encoded AAC sample of the mix. */
    static final class Sample {
        final byte[] data;
        final long timeUs;
        final int flags;

        Sample(byte[] data, long timeUs, int flags) {
            this.data = data;
            this.timeUs = timeUs;
            this.flags = flags;
        }
    }

    private final Context context;
    private final long totalUs;
    private int rate;
    private int channels;
    private short[] mix;
    MediaFormat format;
    final List<Sample> samples = new ArrayList<>();

    SoundMix(Context context, long totalUs) {
        this.context = context;
        this.totalUs = totalUs;
    }

    /** Whether any of the items hands audio processors to the export. */
    static boolean hasProcessors(List<EditedMediaItem> items) {
        for (EditedMediaItem item : items) if (!item.effects.audioProcessors.isEmpty()) return true;
        return false;
    }

    /**
     * Adds the sound of uri's track between startUs and endUs (of the source), processed by the
     * item's audio processors, at offsetUs of the export; looping repeats it to the export's end.
     */
    void add(Uri uri, int track, long startUs, long endUs, EditedMediaItem item, long offsetUs, boolean looping) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        long firstUs = -1;
        MediaFormat source;
        try {
            extractor.setDataSource(context, uri, null);
            source = extractor.getTrackFormat(track);
            extractor.selectTrack(track);
            decoder = MediaCodec.createDecoderByType(source.getString(MediaFormat.KEY_MIME));
            decoder.configure(source, null, null, 0);
            decoder.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean done = false;
            while (!done) {
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                        long time = extractor.getSampleTime();
                        if (size < 0 || time < 0 || time >= endUs) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, time, 0);
                            extractor.advance();
                        }
                    }
                }
                int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out >= 0) {
                    if (info.size > 0) {
                        if (firstUs < 0) firstUs = info.presentationTimeUs;
                        ByteBuffer buffer = decoder.getOutputBuffer(out);
                        byte[] bytes = new byte[info.size];
                        buffer.position(info.offset);
                        buffer.get(bytes);
                        pcm.write(bytes);
                    }
                    decoder.releaseOutputBuffer(out, false);
                    done = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            MediaFormat decoded = decoder.getOutputFormat();
            if (decoded != null && decoded.containsKey(MediaFormat.KEY_SAMPLE_RATE)) source = decoded;
        } finally {
            if (decoder != null) {
                try { decoder.stop(); } catch (Exception ignored) {}
                decoder.release();
            }
            extractor.release();
        }
        int sourceRate = source.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int sourceChannels = source.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // Cut to the range: the decoded sound starts at firstUs of the source.
        byte[] all = pcm.toByteArray();
        int frameBytes = 2 * sourceChannels;
        // The cut is made in whole frames from the first decoded time. For example, startUs
        // 1,500,000 with firstUs 500,000 at 48000 Hz stereo gives 1,000,000 × 48000 / 1,000,000 =
        // 48000 frames, times 4 bytes, which is byte 192000. A firstUs of -1 (no output) counts as
        // 0.
        long from = Math.max(0, (startUs - Math.max(firstUs, 0)) * sourceRate / 1_000_000L) * frameBytes;
        long to = endUs == Long.MAX_VALUE ? all.length : Math.max(0, (endUs - Math.max(firstUs, 0)) * sourceRate / 1_000_000L) * frameBytes;
        from = Math.min(from, all.length);
        to = Math.max(from, Math.min(to, all.length));
        ByteBuffer cut = ByteBuffer.allocateDirect((int) (to - from)).order(ByteOrder.nativeOrder());
        cut.put(all, (int) from, (int) (to - from)).flip();
        ByteBuffer processed = process(item.effects.audioProcessors,
                new AudioProcessor.AudioFormat(sourceRate, sourceChannels, C.ENCODING_PCM_16BIT), cut);
        place(processed.order(ByteOrder.nativeOrder()).asShortBuffer(), sourceRate, sourceChannels, offsetUs, looping);
    }

    /** Runs the PCM through the processors in turn, each to its end of stream. */
    private static ByteBuffer process(List<AudioProcessor> processors, AudioProcessor.AudioFormat format, ByteBuffer pcm) throws Exception {
        ByteBuffer data = pcm;
        for (AudioProcessor processor : processors) {
            AudioProcessor.AudioFormat out = processor.configure(format);
            if (!processor.isActive()) continue;
            processor.flush();
            ByteArrayOutputStream collected = new ByteArrayOutputStream();
            while (data.hasRemaining()) {
                int before = data.remaining();
                processor.queueInput(data);
                copy(processor.getOutput(), collected);
                if (data.remaining() == before) break;
            }
            processor.queueEndOfStream();
            while (!processor.isEnded()) {
                ByteBuffer output = processor.getOutput();
                if (!output.hasRemaining() && !processor.isEnded()) break;
                copy(output, collected);
            }
            processor.reset();
            byte[] bytes = collected.toByteArray();
            data = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder());
            data.put(bytes).flip();
            format = out;
        }
        return data;
    }

    private static void copy(ByteBuffer from, ByteArrayOutputStream to) {
        byte[] bytes = new byte[from.remaining()];
        from.get(bytes);
        to.write(bytes, 0, bytes.length);
    }

    /** Adds the samples to the mix from offsetUs, fitted to the mix's rate and channels. */
    private void place(java.nio.ShortBuffer sound, int sourceRate, int sourceChannels, long offsetUs, boolean looping) {
        if (mix == null) {
            rate = sourceRate;
            channels = sourceChannels;
            mix = new short[(int) (totalUs * rate / 1_000_000L) * channels];
        }
        int sourceFrames = sound.remaining() / sourceChannels;
        if (sourceFrames == 0) return;
        int start = (int) (offsetUs * rate / 1_000_000L);
        int frames = mix.length / channels;
        for (int f = start; f < frames; f++) {
            // Each mix frame reads the nearest lower source frame. For example, a 44100 Hz source
            // in a 48000 Hz mix reads, at mix frame 480 after start, source frame 480 × 44100 /
            // 48000 = 441. Past the source's end, a looping sound wraps by the modulo; any other
            // sound stops being placed.
            long s = (long) (f - start) * sourceRate / rate;
            if (s >= sourceFrames) {
                if (!looping) break;
                s %= sourceFrames;
            }
            for (int c = 0; c < channels; c++) {
                // A mono source feeds every mix channel through Math.min. Sums are clamped to the
                // 16-bit range rather than wrapping.
                int value = mix[f * channels + c] + sound.get((int) s * sourceChannels + Math.min(c, sourceChannels - 1));
                mix[f * channels + c] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
            }
        }
    }

    /** Encodes the mix to AAC: the samples and their format, ready for the muxer. */
    boolean encode() throws Exception {
        if (mix == null) return false;
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        try {
            MediaFormat request = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, channels);
            request.setInteger(MediaFormat.KEY_BIT_RATE, 128_000);
            request.setInteger(MediaFormat.KEY_AAC_PROFILE, 2);
            encoder.configure(request, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            ByteBuffer pcm = ByteBuffer.allocate(mix.length * 2).order(ByteOrder.nativeOrder());
            pcm.asShortBuffer().put(mix);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int in = encoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        ByteBuffer buffer = encoder.getInputBuffer(in);
                        buffer.clear();
                        long timeUs = pcm.position() / (2L * channels) * 1_000_000L / rate;
                        int size = Math.min(buffer.remaining() / (2 * channels) * 2 * channels, pcm.remaining());
                        if (size == 0) {
                            encoder.queueInputBuffer(in, 0, 0, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            byte[] chunk = new byte[size];
                            pcm.get(chunk);
                            buffer.put(chunk);
                            encoder.queueInputBuffer(in, 0, size, timeUs, 0);
                        }
                    }
                }
                int out = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    format = encoder.getOutputFormat();
                } else if (out >= 0) {
                    if (format == null) format = encoder.getOutputFormat();
                    if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        ByteBuffer buffer = encoder.getOutputBuffer(out);
                        byte[] bytes = new byte[info.size];
                        buffer.position(info.offset);
                        buffer.get(bytes);
                        samples.add(new Sample(bytes, info.presentationTimeUs, info.flags));
                    }
                    encoder.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
                }
            }
        } finally {
            try { encoder.stop(); } catch (Exception ignored) {}
            encoder.release();
        }
        return format != null;
    }
}
