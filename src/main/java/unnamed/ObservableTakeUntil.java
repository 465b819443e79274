/*
 * Operator that mirrors the main source until a second source emits an item or completes, then
 * completes downstream and cuts off the main source. The subscriber gets the main observer as its
 * disposable before either source is subscribed, and the other source is subscribed first, so it
 * can end the sequence before the main source emits. Both sources feed one downstream through the
 * half-serializer, which uses the main observer's atomic counter and shared error holder to keep
 * onNext and terminal events from overlapping.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 在另一个数据源发射数据或完成之前，转发原始Observable发射的数据
 */
public final class ObservableTakeUntil<T, U> extends UpstreamObservable<T, T> {

    public final ObservableSource<? extends U> other;

    public ObservableTakeUntil(ObservableSource<T> source, ObservableSource<? extends U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {

        TakeUntilMainObserver<T, U> parent = new TakeUntilMainObserver<T, U>(s);
        s.onSubscribe(parent);

        other.subscribe(parent.otherObserver);

        source.subscribe(parent);
    }

    /**
     * The inherited atomic integer is the counter HalfSerializer uses to keep terminal events from
     * overlapping onNext.
     */
    public static final class TakeUntilMainObserver<T, U>
            extends AtomicInteger
            implements Observer<T>, Disposable {

        private static final long serialVersionUID = 1418547743690811973L;

        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> mainDisposable;

        public final OtherObserver otherObserver;

        public final AtomicThrowable errors;

        public TakeUntilMainObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.mainDisposable = new AtomicReference<Disposable>();
            this.otherObserver = new OtherObserver();
            this.errors = new AtomicThrowable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce keeps only the first upstream disposable; a later one is disposed.
            DisposableHelper.setOnce(mainDisposable, d);
        }

        @Override
        public void onNext(T t) {
            HalfSerializer.onNext(downstream, t, this, errors);
        }

        @Override
        public void onError(Throwable t) {
            // The main source has ended, so the other source is disposed before the terminal event
            // goes downstream.
            DisposableHelper.dispose(otherObserver);
            HalfSerializer.onError(downstream, t, this, errors);
        }

        @Override
        public void onComplete() {
            DisposableHelper.dispose(otherObserver);
            HalfSerializer.onComplete(downstream, this, errors);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(mainDisposable);
            DisposableHelper.dispose(otherObserver);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(mainDisposable.get());
        }

        /**
         * Called by the other source's observer: stops the main source, then completes downstream.
         */
        public void complete() {
            DisposableHelper.dispose(mainDisposable);
            HalfSerializer.onComplete(downstream, this, errors);
        }

        public void error(Throwable ex) {
            DisposableHelper.dispose(mainDisposable);
            HalfSerializer.onError(downstream, ex, this, errors);
        }

        public final class OtherObserver extends AtomicReference<Disposable> implements Observer<U> {
            private static final long serialVersionUID = -8693423678067375039L;

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onNext(U t) {
                // Disposes its own subscription first so the other source sends nothing more after
                // its first item.
                DisposableHelper.dispose(this);
                complete();
            }

            @Override
            public void onError(Throwable t) {
                error(t);
            }

            @Override
            public void onComplete() {
                complete();
            }
        }
    }
}
