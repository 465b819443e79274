/*
 * Base observable of this package: subscribe hands the observer to subscribeActual.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public abstract class Observable<T> implements ObservableSource<T> {

    @Override
    public final void subscribe(Observer<? super T> observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(Observer<? super T> observer);
}
