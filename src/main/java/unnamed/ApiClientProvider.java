/*
 * Static pass-through to ApiClient.getService, which builds the service when needed.
 */
package unnamed;

/**
 * Hands the REST service (SoccerApi) to the repositories that are given their sources.
 */
public class ApiClientProvider {

    public static SoccerApi getInstance() {
        return ApiClient.getService();
    }
}
