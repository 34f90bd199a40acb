/*
 * Connects SignUpFragment's nine annotated view fields to the views of its inflated layout, and
 * later clears them. bind looks each id up in the source view and casts the result to the field's
 * declared type; unbind sets the same nine fields back to null. ButterKnife.bind and
 * ButterKnife.unbind in SignUpFragment lead here.
 */
package com.taltavel.in.activity.app_login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taltavel.in.R;

public class SignUpFragment$$ViewBinder<T extends com.taltavel.in.activity.app_login.SignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // source view, so every one of these nine views must exist in the layout passed in. The single
    // view variable is reused for each pair of lookup and cast.
    view = finder.findRequiredView(source, R.id.EditText_signup_firstname, "field 'mFirstName'");
    target.mFirstName = finder.castView(view, R.id.EditText_signup_firstname, "field 'mFirstName'");
    view = finder.findRequiredView(source, R.id.EditText_signup_lastname, "field 'mLastName'");
    target.mLastName = finder.castView(view, R.id.EditText_signup_lastname, "field 'mLastName'");
    view = finder.findRequiredView(source, R.id.EditText_signup_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.EditText_signup_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.EditText_signup_pwd, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.EditText_signup_pwd, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.EditText_signup_reenterpwd, "field 'mConfirmPwd'");
    target.mConfirmPwd = finder.castView(view, R.id.EditText_signup_reenterpwd, "field 'mConfirmPwd'");
    view = finder.findRequiredView(source, R.id.EditText_signup_contact, "field 'mContactno'");
    target.mContactno = finder.castView(view, R.id.EditText_signup_contact, "field 'mContactno'");
    view = finder.findRequiredView(source, R.id.LinearLayout_signup_submitbtn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.LinearLayout_signup_submitbtn, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.LinearLayout_readytostarted, "field 'LinearLayout_readytostarted'");
    target.LinearLayout_readytostarted = finder.castView(view, R.id.LinearLayout_readytostarted, "field 'LinearLayout_readytostarted'");
    view = finder.findRequiredView(source, R.id.TextView_login_here, "field 'mLoginhere'");
    target.mLoginhere = finder.castView(view, R.id.TextView_login_here, "field 'mLoginhere'");
  }

  @Override
  public void unbind(T target) {
    // After the fragment's view is destroyed, clearing every bound field stops the fragment from
    // holding the old views. Any later use of a field before the next bind meets null.
    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mConfirmPwd = null;
    target.mContactno = null;
    target.mSubmitBtn = null;
    target.LinearLayout_readytostarted = null;
    target.mLoginhere = null;
  }
}
