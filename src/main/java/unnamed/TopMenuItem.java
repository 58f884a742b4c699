/*
 * Data for one top menu row: an id, text or a text resource, an image URL or an image resource, a
 * background resource, and a right icon with visibility flags that TopMenuAdapter reads.
 */
package unnamed;

/**
 * 通用顶部菜单Item。(id,text,icon,background)
 */

public class TopMenuItem {
    public String id;
    public String text;
    public int textRes;

    public String imageUrl;
    public int imageRes;

    /**
     * -1 is the "no background" sentinel tested by hasNoBackground; the no-argument constructor
     * keeps it, while the other constructors store whatever is passed, so passing 0 gives neither
     * a resource nor the generated background.
     */
    private int backgroundRes = -1;

    public int rightIconRes;

    private boolean rightIconShown = false;
    private boolean aboveTextShown = false;

    public TopMenuItem() {
    }

    /**
     * Leaves imageUrl null so the adapter loads imageRes; the String overload below sets imageUrl
     * instead, which the adapter prefers.
     */
    public TopMenuItem(String id, String text, int imageRes, int backgroundRes, int rightIconRes) {
        this.id = id;
        this.text = text;
        this.imageRes = imageRes;
        this.backgroundRes = backgroundRes;
        this.rightIconRes = rightIconRes;
    }

    public TopMenuItem(String id, String text, String imageUrl, int backgroundRes, int rightIconRes) {
        this.id = id;
        this.text = text;
        this.imageUrl = imageUrl;
        this.backgroundRes = backgroundRes;
        this.rightIconRes = rightIconRes;
    }

    public boolean isAboveTextShown() {
        return aboveTextShown;
    }

    public void setAboveTextShown(boolean aboveTextShown) {
        this.aboveTextShown = aboveTextShown;
    }


    public boolean isRightIconShown() {
        return rightIconShown;
    }

    public boolean hasNoBackground() {
        return (backgroundRes == -1);
    }

    public void setRightIconShown(boolean rightIconShown) {
        this.rightIconShown = rightIconShown;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }
}
