// Stands in for the com.dn.vi app framework's BtnInterfaceObserver (not served): the result observer
// of dialogs and pages whose result is the code of the button (or ad event) that closed them.
package com.dn.vi.app.scaffold;

import androidx.fragment.app.Fragment;

public class BtnInterfaceObserver extends ReactiveFragmentResultObserver<Integer> {

    public BtnInterfaceObserver(Fragment fragment) {
        super(fragment);
    }
}
