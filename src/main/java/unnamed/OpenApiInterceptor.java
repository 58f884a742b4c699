/*
 * Rewrites each outgoing OkHttp request with the User-Agent from the app config and, when a token
 * is saved, a Bearer Authorization header, then passes it down the chain.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's User-Agent and the watch account's access token, saved at the Amazfit login, to
 * every request to the open API.
 */
public class OpenApiInterceptor implements Interceptor {

    public static final String HEADER_AUTHORIZATION = "Authorization";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value the request already had under the same name rather than
        // adding a second one.
        Request.Builder builder = chain.request().newBuilder()
                .header(DefaultInterceptor.HEADER_USER_AGENT, ZeppApplication.getConfig().buildUserAgent());
        // LoginActivity stores the watch account's access token with HeatmapPrefs.setDraft.
        String accessToken = HeatmapPrefs.getDraft();
        // With no saved token the request goes out without Authorization instead of with an empty
        // Bearer value.
        if (!TextUtils.isEmpty(accessToken)) {
            builder.header(HEADER_AUTHORIZATION, "Bearer " + accessToken);
        }
        return chain.proceed(builder.build());
    }
}
