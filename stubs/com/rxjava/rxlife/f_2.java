// Stand-in for RxLife's lifecycle-bound call (com.rxjava.rxlife.f_2), which no registry serves:
// runs an OkHttp call off the main thread, parses the answer with Gson and delivers it on the
// main thread while the bound owner is not destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.IOException;

import d.a.a.g.a;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class f_2<T> {

    private static final OkHttpClient client = new OkHttpClient();
    private final Request request;
    private final Class<T> cls;
    private LifecycleOwner owner;

    public f_2(Request request, Class<T> cls) {
        this.request = request;
        this.cls = cls;
    }

    /** Binds the call to the owner's lifecycle. */
    public f_2<T> g(h_2 life) {
        owner = life.owner;
        return this;
    }

    /** Runs the call; the observer gets e(value) then a(), or onError(t). */
    public void a(a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                T value = new Gson().fromJson(response.body().string(), cls);
                main.post(() -> {
                    if (alive()) {
                        observer.e(value);
                        observer.a();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (alive()) observer.onError(e);
                });
            }
        }).start();
    }

    private boolean alive() {
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
