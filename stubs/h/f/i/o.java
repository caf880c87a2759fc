// Stand-in for RxHttp's request entry (h.f.i.o), which no registry serves: GET requests on the
// API base URL.
package h.f.i;

import okhttp3.HttpUrl;

public class o {

    /** The API base URL; App sets it from its settings. */
    public static String baseUrl;

    /** A GET request of path, resolved against baseUrl. */
    public static q n(String path) {
        return new q(HttpUrl.get(baseUrl).resolve(path).newBuilder());
    }
}
