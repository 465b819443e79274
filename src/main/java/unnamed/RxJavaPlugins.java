/*
 * Hooks for this package's observables: the assembly hook, and errors handed to RxJava's global
 * error handler.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.internal.util.ExceptionHelper;

public final class RxJavaPlugins {

    /**
     * Applied by onAssembly to every observable assembled while it is set; null applies nothing.
     */
    @SuppressWarnings("rawtypes")
    public static volatile Function<? super Observable, ? extends Observable> onObservableAssembly;

    private RxJavaPlugins() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Observable<T> onAssembly(Observable<T> source) {
        Function<? super Observable, ? extends Observable> f = onObservableAssembly;
        if (f == null) {
            return source;
        }
        try {
            return f.apply(source);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void onError(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }
}
