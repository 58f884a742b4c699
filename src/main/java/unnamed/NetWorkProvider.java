/*
 * Lazily creates one shared TeamLocalStore and returns it; synchronized so concurrent first calls
 * still get the same store.
 */
package unnamed;

/**
 * Hands the local team store to the team-game repository.
 */
public class NetWorkProvider {

    private static TeamLocalStore store;

    public static synchronized TeamLocalStore getInstance() {
        if (store == null) {
            store = new TeamLocalStore();
        }
        return store;
    }
}
