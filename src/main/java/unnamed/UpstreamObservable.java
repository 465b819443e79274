/*
 * Observable that is built on one upstream source.
 */
package unnamed;

import io.reactivex.ObservableSource;

public abstract class UpstreamObservable<T, U> extends Observable<U> {

    public final ObservableSource<T> source;

    public UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
