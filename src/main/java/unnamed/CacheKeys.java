/*
 * Builds cache keys as MD5 digests of the API string joined with an optional suffix and a time
 * value.
 */
package unnamed;

/**
 * Provide different keys for cache
 */
public class CacheKeys {

  public static String buildKeyWithSuffix(String apiForFetch, String suffix, long time) {
    return Md5Utils.md5(apiForFetch + suffix + time);
  }

  public static String buildKey(String apiForFetch, long time) {
    return Md5Utils.md5(apiForFetch + time);
  }
}
