/*
 * A callback that the Single wrapper calls with each success value or error.
 */
package ooOOoOo0.o00OOO0.o00OOO0.o000O0;

/** RxJava 的结果回调（结果可为空） */
public interface o000O0_2<T> {
    void accept(T t);
}
