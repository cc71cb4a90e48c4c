package app.menu.model;

/**
 * Receives a result made of two values.
 */
public interface ResultCallback<A, B> {
    void onResult(A a, B b);
}
