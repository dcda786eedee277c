// Stand-in for the character search back end that the app's CharacterService calls (the real one can't be had here).
// Serves GET /characters/{name} with the profile of that name from characters.jsonl beside this file (one JSON
// object a line, keyed as data/model/CharacterProfile.kt reads them), and 404 for a name it doesn't hold.
// Start, from the repository's top folder: java stubs/CharacterBackend.java PORT [DATA FILE]
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CharacterBackend {
    public static void main(String[] args) throws Exception {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/characters.jsonl");
        Pattern namePattern = Pattern.compile("\"name\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
        Map<String, String> profiles = new HashMap<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            Matcher matcher = namePattern.matcher(line);
            if (matcher.find()) {
                profiles.put(matcher.group(1).toLowerCase(Locale.ROOT), line);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/characters/", exchange -> {
            String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/characters/".length()),
                    StandardCharsets.UTF_8);
            String profile = profiles.get(name.toLowerCase(Locale.ROOT));
            byte[] body = (profile == null ? "{\"error\":\"not found\"}" : profile).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(profile == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("character back end on http://127.0.0.1:" + args[0] + " with " + profiles.size() + " profiles");
    }
}
