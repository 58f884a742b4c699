package unnamed;

/**
 * Marks an event-bus value carrying content picked on another screen.
 */
public interface ContentItem {
}
