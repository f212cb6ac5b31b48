/*
 * Part of the server replacement (see LibraryServer): the books' files under /book/ (SERVER.md C), from the folders
 * of stubs/data/books: "package" zips a book's folder (with its subfolders), "page" gives one of its files.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Books {

    static void handle(HttpExchange exchange, String path, String body) throws IOException {
        Map<String, String> params = Drm.params(exchange.getRequestURI().getRawQuery());
        File book = new File("stubs/data/books", params.getOrDefault("pBook", ""));
        String page = params.getOrDefault("pBookPage", "");
        File file = new File(book, page);
        if (path.equals("/book/package") && book.isDirectory() && !book.getName().isEmpty()) {
            LibraryServer.send(exchange, 200, "application/zip", zip(book));
        } else if (path.equals("/book/page") && file.isFile() && file.getParentFile().equals(book) && !page.contains("/")) {
            LibraryServer.send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        } else {
            LibraryServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // The book's files in a zip, by their paths in its folder
    private static byte[] zip(File book) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(book.toPath())) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                zip.putNextEntry(new ZipEntry(book.toPath().relativize(file).toString().replace(File.separatorChar, '/')));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
