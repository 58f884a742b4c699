/*
 * Builds Retrofit service proxies and holds at most one SoccerApi and one ReportApiService. Each
 * initServices call handles one service class and its base URL. It assembles a Gson with the Realm
 * list adapters and the PlayerReport deserializer, and an OkHttp client with persistent cookies
 * and one interceptor chosen by class. It then stores the created proxy in the matching field. The
 * getters return null until initServices has run for that class, and a repeat call replaces the
 * stored proxy.
 */
package unnamed;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.RealmDouble;
import com.ixbetia.eaglesoccer.database.entity.local.RealmFloat;
import com.ixbetia.eaglesoccer.database.entity.local.RealmLong;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerReportDeserializer;

import io.realm.RealmList;

import java.lang.reflect.Type;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class RetrofitManager {

  private static RetrofitManager instance = null;
  private SoccerApi apiService;
  private ReportApiService reportService;

  private String tag = RetrofitManager.class.getSimpleName();

  public static RetrofitManager getInstance() {
    if (instance == null) {
      instance = new RetrofitManager();
    }
    return instance;
  }

  /**
   * Init http client and Retrofit services.
   */
  public void initServices(Class clazz, String baseUrl) {

    // Gson
    Type stringType = new TypeToken<RealmList<RealmString>>() { }.getType();
    // Each TypeToken captures the full generic type, so each adapter applies only to a RealmList
    // of exactly that element type.
    Type longType = new TypeToken<RealmList<RealmLong>>() { }.getType();
    Type floatType = new TypeToken<RealmList<RealmFloat>>() { }.getType();
    Type doubleType = new TypeToken<RealmList<RealmDouble>>() { }.getType();

    // PlayerReport is parsed by PlayerReportDeserializer instead of Gson's reflective mapping.
    Gson gson = new GsonBuilder()
        .registerTypeAdapter(stringType, RealmStringListAdapter.ADAPTER)
        .registerTypeAdapter(longType, RealmLongListAdapter.ADAPTER)
        .registerTypeAdapter(floatType, RealmFloatListAdapter.ADAPTER)
        .registerTypeAdapter(doubleType, RealmDoubleListAdapter.ADAPTER)
        .registerTypeAdapter(new TypeToken<PlayerReport>() { }.getType(),
            new PlayerReportDeserializer())
        .create();

    // HttpClient
    PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
        new SharedPrefsCookiePersistor(ZeppApplication.getAppContext()));
    // The cookie jar persists to SharedPreferences through the application context, so cookies
    // outlive the process. Every initServices call builds its own jar and client.
    OkHttpClient.Builder builder = new OkHttpClient().newBuilder().cookieJar(cookieJar);
    // The open API (ReportApiService, at RegionConfig.getOpenApiUrl()) gets OpenApiInterceptor;
    // every other service gets DefaultInterceptor.
    if (ReportApiService.class.equals(clazz)) {
      builder.addInterceptor(new OpenApiInterceptor());
    } else {
      builder.addInterceptor(new DefaultInterceptor());
    }
    OkHttpClient client = builder.build();

    // Retrofit
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(
            RxJavaCallAdapterFactory
                .createWithScheduler(Schedulers.io()))
        .addCallAdapterFactory(ApiCall.FACTORY)
        .build();

    // The proxy's calls go through the RxJava factory on Schedulers.io(); ApiCall.FACTORY is tried
    // only for return types the RxJava factory declines. A clazz of neither service type is
    // created and then dropped.
    Object service = retrofit.create(clazz);
    if (service instanceof SoccerApi) {
      this.apiService = (SoccerApi) service;

    } else if (service instanceof ReportApiService) {
      this.reportService = (ReportApiService) service;
    }
  }

  /**
   * Null until initServices has been called with SoccerApi.class.
   */
  public SoccerApi getApiService() {
    return apiService;
  }

  public ReportApiService getReportService() {
    return reportService;
  }
}
