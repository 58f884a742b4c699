/*
 * Lets Retrofit service methods return a request that is fired off without a callback. Retrofit
 * asks FACTORY for an adapter for each method's return type, and the adapter wraps each generated
 * Call in an ApiCall. enqueue then sends the Call asynchronously and only logs, in verbose mode, a
 * non-success code or a transport failure, tagged with the request URL.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A request whose answer nobody waits for: enqueue() sends it on OkHttp's threads and only logs a
 * failure. SoccerApi methods return it once FACTORY is registered with Retrofit.
 */
public class ApiCall<T> {

    private static final String TAG = ApiCall.class.getSimpleName();

    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the type, so other
            // adapters get a chance; a raw ApiCall with no type argument is refused as well.
            if (getRawType(returnType) != ApiCall.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // This is the body type Retrofit converts the answer to, for example SimpleResponse
            // for ApiCall<SimpleResponse>; for a wildcard argument it is the upper bound.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<Object>(call);
                }
            };
        }
    };

    private final Call<T> call;

    private ApiCall(Call<T> call) {
        this.call = call;
    }

    /**
     * Each ApiCall wraps a single Call, and Retrofit allows a Call to run only once, so calling
     * enqueue a second time throws IllegalStateException.
     */
    public void enqueue() {
        // Read before the request is sent so that both callbacks can name it in the log.
        final String url = call.request().url().toString();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (!response.isSuccessful()) {
                    AppLogger.logDebugIfVerbose(TAG, url + " answered " + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                AppLogger.logDebugIfVerbose(TAG, url + " failed: " + t);
            }
        });
    }
}
