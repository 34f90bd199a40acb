/*
 * Connects the views declared in LoginFragment's layout to that fragment's fields and disconnects
 * them again. bind looks up each view by its resource id in the given source, casts it to the
 * field's type and assigns it. unbind sets the same eleven fields back to null. The quoted field
 * text in each lookup names the field in the error raised when a required view is missing. bind
 * must run before the fragment touches any of these fields.
 */
package com.taltavel.in.activity.app_login;

import android.view.View;

import butterknife.ButterKnife;

import com.taltavel.in.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.EditText_login_email, "field 'mEmail'");
        target.mEmail = finder.castView(view, R.id.EditText_login_email, "field 'mEmail'");
        view = finder.findRequiredView(source, R.id.EditText_login_password, "field 'mPassword'");
        target.mPassword = finder.castView(view, R.id.EditText_login_password, "field 'mPassword'");
        view = finder.findRequiredView(source, R.id.TextView_login_forgotpwd, "field 'mForgotPwdLink'");
        target.mForgotPwdLink = finder.castView(view, R.id.TextView_login_forgotpwd, "field 'mForgotPwdLink'");
        view = finder.findRequiredView(source, R.id.LinearLayout_login_submit, "field 'mLinearLayout_login_submit'");
        target.mLinearLayout_login_submit = finder.castView(view, R.id.LinearLayout_login_submit, "field 'mLinearLayout_login_submit'");
        view = finder.findRequiredView(source, R.id.LinearLayout_socialLogin, "field 'mLinearLayout_socialLogin'");
        target.mLinearLayout_socialLogin = finder.castView(view, R.id.LinearLayout_socialLogin, "field 'mLinearLayout_socialLogin'");
        view = finder.findRequiredView(source, R.id.LinearLayout_logoBack, "field 'LinearLayout_logoBack'");
        target.LinearLayout_logoBack = finder.castView(view, R.id.LinearLayout_logoBack, "field 'LinearLayout_logoBack'");
        view = finder.findRequiredView(source, R.id.TextView_login_signup, "field 'mSignUpLink'");
        target.mSignUpLink = finder.castView(view, R.id.TextView_login_signup, "field 'mSignUpLink'");
        view = finder.findRequiredView(source, R.id.happttohave, "field 'happttohave'");
        target.happttohave = finder.castView(view, R.id.happttohave, "field 'happttohave'");
        view = finder.findRequiredView(source, R.id.pleaseloginbelow, "field 'pleaseloginbelow'");
        target.pleaseloginbelow = finder.castView(view, R.id.pleaseloginbelow, "field 'pleaseloginbelow'");
        view = finder.findRequiredView(source, R.id.TextView_donthave, "field 'TextView_donthave'");
        target.TextView_donthave = finder.castView(view, R.id.TextView_donthave, "field 'TextView_donthave'");
        view = finder.findRequiredView(source, R.id.RelativeLayout_parent_Login, "field 'mParentLayout'");
        target.mParentLayout = finder.castView(view, R.id.RelativeLayout_parent_Login, "field 'mParentLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mEmail = null;
        target.mPassword = null;
        target.mForgotPwdLink = null;
        target.mLinearLayout_login_submit = null;
        target.mLinearLayout_socialLogin = null;
        target.LinearLayout_logoBack = null;
        target.mSignUpLink = null;
        target.happttohave = null;
        target.pleaseloginbelow = null;
        target.TextView_donthave = null;
        target.mParentLayout = null;
    }
}
