/*
 * Stand-in for the store's server (its service is not part of this project), listening on this machine
 * at the app's store_url setting. It serves data/catalogue.json to a catalogue request whose serial and
 * MAC agree with its xdata fields (403 otherwise), the files under data/files (icons, screenshots,
 * APKs), the time service, and data/update/<name> encrypted as the update checker decrypts it: the
 * hex of AES/ECB under the update key, the text padded with spaces to whole blocks.
 */
package com.quanotix.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * Each handler reads its file again on every request, so edits under the data folder show up
 * without a restart; catalogueRequests lets a test see what the app sent, including rejected
 * requests.
 */
public class StoreServer implements AutoCloseable {
  /** The form fields of each catalogue request, in the order they came. */
  public final List<Map<String, String>> catalogueRequests = new CopyOnWriteArrayList<>();

  /**
   * Relative, so it resolves against the working directory; the server only finds its files when
   * run from the folder that holds stubs.
   */
  private final Path data = Paths.get("stubs/server/data");
  private final HttpServer server;
  private final String baseUrl;
  private final String keyHex;

  public StoreServer(String baseUrl, String keyHex) throws IOException {
    URI uri = URI.create(baseUrl);
    this.baseUrl = baseUrl;
    this.keyHex = keyHex;
    // Binds to the host and port of baseUrl, and its path plays no part. A URL without a port
    // gives getPort -1, which InetSocketAddress rejects.
    server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
    server.createContext("/apps", this::catalogue);
    server.createContext("/time", exchange ->
        send(exchange, 200, "{\"serverTime\":" + System.currentTimeMillis() / 1000 + "}"));
    server.createContext("/files/", exchange -> {
      // Drops the leading slash and resolves the rest under data. Normalize folds dot segments, so
      // /files/../catalogue.json becomes data/catalogue.json, fails the startsWith check and gets
      // 404.
      Path file = data.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
      if (file.startsWith(data.resolve("files")) && Files.isRegularFile(file)) {
        send(exchange, 200, Files.readAllBytes(file));
      } else {
        send(exchange, 404, "not found");
      }
    });
    server.createContext("/update/", this::update);
    server.start();
  }

  private void catalogue(HttpExchange exchange) throws IOException {
    Map<String, String> form = new HashMap<>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      // Pairs with no '=' or an empty name are skipped, and a repeated name keeps its last value.
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    // Recorded before the device check, so rejected requests are listed too.
    catalogueRequests.add(form);
    String serial = form.getOrDefault("serial", "");
    String mac = form.getOrDefault("mac", "");
    Map<?, ?> device = form.containsKey("xdata") ? new Gson().fromJson(form.get("xdata"), Map.class) : null;
    // device.get returns whatever Gson parsed, so a number or a missing field never equals the
    // string and gives 403.
    if (serial.isEmpty() || mac.isEmpty() || device == null
        || !serial.equals(device.get("serial")) || !mac.equals(device.get("mac"))) {
      send(exchange, 403, "{\"error\":\"unknown device\"}");
      return;
    }
    send(exchange, 200, withBase(data.resolve("catalogue.json")));
  }

  private void update(HttpExchange exchange) throws IOException {
    Path file = data.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
    if (!file.startsWith(data.resolve("update")) || !Files.isRegularFile(file)) {
      send(exchange, 404, "not found");
      return;
    }
    // Placeholders are filled in before encryption, so the decrypted text holds real URLs. An
    // empty file is sent as an empty body and is not encrypted.
    String text = withBase(file);
    if (text.isEmpty()) {
      send(exchange, 200, "");
      return;
    }
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
      // The key must be the hex of 16, 24 or 32 bytes; a wrong key length or an odd hex length
      // ends in a 500 with the exception text.
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Hex.decodeHex(keyHex), "AES"));
      StringBuilder padded = new StringBuilder(text);
      // NoPadding needs whole 16-byte blocks, counted in UTF-8 bytes: a 20-byte text gets 12
      // spaces, giving 32 bytes and 64 hex characters.
      while (padded.toString().getBytes(StandardCharsets.UTF_8).length % 16 != 0) {
        padded.append(' ');
      }
      send(exchange, 200, Hex.encodeHexString(
          cipher.doFinal(padded.toString().getBytes(StandardCharsets.UTF_8))));
    } catch (GeneralSecurityException | DecoderException e) {
      send(exchange, 500, e.toString());
    }
  }

  private String withBase(Path file) throws IOException {
    return Files.readString(file).replace("{{base}}", baseUrl);
  }

  private static void send(HttpExchange exchange, int status, String body) throws IOException {
    send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
    // A length of -1 tells HttpServer there is no body, while 0 would mean a chunked body.
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  @Override
  public void close() {
    // Stops at once, without waiting for open exchanges.
    server.stop(0);
  }
}
