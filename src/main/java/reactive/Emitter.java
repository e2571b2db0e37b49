package reactive;

/**
 * Hands the values of a task that RxViewUtils runs to the task's observer. onNext, onSuccess and
 * a are other names of emit.
 */
public interface Emitter<T> {

    void emit(T value);

    void onError(Throwable error);

    default void onNext(T value) {
        emit(value);
    }

    default void onSuccess(T value) {
        emit(value);
    }

    default void a(T value) {
        emit(value);
    }
}
