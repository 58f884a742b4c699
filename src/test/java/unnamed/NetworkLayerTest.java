/*
 * Three separate checks of the REST layer. An HttpException's error body is parsed into a
 * ServerCodeError. DefaultInterceptor's headers are read before and after UserSession.login. A
 * sign-up, log-in and profile fetch run in a row against BackendServer. Each network test points
 * RegionConfig at its own server and stops that server in finally, so a failed assertion never
 * leaves it running.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.network.request.FetchUserProfileRequest;
import com.ixbetia.eaglesoccer.network.request.RegisterRequest;
import com.ixbetia.eaglesoccer.network.response.PlayerProfileEntity;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** The REST layer's rules, through NetworkUtils, DefaultInterceptor, UserSession and ApiClient. */
@RunWith(AppTestRunner.class)
public class NetworkLayerTest {

    @Test
    public void serverErrorBodyGivesItsCode() {
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"),
                "{\"code\":210,\"error\":\"the username and password mismatch\"}");
        // The HTTP status is 400 while the body says 210; the code asserted comes from the JSON
        // body, not the status.
        HttpException e = new HttpException(Response.error(400, body));

        ServerCodeError error = NetworkUtils.parseServerError(e);

        assertNotNull(error);
        assertEquals(210, error.getCode());
        assertEquals("the username and password mismatch", error.getError());
    }

    @Test
    public void interceptorAddsUserAgentAndSessionTokenOnceLoggedIn() throws Exception {
        // The handler runs on HttpServer's own threads while the test reads the list, hence a
        // thread-safe list.
        final List<Headers> seen = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, read back through getAddress; backlog 0 takes
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders());
            // Every path answers 200 with "{}", enough for fetchSensors to complete; only the
            // request headers are checked.
            byte[] out = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        try {
            // The trailing slash is needed because Retrofit rejects a base URL that does not end
            // in one.
            RegionConfig.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");

            ApiClient.getInstance().fetchSensors().toBlocking().first();
            assertEquals(1, seen.size());
            assertEquals(ZeppApplication.getConfig().buildUserAgent(),
                    seen.get(0).getFirst(DefaultInterceptor.HEADER_USER_AGENT));
            // Before any log-in there is no session token, so the header must be absent, not
            // empty.
            assertFalse(seen.get(0).containsKey(DefaultInterceptor.HEADER_SESSION_TOKEN));

            // Gson fills only id and sessionToken; logging in with this user must make the next
            // request carry tok-123.
            LoginUserResponse.LoginResponseUser user = new Gson().fromJson(
                    "{\"id\":\"u1\",\"sessionToken\":\"tok-123\"}",
                    LoginUserResponse.LoginResponseUser.class);
            UserSession.getInstance().login(user, 1);

            ApiClient.getInstance().fetchSensors().toBlocking().first();
            // The User-Agent is still sent after log-in, alongside the token.
            assertEquals(2, seen.size());
            assertEquals(ZeppApplication.getConfig().buildUserAgent(),
                    seen.get(1).getFirst(DefaultInterceptor.HEADER_USER_AGENT));
            assertEquals("tok-123", seen.get(1).getFirst(DefaultInterceptor.HEADER_SESSION_TOKEN));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void signUpLogInAndFetchProfileSeeTheSameUser() throws Exception {
        BackendServer backend = new BackendServer();
        backend.start();
        try {
            RegionConfig.setServerUrl(backend.baseUrl());
            String email = "round.trip@example.com";
            String password = "secret-42";

            // As SetPasswordPresenter.signUp does for an email.
            RegisterRequest register = new RegisterRequest();
            register.setPassword(password);
            register.setEmail(email);
            // The returned id is the reference that both the log-in and the profile fetch must
            // match.
            LoginUserResponse signedUp =
                    ApiClient.getService().registerWithEmail(register).toBlocking().first();
            String userId = signedUp.getResult().getUser().getId();
            assertNotNull(userId);

            // Forget the sign-up session, then log in as LoginPresenterImpl.loginWithEmail does.
            UserSession.getInstance().logout();
            LoginUserResponse loggedIn =
                    ApiClient.getInstance().login(null, password, email).toBlocking().first();
            assertEquals(userId, loggedIn.getResult().getUser().getId());
            assertNotNull(loggedIn.getResult().getUser().getSessionToken());
            // Storing the log-in's session is what lets the next request be signed.
            UserSession.getInstance().login(loggedIn.getResult().getUser(), 1);

            // No user id in the request: the server must know the user from the session alone.
            PlayerProfileEntity profile = ApiClient.getInstance()
                    .fetchUserProfile(new FetchUserProfileRequest(null, null)).toBlocking().first();
            // Matching the sign-up id shows all three calls resolved to the same account.
            assertEquals(userId, profile.getResult().getUserInfo().getId());
        } finally {
            backend.stop();
        }
    }
}
