// Stand-in for RxHttp's GET request (h.f.i.q), which no registry serves: collects the query
// parameters and makes the call.
package h.f.i;

import com.rxjava.rxlife.f_2;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class q {

    private final HttpUrl.Builder url;

    q(HttpUrl.Builder url) {
        this.url = url;
    }

    /** Adds a query parameter. */
    public q q(String key, Object value) {
        url.addQueryParameter(key, String.valueOf(value));
        return this;
    }

    /** The call, its answer parsed into cls. */
    public <T> f_2<T> b(Class<T> cls) {
        return new f_2<>(new Request.Builder().url(url.build()).build(), cls);
    }
}
