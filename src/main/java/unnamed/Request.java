/*
 * Describes one HTTP request: method, URL, sorted headers, form parameters, 10000 connect and read
 * timeouts and an optional raw body. Headers default to a JSON Accept and a form content type.
 * getBody returns the raw body when one is set and otherwise URL-encodes the parameters. Requests
 * are Comparable, so a priority queue orders them by priority and then by the sequence number that
 * RequestQueue assigns on add.
 */
package unnamed;

import com.huami.android.oauth.net.Priority;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Request implements Comparable {

    private final String url;
    private final String method;
    private Headers headers;
    private Multimap<String, Object> params;
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private byte[] body = null;
    /**
     * Sequence number from setSequence; comparisons between equal-priority requests rely on it
     * having been set first.
     */
    private Integer priority;

    @Override
    public int compareTo(Object another) {
        return comparePriority((Request) another);
    }

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
        this.headers = new HeaderMap();
        this.headers.put("Accept", "application/json");
        this.headers.put("Content-Type", "application/x-www-form-urlencoded");
        params = new OrderedMultimap<String, Object>();
    }

    public Headers getHeaders() {
        return headers;
    }

    public Request addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public boolean setBody(String body) {
        try {
            // Stored as UTF-8 bytes; once set, it takes precedence over any parameters.
            this.body = body.getBytes("utf-8");
            return true;
        } catch (UnsupportedEncodingException e) {
            return false;
        }
    }

    public byte[] getBody() {
        // If we already have a byte array body, return it now
        if (body != null) {
            return body;
        }

        // Fallback when no raw body is set: form-encodes the parameters with getEncoding, which is
        // UTF-8.
        StringBuilder encodedParams = Request.encodeParams(params, getEncoding());
        try {
            String paramsString = encodedParams.toString();
            if (AuthLogger.isEnabled()) {
                AuthLogger.log("getBody:" + paramsString);
            }
            byte[] bytes = paramsString.getBytes(getEncoding());
            return bytes;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static StringBuilder encodeParams(Multimap<String, Object> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        for (String key : params.keySet()) {
            for (Object value : params.getValues(key)) {
                // Only CharSequence values are encoded; other value types are skipped without
                // notice.
                if (value != null && value instanceof CharSequence) {
                    // Each pair is prefixed with "&" and the first one is removed afterwards; for
                    // example a=1 and b="x y" give "a=1&b=x+y".
                    encodedParams.append("&");
                    try {
                        encodedParams.append(URLEncoder.encode(key, paramsEncoding));
                        encodedParams.append("=");
                        encodedParams.append(URLEncoder.encode(value.toString(), paramsEncoding));
                    } catch (UnsupportedEncodingException uee) {
                        AuthLogger.logFormat("Encoding " + paramsEncoding + " format is not supported by the system", new Object[0]);
                        // If the encoding is unsupported, the pair is appended unencoded.
                        encodedParams.append(key);
                        encodedParams.append("=");
                        encodedParams.append(value.toString());
                    }
                }
            }
        }
        if (encodedParams.length() > 0) {
            encodedParams.deleteCharAt(0);
        }
        return encodedParams;
    }

    public String getUrl() {
        return url;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getMethod() {
        return method;
    }

    public Request setContentType(String contentType) {
        headers.put("Content-Type", contentType);
        return this;
    }

    /**
     * Priority values.  Requests will be processed from higher priorities to lower priorities, in FIFO order.
     */
    public Priority getPriority() {
        // Every request reports NORMAL, so ordering in practice comes from sequence numbers alone.
        return Priority.NORMAL;
    }

    public final Request setSequence(int sequence) {
        this.priority = sequence;
        return this;
    }

    /**
     * Compare this request to another by priority first, then by sequence number.
     */
    public int comparePriority(Request other) {
        // With equal priorities, sequences 3 and 5 give -2, so 3 is taken first. Different
        // priorities compare by reversed ordinal.
        Priority left = this.getPriority();
        Priority right = other.getPriority();
        // High-priority requests are "lesser" so they are sorted to the front.
        // Equal priorities are sorted by sequence number to provide FIFO ordering.
        return left == right ? this.priority - other.priority : right.ordinal() - left.ordinal();
    }

    protected String getEncoding() {
        return "UTF-8";
    }
}
