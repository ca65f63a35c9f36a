// Stand-in for the speech-to-text service that the captions send a clip's audio to (an
// OpenAI-style "audio/transcriptions" call, app.captions.GroqCaptionsClient), which can't be had
// here. It reads the uploaded WAV, turns it into 16 kHz mono 16-bit PCM and hands that to Debian's
// pocketsphinx (pocketsphinx_continuous with its US English model; .ci/run installs both), whose
// recognized words and their times make the answer: the words, segments split at pauses, the whole
// text and the language. Audio in other containers (AAC in MP4) is refused, so the app sends WAV.
package backend;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class Speech {
    static final int RATE = 16000;
    /** A pause at least this long, or this many words, ends a segment. */
    private static final double PAUSE = 0.6;
    private static final int MAX_WORDS = 7;

    /** The upload is no PCM WAV file. */
    static final class Unsupported extends Exception {
        Unsupported(String message) {
            super(message);
        }
    }

    static Map<String, Object> transcribe(byte[] wav) throws IOException, InterruptedException, Unsupported {
        short[] pcm = toMono16k(wav);
        File in = File.createTempFile("speech", ".wav");
        try {
            Files.write(in.toPath(), wavFile(pcm));
            Process p = new ProcessBuilder("pocketsphinx_continuous", "-infile", in.getPath(), "-time", "yes",
                    "-logfn", "/dev/null").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!p.waitFor(120, TimeUnit.SECONDS)) p.destroyForcibly();
            return answer(out);
        } finally {
            in.delete();
        }
    }

    /** Reads pocketsphinx's "word start end confidence" lines, leaving out silences and noises. */
    static Map<String, Object> answer(String recognizer) {
        List<Object> words = new ArrayList<>();
        List<Object> segments = new ArrayList<>();
        List<String> line = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        double segStart = 0, lastEnd = -1;
        for (String row : recognizer.split("\n")) {
            String[] t = row.trim().split("\\s+");
            if (t.length != 4 || t[0].startsWith("<") || t[0].startsWith("[")) continue;
            double start, end;
            try {
                start = Double.parseDouble(t[1]);
                end = Double.parseDouble(t[2]);
            } catch (NumberFormatException e) {
                continue;
            }
            String word = t[0].replaceAll("\\(\\d+\\)$", "");
            if (!line.isEmpty() && (start - lastEnd >= PAUSE || line.size() >= MAX_WORDS)) {
                segments.add(segment(segments.size(), segStart, lastEnd, line));
                line.clear();
            }
            if (line.isEmpty()) segStart = start;
            line.add(word);
            lastEnd = end;
            words.add(map("word", word, "start", start, "end", end));
            all.append(all.length() == 0 ? "" : " ").append(word);
        }
        if (!line.isEmpty()) segments.add(segment(segments.size(), segStart, lastEnd, line));
        return map("text", all.toString(), "language", "english", "words", words, "segments", segments);
    }

    private static Map<String, Object> segment(int id, double start, double end, List<String> words) {
        return map("id", id, "start", start, "end", end, "text", String.join(" ", words));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The WAV's 8- or 16-bit PCM, its channels averaged and resampled linearly to 16 kHz. */
    static short[] toMono16k(byte[] wav) throws Unsupported {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.length < 12 || !ascii(wav, 0, "RIFF") || !ascii(wav, 8, "WAVE")) throw new Unsupported("not a WAV file");
        int channels = 0, rate = 0, bits = 0, format = 0, pos = 12;
        while (pos + 8 <= wav.length) {
            int size = b.getInt(pos + 4);
            int body = pos + 8;
            if (ascii(wav, pos, "fmt ")) {
                format = b.getShort(body) & 0xffff;
                channels = b.getShort(body + 2);
                rate = b.getInt(body + 4);
                bits = b.getShort(body + 14);
            } else if (ascii(wav, pos, "data")) {
                if (format != 1 || channels < 1 || rate < 1 || (bits != 16 && bits != 8)) throw new Unsupported("not PCM audio");
                int frameBytes = channels * bits / 8;
                int frames = Math.min(size, wav.length - body) / frameBytes;
                double[] mono = new double[frames];
                for (int f = 0; f < frames; f++) {
                    double sum = 0;
                    for (int c = 0; c < channels; c++) {
                        int at = body + f * frameBytes + c * bits / 8;
                        sum += bits == 16 ? b.getShort(at) : ((wav[at] & 0xff) - 128) << 8;
                    }
                    mono[f] = sum / channels;
                }
                int n = (int) ((long) frames * RATE / rate);
                short[] out = new short[n];
                for (int i = 0; i < n; i++) {
                    double src = (double) i * rate / RATE;
                    int i0 = Math.min((int) src, frames - 1);
                    int i1 = Math.min(i0 + 1, frames - 1);
                    out[i] = (short) Math.round(mono[i0] + (mono[i1] - mono[i0]) * (src - i0));
                }
                return out;
            }
            pos = body + size + (size & 1);
        }
        throw new Unsupported("no audio data");
    }

    private static byte[] wavFile(short[] pcm) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length * 2);
        for (short s : pcm) b.putShort(s);
        return b.array();
    }

    private static boolean ascii(byte[] a, int at, String s) {
        return at + 4 <= a.length && new String(a, at, 4, StandardCharsets.US_ASCII).equals(s);
    }
}
