/*
 * Stand-in for the AI generation server (not reachable from here; its renderer is not rebuilt).
 * A small HTTP server on the loopback at the port of the system property "aiart.server.port"
 * (default 8765). POST /run takes what AiViewModel sends: {"input": {...}} (RunPod-style queue)
 * or the input itself (apiType REST), with "image_base64" and "style", and a Bearer token. It
 * decodes the image, posterizes and tints it at the input's size, keeps it as a PNG served at
 * GET /images/<n>.png, and answers with its URL and size. A request with no image gets an
 * answer code (NO_IMAGE). A JVM program: main starts it and keeps it running.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class GenerationServer {
    public static final String PORT_PROPERTY = "aiart.server.port";
    public static final int DEFAULT_PORT = 8765;
    /** Answer code for a request without a decodable image. */
    public static final int NO_IMAGE = 400;

    private final HttpServer http;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    /** The last request to /run: its body and its Authorization header. */
    public volatile String lastBody;
    public volatile String lastAuthorization;

    private GenerationServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/run", this::run);
        http.createContext("/images/", this::image);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts a server at the port of the system property "aiart.server.port" (default 8765). */
    public static GenerationServer start() throws IOException {
        return new GenerationServer(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    /** The address that styles' "api" names: http://<loopback>:<port>/run. */
    public String runUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/run";
    }

    public void stop() {
        http.stop(0);
    }

    private void run(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        lastBody = body;
        lastAuthorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        boolean queued = request.has("input");
        JsonObject input = queued ? request.getAsJsonObject("input") : request;

        JsonObject output = new JsonObject();
        BufferedImage source = decode(input.get("image_base64"));
        if (source == null) {
            output.addProperty("code", NO_IMAGE);
            output.addProperty("msg", "no image");
        } else {
            String name = counter.incrementAndGet() + ".png";
            images.put(name, toPng(restyle(source)));
            JsonObject size = new JsonObject();
            size.addProperty("width", source.getWidth());
            size.addProperty("height", source.getHeight());
            JsonObject image = new JsonObject();
            image.addProperty("id", name);
            image.addProperty("url", runUrl().replace("/run", "/images/" + name));
            image.add("size", size);
            JsonArray list = new JsonArray();
            list.add(image);
            output.addProperty("code", 0);
            output.addProperty("msg", "ok");
            output.add("size", size.deepCopy());
            output.add("images", list);
        }
        JsonObject answer = output;
        if (queued) {
            answer = new JsonObject();
            answer.addProperty("id", "job-" + counter.get());
            answer.addProperty("status", "COMPLETED");
            answer.add("output", output);
        }
        send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] png = images.get(path.substring(path.lastIndexOf('/') + 1));
        if (png == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "image/png", png);
        }
    }

    private static BufferedImage decode(JsonElement base64) {
        if (base64 == null || base64.isJsonNull() || base64.getAsString().isEmpty()) {
            return null;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64.getAsString())));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Four levels per channel, then a warm tint: a change anyone sees. */
    private static BufferedImage restyle(BufferedImage source) {
        BufferedImage result = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                int rgb = source.getRGB(x, y);
                int r = Math.min(255, posterize(rgb >> 16) + 40);
                int g = posterize(rgb >> 8);
                int b = Math.max(0, posterize(rgb) - 40);
                result.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        return result;
    }

    private static int posterize(int channel) {
        return ((channel & 0xff) / 64) * 85;
    }

    private static byte[] toPng(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        GenerationServer server = start();
        System.out.println("Generation server at " + server.runUrl());
    }
}
