/*
 * Stand-in for androidx.databinding.ObservableField (the databinding runtime is not served on Maven
 * Central): a value that tells its callbacks when it changes.
 */
package androidx.databinding;

import java.util.Objects;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (!Objects.equals(value, mValue)) {
            mValue = value;
            notifyChange();
        }
    }
}
