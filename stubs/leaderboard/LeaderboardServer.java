// Stand-in for the game's leaderboard server (not rebuilt): a small HTTP server on this machine
// that hands out player codes and keeps each code's score in memory. It answers whatever host and
// path it is sent; the app reaches it through the JVM's HTTP proxy setting.
package leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Random;

/**
 * Listens on a free loopback port, which useAsProxy publishes so the app's HTTP requests arrive
 * here. Each request is read from its User-Agent: gC stores a new checksummed code at zero, while
 * gS adds zero points and sS adds the given points, and both reply with score, ranking and
 * percentage beaten.
 */
public class LeaderboardServer {
    private final HttpServer server;
    public final HashMap<String, Integer> scores = new HashMap<>();
    private final Random random = new Random();

    public LeaderboardServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Points the JVM's HTTP proxy at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    /** The User-Agent says what is asked: <app>/<version>/gC, /gS/<code> or /sS/<code>/<points>. */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] agent = exchange.getRequestHeaders().getFirst("User-Agent").split("/");
        String answer;
        if (agent[2].equals("gC")) {
            answer = "code=" + newCode();
        } else {
            int points = agent[2].equals("sS") ? Integer.parseInt(agent[4]) : 0;
            scores.merge(agent[3], points, Integer::sum);
            answer = standing(agent[3]);
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Thirteen hex digits and two of checksum: their character codes summed, modulo 255. */
    private String newCode() {
        StringBuilder code = new StringBuilder();
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            code.append(Integer.toHexString(random.nextInt(16)));
            sum += code.charAt(i);
        }
        code.append(String.format("%02x", sum % 255));
        scores.put(code.toString(), 0);
        return code.toString();
    }

    private String standing(String code) {
        int score = scores.get(code), higher = 0, lower = 0;
        for (int s : scores.values()) {
            if (s > score) higher++;
            if (s < score) lower++;
        }
        return "score=" + score + ",ranking=" + (higher + 1) + ",beat=" + lower * 100 / scores.size() + "%";
    }
}
