/*
 * ContentItem that carries a single string value in a public field.
 */
package unnamed;

public class StringContentItem implements ContentItem{
    public String value;

    public StringContentItem(String value) {
        this.value = value;
    }
}
