/*
 * Stand-in for androidx.databinding.Observable (the databinding runtime is not served on Maven
 * Central): an object whose property changes reach the callbacks added to it.
 */
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
