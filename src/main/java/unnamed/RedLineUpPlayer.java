/*
 * Re-exports HighlightCollectionManager's layout values under lineup names. Each constant takes
 * the matching field there, so a change in that class shows up here.
 */
package unnamed;

/**
 * Layout of a highlight reel's starting-lineup picture: row heights and avatar files.
 */
public class RedLineUpPlayer {

    /**
     * The fields pair up one for one: lineupY2 takes layoutX1, and so on up to lineupY5 taking
     * layoutX4.
     */
    public static final int lineupY2 = HighlightCollectionManager.layoutX1;
    public static final int lineupY3 = HighlightCollectionManager.layoutX2;
    public static final int lineupY4 = HighlightCollectionManager.layoutX3;
    public static final int lineupY5 = HighlightCollectionManager.layoutX4;

    /**
     * Filled with a preset avatar's number by String.format.
     */
    public static final String avatarPathTemplate = HighlightCollectionManager.avatarPathTemplate;

    public static final String defaultAvatarPath = HighlightCollectionManager.defaultAvatarPath;
}
