/*
 * Holds public fields for data binding and lets one listener hear of changes. setTexts does not
 * notify, so a caller must call notifyCallback after changing the texts.
 */
package unnamed;

/**
 * A tappable row for data binding: title, subtitle and body (the image address, or null).
 */
public class ShareContent {

    public interface Callback {
        void onChanged();
    }

    public String title;
    public String subtitle;
    public String body;

    /**
     * Only one listener is kept: setCallback replaces it, and null removes it.
     */
    private Callback callback;

    public ShareContent(String title, String subtitle, String body) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
    }

    /**
     * Replaces the subtitle and the body; the title stays.
     */
    public void setTexts(String subtitle, String body) {
        this.subtitle = subtitle;
        this.body = body;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void notifyCallback() {
        // Does nothing when no listener is set.
        if (callback != null) {
            callback.onChanged();
        }
    }
}
