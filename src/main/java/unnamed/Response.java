/*
 * Holds a status code, body bytes, headers and an optional exception; RequestDispatcher reads it
 * after execution. Success means only that no error was recorded, whatever the status code.
 */
package unnamed;

public class Response {
    public byte[] body;
    public int statusCode;
    public Exception error;
    public Headers headers;

    public Response(int statusCode, byte[] data, Headers headers) {
        this.statusCode = statusCode;
        this.body = data;
        this.headers = headers;
    }

    public Response() {
        this(0, null, null);
    }

    public boolean isSuccess() {
        return error == null;
    }

    /**
     * Reads the charset from the Content-Type parameters, skipping the media type. For example,
     * "application/json; charset=GBK" gives "GBK". Only a lowercase "charset" with a single "="
     * matches; anything else falls back to "UTF-8".
     */
    public static String getCharset(Headers headers) {
        String contentType = headers.getContentType();
        if (contentType != null) {
            String[] split = contentType.split(";");
            for (int i = 1; i < split.length; i++) {
                String[] equal = split[i].trim().split("=");
                if (equal.length == 2) {
                    if (equal[0].equals("charset")) {
                        return equal[1];
                    }
                }
            }

        }
        return "UTF-8";
    }
}
