package lib.binding;

import android.view.View;

/**
 * The databinding runtime's ViewDataBinding under the obfuscated member names that the generated
 * panel bindings override and call: oOOo000O executes the bindings, oOo00000 tells whether any are
 * pending, oo000o0 invalidates them all, o0ooOOO0 requests a rebind.
 */
public abstract class DataBinding extends androidx.databinding.ViewDataBinding {

    protected DataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void oOOo000O();

    public abstract boolean oOo00000();

    public abstract void oo000o0();

    protected void o0ooOOO0() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        oOOo000O();
    }

    @Override
    public boolean hasPendingBindings() {
        return oOo00000();
    }

    @Override
    public void invalidateAll() {
        oo000o0();
    }
}
