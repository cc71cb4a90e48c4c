/*
 * Stand-in for androidx.databinding.ObservableInt (the databinding runtime is not served on Maven
 * Central): an int that tells its callbacks when it changes.
 */
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
