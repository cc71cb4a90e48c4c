package app.common.util.function;

/**
 * Receives one value.
 */
public interface Callback<T> {
    void accept(T t);
}
