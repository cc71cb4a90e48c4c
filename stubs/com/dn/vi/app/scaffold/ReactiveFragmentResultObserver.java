// Stands in for the com.dn.vi app framework's ReactiveFragmentResultObserver (not served): shows a
// fragment (a dialog, or a fragment in a container) and hands back the result it sets, once, through
// an Observable that completes after it.
package com.dn.vi.app.scaffold;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.ReplaySubject;

public class ReactiveFragmentResultObserver<T> {

    private final Fragment fragment;
    private final ReplaySubject<T> result = ReplaySubject.createWithSize(1);

    public ReactiveFragmentResultObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    /** An observer whose fragment shows itself and sets the result. */
    public ReactiveFragmentResultObserver() {
        this(null);
    }

    /** The result when the fragment closes without one. */
    public T defaultResult() {
        return null;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** Shows the fragment as a dialog (or adds it without a view) and returns its result. */
    public Observable<T> showForResult(FragmentManager manager, String tag) {
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(manager, tag);
        } else {
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        }
        return result;
    }

    /** Adds the fragment into the container and returns its result. */
    public Observable<T> showForResult(FragmentManager manager, int containerId, String tag, Fragment target) {
        manager.beginTransaction().add(containerId, target, tag).commitAllowingStateLoss();
        return result;
    }

    public Observable<T> getResult() {
        return result;
    }

    /** The first result set is handed on; later ones are dropped. */
    public void setResult(T value) {
        if (result.hasComplete()) {
            return;
        }
        result.onNext(value);
        result.onComplete();
    }
}
