/*
 * Binds the popup scene layout by looking up five views by id under its root. inflate builds the
 * layout and wraps it with no binding component.
 */
package com.scene.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.EmptyBinding;

import android.widget.FrameLayout;

import app.main.R;

/** Binding of layout scenes_popup_fragment: the popup scene page's panels, scene container and banner container. */
public class PreferencesUtils extends EmptyBinding {

    /**
     * Each field is looked up once, in the constructor. A layout missing that id leaves the field
     * null.
     */
    public final View adPanelTop;
    public final View adPanelBottom;
    public final FrameLayout bannerContainer;
    public final View rewardPanel;
    public final FrameLayout sceneContainer;

    public PreferencesUtils(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.adPanelTop = root.findViewById(R.id.scenes_ad_panel_top);
        this.adPanelBottom = root.findViewById(R.id.scenes_ad_panel_bottom);
        this.bannerContainer = root.findViewById(R.id.scenes_banner_container);
        this.rewardPanel = root.findViewById(R.id.scenes_reward_panel);
        this.sceneContainer = root.findViewById(R.id.scenes_scene_container);
    }

    public static PreferencesUtils inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, LayoutInflater returns root itself, so the
        // ids are then searched under root.
        return new PreferencesUtils(null, inflater.inflate(R.layout.scenes_popup_fragment, root, attachToRoot));
    }
}
