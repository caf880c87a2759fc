// Stand-in for the RxJava observer (d.a.a.g.a) that RxHttp calls deliver to, which no registry
// serves.
package d.a.a.g;

public abstract class a<T> {

    /** The value. */
    public abstract void e(T value);

    public abstract void onError(Throwable e);

    /** Completion, after the value. */
    public abstract void a();
}
