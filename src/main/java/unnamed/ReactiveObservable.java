/*
 * Abstract observable whose hide wraps it in ObservableHide, passed through the assembly hook.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class ReactiveObservable<T> extends Observable<T> {

    public abstract void subscribeActual(Consumer<? super Disposable> observer);

    public Observable<T> hide() {
        return RxJavaPlugins.onAssembly(new ObservableHide<T>(this));
    }
}
