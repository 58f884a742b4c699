/*
 * Singleton front for the watch-game calls. Each method fetches ReportApiService from
 * RetrofitManager and returns its Observable without subscribing, so the caller chooses the
 * threads and subscribes.
 */
package unnamed;

import com.ixbetia.eaglesoccer.network.response.HuaMiDetailResponse;
import com.ixbetia.eaglesoccer.network.response.HuaMiSummaryResponse;

import rx.Observable;

/**
 * Reads the games recorded on the watch from the open API (ReportApiService).
 */
public class HuaMiApi {

    private static HuaMiApi instance;

    public static HuaMiApi getInstance() {
        if (instance == null) {
            instance = new HuaMiApi();
        }
        return instance;
    }

    private HuaMiApi() {
    }

    /**
     * Games between two days, "yyyy-MM-dd", both included.
     */
    public Observable<HuaMiSummaryResponse> fetchSummary(String fromDate, String toDate) {
        return getService().fetchSummary(fromDate, toDate);
    }

    /**
     * Heart rate, distance and positions of one game, by the track id and device of its summary.
     */
    public Observable<HuaMiDetailResponse> getDetail(String trackId, String device) {
        return getService().getDetail(trackId, device);
    }

    /**
     * The service is built at start; it is built here if a caller comes first.
     */
    private ReportApiService getService() {
        ReportApiService service = RetrofitManager.getInstance().getReportService();
        // A null service means RetrofitManager has no report service yet, so it is registered
        // against the open API address and then fetched again.
        if (service == null) {
            RetrofitManager.getInstance().initServices(ReportApiService.class, RegionConfig.getOpenApiUrl());
            service = RetrofitManager.getInstance().getReportService();
        }
        return service;
    }
}
