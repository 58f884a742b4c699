/*
 * Returns an empty string for any argument, null included.
 */
package unnamed;

public class BlankTextProvider {

  public static String emptyText(Integer val) {
    return "";
  }
}
