// Stand-in for an Aliyun OSS bucket (whose SDK no registry serves): serves a local folder on
// localhost the way OssManager reads a bucket.
//   java stubs/ossserver/OssServer.java <folder> [port]   (port 9000 by default)
//   GET /?prefix=a/b/  ListObjects XML of the files whose keys start with the prefix
//   GET /<key>         the file's bytes (keys are paths under the folder, '/'-separated)
package ossserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class OssServer {

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 9000;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Every request method, not only GET, is answered as a read, and no request signature is
        // checked, unlike OSS.
        server.createContext("/", exchange -> {
            try (exchange) {
                String key = exchange.getRequestURI().getPath().substring(1);
                if (key.isEmpty()) {
                    list(exchange, root, prefix(exchange.getRequestURI().getRawQuery()));
                } else {
                    serve(exchange, root, key);
                }
            }
        });
        server.start();
        System.out.println("OSS stand-in: " + root + " at http://localhost:" + port + "/");
    }

    private static String prefix(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("prefix=")) return URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void list(HttpExchange exchange, Path root, String prefix) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        // The listing has no paging: every matching key comes back at once with only Key and Size,
        // where OSS caps a page (100 keys by default) and marks IsTruncated.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult>");
        xml.append("<Prefix>").append(escape(prefix)).append("</Prefix>");
        for (Path file : files) {
            String key = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
            if (!key.startsWith(prefix)) continue;
            xml.append("<Contents><Key>").append(escape(key)).append("</Key><Size>")
                    .append(Files.size(file)).append("</Size></Contents>");
        }
        xml.append("</ListBucketResult>\n");
        send(exchange, 200, "application/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void serve(HttpExchange exchange, Path root, String key) throws IOException {
        Path file = root.resolve(key).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            // A missing key gets a plain-text body, where OSS sends an XML error document with the
            // code NoSuchKey.
            send(exchange, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
