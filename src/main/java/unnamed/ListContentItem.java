/*
 * ContentItem that carries a list of strings, stored by reference and not copied.
 */
package unnamed;

import java.util.ArrayList;

public class ListContentItem implements ContentItem{
    public ArrayList<String> items;

    public ListContentItem(ArrayList<String> items) {
        this.items = items;
    }
}
