/*
 * Declares the open API's two Retrofit GET calls as Rx Observables. The summary call over a date
 * range supplies the ids that the detail call needs.
 */
package unnamed;

import com.ixbetia.eaglesoccer.network.response.HuaMiDetailResponse;
import com.ixbetia.eaglesoccer.network.response.HuaMiSummaryResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The open API that serves the games recorded on the watch: paths are relative to
 * RegionConfig.getOpenApiUrl(), and OpenApiInterceptor adds the access token.
 */
public interface ReportApiService {

    /**
     * Both paths are relative with no leading slash, so Retrofit appends them to the base URL's
     * path; with a base of "x/v1/" the summary goes to "x/v1/soccer/summary".
     */
    String SUMMARY_PATH = "soccer/summary";

    /**
     * Retrofit's Rx calls are deferred: nothing is sent until the Observable is subscribed, and
     * each subscription sends the request again.
     */
    String DETAIL_PATH = "soccer/detail";

    /**
     * Dates are "yyyy-MM-dd", both included.
     */
    @GET(SUMMARY_PATH)
    Observable<HuaMiSummaryResponse> fetchSummary(@Query("fromDate") String fromDate,
            @Query("toDate") String toDate);

    /**
     * The track id and the device come from a summary item.
     */
    @GET(DETAIL_PATH)
    Observable<HuaMiDetailResponse> getDetail(@Query("trackId") String trackId,
            @Query("device") String device);
}
