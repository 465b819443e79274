/*
 * Mirrors its source while hiding its identity: downstream gets only a DisposingObserver with no
 * callbacks, never the source or its disposable.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.functions.Functions;

public final class ObservableHide<T> extends UpstreamObservable<T, T> {

    public ObservableHide(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new DisposingObserver<T>(observer, Functions.emptyConsumer(), Functions.EMPTY_ACTION));
    }
}
