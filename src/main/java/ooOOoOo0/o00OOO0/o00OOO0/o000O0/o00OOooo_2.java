/*
 * A mapping that the Single wrapper's o00OOooo applies to each success value.
 */
package ooOOoOo0.o00OOO0.o00OOO0.o000O0;

/** RxJava 的转换函数（结果可为空） */
public interface o00OOooo_2<T, R> {
    R apply(T value);
}
