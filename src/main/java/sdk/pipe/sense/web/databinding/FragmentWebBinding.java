/*
 * Looks up the WebView and the reload view by id once in the constructor, and holds a
 * WebBrowserFragment that is set from outside.
 */
package sdk.pipe.sense.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ui.binding.EmptyBinding;

import app.main.R;
import app.web.pipe.WebBrowserFragment;

/**
 * Binding of layout fragment_web: the page's WebView and the view that reloads it.
 */
public class FragmentWebBinding extends EmptyBinding {

    public final WebView webView;
    public final View reloadView;
    /**
     * Only stored and returned; no view is updated when it changes, and getViewModel gives null
     * until setViewModel runs.
     */
    private WebBrowserFragment viewModel;

    public FragmentWebBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.webView = root.findViewById(R.id.webView);
        this.reloadView = root.findViewById(R.id.reloadView);
    }

    public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Builds the binding directly from the inflated view with a null binding component,
        // without going through DataBindingUtil.
        return new FragmentWebBinding(null, inflater.inflate(R.layout.fragment_web, root, attachToRoot));
    }

    public void setViewModel(WebBrowserFragment viewModel) {
        this.viewModel = viewModel;
    }

    public WebBrowserFragment getViewModel() {
        return viewModel;
    }
}
