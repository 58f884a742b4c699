package unnamed;

import java.util.Map;

/**
 * The headers of an OAuth SDK request or response, each name with one or more values.
 */
public interface Headers {
    /**
     * Adds a value to the name; earlier values stay.
     */
    void put(String name, String value);

    /**
     * The first Content-Type value, or null.
     */
    String getContentType();

    /**
     * One entry per header name, its values joined into one string.
     */
    Map<String, String> toSingleValueMap();
}
