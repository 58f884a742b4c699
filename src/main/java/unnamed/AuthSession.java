/*
 * Performs a blocking HTTP exchange for a Request and packs the status, headers and body into a
 * Response. Headers go out one value per name, a body is written only for POST, PUT and PATCH, and
 * the connection is always disconnected afterwards. Any exception along the way, including a
 * malformed URL, is caught and returned inside the Response rather than thrown. Callers therefore
 * check error instead of catching.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Runs one OAuth SDK request over HttpURLConnection and returns its response, or a response that
 * carries the exception.
 */
public class AuthSession {

    /**
     * The status code is recorded but not judged: an HTTP error status still counts as a response,
     * with the error body as its body. Only a failure to connect, send or read sets
     * Response.error.
     */
    public Response execute(Request request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            connection.setRequestMethod(request.getMethod());
            connection.setUseCaches(false);
            // Same-protocol redirects are followed, so the status and body come from the final
            // target.
            connection.setInstanceFollowRedirects(true);
            // setRequestProperty replaces rather than adds, so each name ends up with a single
            // value.
            for (Map.Entry<String, String> header : request.getHeaders().toSingleValueMap().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }

            // Only methods that carry a body send one; a GET's params are not appended here.
            if (hasBody(request.getMethod())) {
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    // Sets Content-Length to the array length and streams the body without
                    // buffering it again; an empty array sends zero bytes.
                    connection.setFixedLengthStreamingMode(body.length);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                }
            }

            int statusCode = connection.getResponseCode();
            HeaderMap headers = new HeaderMap();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                // The status line comes under a null name.
                if (field.getKey() == null) {
                    continue;
                }
                for (String value : field.getValue()) {
                    headers.put(field.getKey(), value);
                }
            }
            // For a status of 400 or higher getInputStream throws, so the error stream is read
            // instead. It may be null when the server sent no body, which gives an empty array.
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = in == null ? new byte[0] : readAll(in);
            return new Response(statusCode, data, headers);
        } catch (Exception e) {
            AuthLogger.log("request failed: " + request.getUrl() + " " + e);
            Response response = new Response();
            response.error = e;
            return response;
        } finally {
            // Runs on success and failure alike; by then the whole body has been read into memory.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static boolean hasBody(String method) {
        // Names are matched exactly and case-sensitively; any other method, including DELETE,
        // never sends the body.
        return "POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when a read fails, and that IOException then reaches the
            // catch in execute.
            in.close();
        }
    }
}
