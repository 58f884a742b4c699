/*
 * Three strings about the app and its server. getDeviceInfo and getBaseUrl both give the server
 * address; getBaseUrl gives it without a trailing slash.
 */
package unnamed;

/**
 * What the app tells the server about itself: the server address, the User-Agent and the base of
 * the web pages that shares link to.
 */
public interface UserAgentSource {

    /**
     * The current server address.
     */
    String getDeviceInfo();

    String buildUserAgent();

    /**
     * The server address without a trailing slash, so that paths such as "/soccer/game?id=" can be
     * appended.
     */
    String getBaseUrl();
}
