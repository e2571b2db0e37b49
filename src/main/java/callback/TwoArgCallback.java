/*
 * Callback that receives two typed values and returns nothing.
 */
package callback;

public interface TwoArgCallback<T,U> {
    void accept(T t, U u);
}
