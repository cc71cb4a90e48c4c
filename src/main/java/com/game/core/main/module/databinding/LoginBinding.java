/*
 * Looks up the login page's four controls once, by id, under the layout's root, and keeps them in
 * final fields for the page to wire.
 */
package com.game.core.main.module.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import app.ui.binding.EmptyBinding;

import com.game.core.main.module.R;

/**
 * Binding of layout fragment_login: the agreement check and the WeChat, plain and extra buttons.
 */
public class LoginBinding extends EmptyBinding {

    /**
     * Each field holds whatever findViewById returned. A layout that lacks that id leaves the
     * field null.
     */
    public final Button wechatLoginButton;
    public final Button loginButton;
    public final Button extraButton;
    public final CheckBox agreementCheck;

    public LoginBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.wechatLoginButton = root.findViewById(R.id.wechat_login_button);
        this.loginButton = root.findViewById(R.id.login_button);
        this.extraButton = root.findViewById(R.id.extra_button);
        this.agreementCheck = root.findViewById(R.id.agreement_check);
    }
}
