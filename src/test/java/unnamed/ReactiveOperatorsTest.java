/*
 * Tests this package's reactive operators against RxJava subjects and TestObserver.
 * DisposingObserver must run its subscribe and dispose callbacks and end only once.
 * ObservableTakeUntil must end the main stream when the other source signals. hide must wrap a
 * source in another observable and apply RxJavaPlugins.onObservableAssembly. Each test subscribes,
 * pushes events by hand, then checks what downstream saw and whether the subjects still have
 * observers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ReactiveOperatorsTest {

    @Test
    public void disposingObserverRunsCallbacksAndDisposesOnce() {
        PublishSubject<Integer> source = PublishSubject.create();
        TestObserver<Integer> downstream = new TestObserver<>();
        AtomicReference<Disposable> subscribed = new AtomicReference<>();
        AtomicInteger disposals = new AtomicInteger();
        // The second argument receives the upstream Disposable on subscribe and the third runs on
        // dispose; downstream disposes through the DisposingObserver.
        source.subscribe(new DisposingObserver<>(downstream, subscribed::set, disposals::incrementAndGet));

        assertTrue(subscribed.get() != null);
        source.onNext(1);
        downstream.assertValue(1);
        // Disposing twice must run the dispose action only once and remove the subscription from
        // the subject.
        downstream.dispose();
        downstream.dispose();
        assertEquals(1, disposals.get());
        assertFalse(source.hasObservers());
    }

    @Test
    public void disposingObserverFailingSubscribeCallbackDisposesAndErrors() {
        PublishSubject<Integer> source = PublishSubject.create();
        TestObserver<Integer> downstream = new TestObserver<>();
        IllegalStateException failure = new IllegalStateException("refused");
        // When the subscribe callback throws, the observer must dispose upstream and pass that
        // same exception to downstream as onError.
        source.subscribe(new DisposingObserver<Integer>(downstream, d -> { throw failure; }, () -> { }));

        assertFalse(source.hasObservers());
        downstream.assertError(failure);
    }

    @Test
    public void disposingObserverEndsOnceAndSendsLateErrorsToGlobalHandler() {
        List<Throwable> global = new ArrayList<>();
        // Errors that arrive after the end go to RxJava's global handler, so the test installs a
        // collecting handler and resets it in the finally block.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(global::add);
        try {
            TestObserver<Integer> downstream = new TestObserver<>();
            DisposingObserver<Integer> observer = new DisposingObserver<>(downstream, d -> { }, () -> { });
            PublishSubject.<Integer>create().subscribe(observer);
            // The second onComplete and the later onError both come after the end; downstream must
            // see one completion and no error.
            observer.onComplete();
            observer.onComplete();
            RuntimeException late = new RuntimeException("late");
            observer.onError(late);

            downstream.assertResult();
            assertEquals(1, global.size());
            // The global handler receives a wrapper whose cause is the late error, not the error
            // itself.
            assertSame(late, global.get(0).getCause());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    /**
     * New subjects for each test instance; the takeUntil helper subscribes a fresh downstream to
     * an ObservableTakeUntil over them.
     */
    private final PublishSubject<Integer> main = PublishSubject.create();
    private final PublishSubject<String> other = PublishSubject.create();

    private TestObserver<Integer> takeUntil() {
        TestObserver<Integer> downstream = new TestObserver<>();
        new ObservableTakeUntil<Integer, String>(main, other).subscribe(downstream);
        return downstream;
    }

    @Test
    public void takeUntilMirrorsMainUntilOtherEmits() {
        TestObserver<Integer> downstream = takeUntil();

        main.onNext(1);
        main.onNext(2);
        // Any item from other ends the stream: 1 and 2 pass, 3 is dropped, downstream completes,
        // and both subjects lose their observers.
        other.onNext("stop");
        main.onNext(3);

        downstream.assertResult(1, 2);
        assertFalse(main.hasObservers());
        assertFalse(other.hasObservers());
    }

    @Test
    public void takeUntilEndsAtOnceWhenOtherCompletesFirst() {
        TestObserver<Integer> downstream = takeUntil();

        // Completion of other also ends the stream at once, with no items.
        other.onComplete();

        downstream.assertResult();
        assertFalse(main.hasObservers());
    }

    @Test
    public void takeUntilMainErrorDisposesOther() {
        TestObserver<Integer> downstream = takeUntil();
        RuntimeException failure = new RuntimeException("main failed");

        // An error from main must reach downstream and drop the subscription to other.
        main.onError(failure);

        downstream.assertError(failure);
        assertFalse(other.hasObservers());
    }

    /** A caller's observable that mirrors a subject. */
    static final class SubjectObservable extends ReactiveObservable<Integer> {
        /**
         * subscribeActual(Observer) forwards to this subject, so items pushed into it reach hide's
         * downstream.
         */
        final PublishSubject<Integer> subject = PublishSubject.create();

        @Override
        public void subscribeActual(Observer<? super Integer> observer) {
            subject.subscribe(observer);
        }

        @Override
        public void subscribeActual(Consumer<? super Disposable> observer) {
        }
    }

    @Test
    public void hideMirrorsTheSourceBehindAnotherObservable() {
        SubjectObservable source = new SubjectObservable();
        // hide must return a different observable, and items pushed into source.subject must still
        // reach downstream through it.
        Observable<Integer> hidden = source.hide();
        TestObserver<Integer> downstream = new TestObserver<>();
        hidden.subscribe(downstream);

        source.subject.onNext(7);
        source.subject.onComplete();

        assertNotSame(source, hidden);
        downstream.assertResult(7);
    }

    @Test
    public void hideAppliesTheAssemblyHook() {
        SubjectObservable replacement = new SubjectObservable();
        // A hook that returns a fixed observable shows that hide's result goes through the
        // assembly hook; the finally block clears the static hook so later tests run without it.
        RxJavaPlugins.onObservableAssembly = observable -> replacement;
        try {
            assertSame(replacement, new SubjectObservable().hide());
        } finally {
            RxJavaPlugins.onObservableAssembly = null;
        }
    }
}
