package app.menu.model;

/**
 * Receives one value: an ad status, an ad result or a plain answer.
 */
public interface AdCallback<T> {
    void accept(T t);
}
