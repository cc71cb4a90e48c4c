/*
 * Stand-in for androidx.databinding.ObservableBoolean (the databinding runtime is not served on Maven
 * Central): a boolean that tells its callbacks when it changes.
 */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
