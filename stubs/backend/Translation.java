// Stand-in for the chat service that the captions send their lines to for translation (an
// OpenAI-style "chat/completions" call, app.captions.GroqCaptionsClient.translateLyrics), which
// can't be had here. It reads the target language from the instruction ("Translate each caption
// line to Spanish."), and Debian's apertium translates each line from English, the language the
// speech stand-in (Speech) hears, with the installed language pair (apertium-eng-spa; .ci/run
// installs it). A target with no installed pair, or any other request, is refused.
package backend;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Translation {
    private static final File MODES = new File("/usr/share/apertium/modes");
    private static final Pattern TRANSLATE = Pattern.compile("Translate each caption line to ([^.]+)\\.");

    /** The request is no caption translation, or no language pair for it is installed. */
    static final class Unsupported extends Exception {
        Unsupported(String message) {
            super(message);
        }
    }

    /** The chat answer: one choice whose message is {"segments": [...]}, a translated line for each line asked. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> complete(Map<String, Object> request) throws IOException, InterruptedException, Unsupported {
        String instruction = "", lines = null;
        for (Object o : (List<Object>) request.get("messages")) {
            Map<String, Object> m = (Map<String, Object>) o;
            if ("system".equals(m.get("role"))) instruction = String.valueOf(m.get("content"));
            if ("user".equals(m.get("role"))) lines = String.valueOf(m.get("content"));
        }
        Matcher t = TRANSLATE.matcher(instruction);
        if (!t.find() || lines == null) throw new Unsupported("Only caption translation is served");
        String mode = "eng-" + iso3(t.group(1).trim());
        if (!new File(MODES, mode + ".mode").isFile()) throw new Unsupported("No translation from English to " + t.group(1));
        boolean plain = instruction.contains("Use no punctuation");
        List<Object> out = new ArrayList<>();
        for (Object line : (List<Object>) Json.parse(lines)) {
            String s = translate(mode, String.valueOf(line));
            out.add(plain ? s.replaceAll("\\p{P}", "").replaceAll("\\s+", " ").trim() : s);
        }
        Map<String, Object> message = Map.of("role", "assistant", "content", Json.write(Map.of("segments", out)));
        return Map.of("choices", List.of(Map.of("message", message)));
    }

    /** The ISO 639-2 code apertium names a language by, from its English name ("Spanish" gives "spa"). */
    private static String iso3(String name) {
        for (String code : Locale.getISOLanguages()) {
            Locale l = new Locale(code);
            if (l.getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase(name)) return l.getISO3Language();
        }
        return name.toLowerCase(Locale.ROOT);
    }

    private static String translate(String mode, String line) throws IOException, InterruptedException {
        Process p = new ProcessBuilder("apertium", "-u", mode).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(line.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(60, TimeUnit.SECONDS)) p.destroyForcibly();
        if (p.exitValue() != 0) throw new IOException("apertium " + mode + " failed");
        return out.trim();
    }
}
