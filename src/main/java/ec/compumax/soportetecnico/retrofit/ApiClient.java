package ec.compumax.soportetecnico.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the shop's web service. Every screen passes the "rutaServidor"
 * preference as baseUrl; Retrofit requires it to be an absolute http(s) URL ending in "/", and
 * throws IllegalArgumentException otherwise (for example for the default "").
 */
public class ApiClient {

    private static String lastBaseUrl;
    private static Retrofit lastRetrofit;

    /**
     * The last instance is reused while the base URL stays the same, so the screens share one
     * HTTP client; a different base URL builds a new one. Callbacks run on the main thread, as
     * Retrofit does by itself on a device (on a plain JVM, as under Robolectric, it would call
     * back on OkHttp's threads).
     */
    public static synchronized Retrofit getApiClient(String baseUrl) {
        if (lastRetrofit == null || !baseUrl.equals(lastBaseUrl)) {
            lastRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            lastBaseUrl = baseUrl;
        }
        return lastRetrofit;
    }
}
