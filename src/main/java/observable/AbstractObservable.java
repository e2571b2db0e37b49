/*
 * Observable base that stores the upstream source for operators that subscribe to it, such as
 * ObservableSubscribeOn.
 */
package observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public abstract class AbstractObservable<T, U> extends Observable<U> {

    public final ObservableSource<T> source;

    public AbstractObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
