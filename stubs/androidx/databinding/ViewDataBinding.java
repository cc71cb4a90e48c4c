/*
 * Stand-in for androidx.databinding.ViewDataBinding (the databinding runtime is not served on Maven
 * Central). Holds a layout's root and its bound views, maps them from their tags and ids, watches
 * the LiveData and Observable fields that a binding registers, and runs the binding's
 * executeBindings when a rebind is asked for.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final Runnable[] mUnregister;
    private final Runnable[] mRegister;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebind = () -> {
        mPendingRebind = false;
        executePendingBindings();
    };
    private final DefaultLifecycleObserver mOnStart = new DefaultLifecycleObserver() {
        @Override
        public void onStart(LifecycleOwner owner) {
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // A component of another type becomes null here, unlike the library, which throws
        // IllegalArgumentException for it.
        mBindingComponent = bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null;
        mRoot = root;
        mUnregister = new Runnable[localFieldCount];
        mRegister = new Runnable[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData fields are observed only while a lifecycle owner is set, as with the real runtime. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        }
        for (int i = 0; i < mRegister.length; i++) {
            if (mUnregister[i] != null) {
                mUnregister[i].run();
                mUnregister[i] = null;
            }
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(mOnStart);
        }
        for (int i = 0; i < mRegister.length; i++) {
            if (mRegister[i] != null) {
                mRegister[i].run();
            }
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        if (mPendingRebind) {
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // runs on the owner's start
        }
        mPendingRebind = true;
        // The rebind is posted to the main thread at once, unlike the library, which waits for the
        // next frame through Choreographer, and for the root to be attached again while it is
        // detached.
        MAIN.post(mRebind);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return register(localFieldId, liveData == null ? null : () -> {
            // On an owner that is already started, observe delivers a value that is already set at
            // once, so it reaches onFieldChange during registration; the library ignores changes
            // that arrive while it registers.
            Observer<Object> observer = value -> handleFieldChange(localFieldId, liveData, 0);
            @SuppressWarnings("unchecked") LiveData<Object> data = (LiveData<Object>) liveData;
            if (mLifecycleOwner != null) {
                data.observe(mLifecycleOwner, observer);
                mUnregister[localFieldId] = () -> data.removeObserver(observer);
            }
        });
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable == null ? null : () -> {
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    handleFieldChange(localFieldId, sender, propertyId);
                }
            };
            observable.addOnPropertyChangedCallback(callback);
            mUnregister[localFieldId] = () -> observable.removeOnPropertyChangedCallback(callback);
        });
    }

    private boolean register(int localFieldId, Runnable registration) {
        // Giving a field the same object again removes and re-adds its observer and returns true,
        // and null returns false. The library returns false for the same object, returns true when
        // null removes an observer, and holds observed objects weakly rather than strongly.
        if (mUnregister[localFieldId] != null) {
            mUnregister[localFieldId].run();
            mUnregister[localFieldId] = null;
        }
        mRegister[localFieldId] = registration;
        if (registration == null) {
            return false;
        }
        registration.run();
        return true;
    }

    public void unbind() {
        for (int i = 0; i < mRegister.length; i++) {
            register(i, null);
        }
    }

    protected void setRootTag(View view) {
        // The binding is kept as the view's plain tag, unlike the library, which keeps it under
        // its own tag id. Setting this view's tag elsewhere loses the binding, and getBinding then
        // returns null.
        view.setTag(this);
    }

    static ViewDataBinding getBinding(View view) {
        return view != null && view.getTag() instanceof ViewDataBinding ? (ViewDataBinding) view.getTag() : null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToRoot,
                bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null);
    }

    /**
     * Collects a layout's bound views: the root's tag "layout/name_N" and a view's tag "binding_N"
     * put it at index N, and a view whose id is in viewsWithIds at the index given there.
     * Included layouts are bound through DataBindingUtil and stand at their index.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(Object bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean isBound = false;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            int index = indexAfterUnderscore(tagText);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseIndex(tagText, BINDING_TAG_PREFIX.length());
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound && view.getId() != View.NO_ID && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int groupIndex = isBound && tagText != null ? indexAfterUnderscore(tagText) : -1;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (groupIndex >= 0 && includes != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout") && childTag.endsWith("_0")) {
                    // The slot search starts at the first include each time, so a layout included
                    // twice in one group binds both copies to the first slot's index; the library
                    // moves past slots already used.
                    int slot = includedSlot(includes, groupIndex, childTag);
                    if (slot >= 0) {
                        int layoutId = includes.layoutIds[groupIndex][slot];
                        bindings[includes.indexes[groupIndex][slot]] = DataBindingUtil.bind(
                                bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null,
                                child, layoutId);
                        continue;
                    }
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static int includedSlot(IncludedLayouts includes, int groupIndex, String childTag) {
        String name = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
        String[] layouts = includes.layouts[groupIndex];
        for (int i = 0; layouts != null && i < layouts.length; i++) {
            if (layouts[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexAfterUnderscore(String tag) {
        int underscore = tag.lastIndexOf('_');
        return underscore > 0 ? parseIndex(tag, underscore + 1) : -1;
    }

    private static int parseIndex(String text, int start) {
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            value = value * 10 + (text.charAt(i) - '0');
        }
        return value;
    }

    /** The layouts included in a layout with their binding indexes, as generated bindings give them. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
