/*
 * OkHttp interceptor that copies each outgoing request, adds its headers and passes the copy down
 * the chain.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's User-Agent and, once a user has logged in, the session token to every request
 * to the REST server.
 */
public class DefaultInterceptor implements Interceptor {

    public static final String HEADER_USER_AGENT = "User-Agent";

    public static final String HEADER_SESSION_TOKEN = "X-Session-Token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value the request already had, so these headers always carry the
        // current values.
        Request.Builder builder = chain.request().newBuilder()
                .header(HEADER_USER_AGENT, ZeppApplication.getConfig().buildUserAgent());
        // UserSession.login stores the token and logout clears it.
        String sessionToken = PreferenceStore.getSessionToken();
        // A null or empty token leaves the session header off entirely.
        if (!TextUtils.isEmpty(sessionToken)) {
            builder.header(HEADER_SESSION_TOKEN, sessionToken);
        }
        return chain.proceed(builder.build());
    }
}
