/*
 * Binds the login screen's views into a LoginActivity for ButterKnife. bind looks up each required
 * view by resource id in the given source and casts it into the matching field. For clickable
 * views it also installs a DebouncingOnClickListener that forwards the click to the one handler,
 * target.onViewClicked. unbind nulls the same fields. bind must run after the layout holding these
 * ids is inflated, because findRequiredView fails when an id is absent; the description strings
 * only make that failure message readable.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * The type parameter lets a subclass of LoginActivity reuse this binder, since it touches only
 * fields that such a subclass inherits.
 */
public class LoginActivity$$ViewBinder<T extends com.pv.pvtrades.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures the final target, not view, so
    // reassigning view later does not change what earlier listeners call.
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // DebouncingOnClickListener ignores further debounced clicks until the current one has been
    // posted back to the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_pass, "field 'btnLoginPass' and method 'onViewClicked'");
    target.btnLoginPass = finder.castView(view, R.id.btn_login_pass, "field 'btnLoginPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_code, "field 'btnLoginCode' and method 'onViewClicked'");
    target.btnLoginCode = finder.castView(view, R.id.btn_login_code, "field 'btnLoginCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Descriptions without "and method" get only a field and no listener. These text fields and
    // containers are read or toggled by the activity, never clicked through this binder.
    view = finder.findRequiredView(source, R.id.et_pass_phone, "field 'etPassPhone'");
    target.etPassPhone = finder.castView(view, R.id.et_pass_phone, "field 'etPassPhone'");
    view = finder.findRequiredView(source, R.id.et_pass_pass, "field 'etPassPass'");
    target.etPassPass = finder.castView(view, R.id.et_pass_pass, "field 'etPassPass'");
    view = finder.findRequiredView(source, R.id.ll_login_with_pass, "field 'llLoginWithPass'");
    target.llLoginWithPass = finder.castView(view, R.id.ll_login_with_pass, "field 'llLoginWithPass'");
    view = finder.findRequiredView(source, R.id.et_code_phone, "field 'etCodePhone'");
    target.etCodePhone = finder.castView(view, R.id.et_code_phone, "field 'etCodePhone'");
    view = finder.findRequiredView(source, R.id.et_code_code, "field 'etCodeCode'");
    target.etCodeCode = finder.castView(view, R.id.et_code_code, "field 'etCodeCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login_with_code, "field 'llLoginWithCode'");
    target.llLoginWithCode = finder.castView(view, R.id.ll_login_with_code, "field 'llLoginWithCode'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_forgot, "field 'tvLoginForgot' and method 'onViewClicked'");
    target.tvLoginForgot = finder.castView(view, R.id.tv_login_forgot, "field 'tvLoginForgot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb gets no listener; the activity only reads its checked state when the login button is
    // pressed.
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.tv_agreement2, "field 'tvAgreement2' and method 'onViewClicked'");
    target.tvAgreement2 = finder.castView(view, R.id.tv_agreement2, "field 'tvAgreement2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement'");
    target.llAgreement = finder.castView(view, R.id.ll_agreement, "field 'llAgreement'");
    view = finder.findRequiredView(source, R.id.snack_layout, "field 'snackLayout'");
    target.snackLayout = finder.castView(view, R.id.snack_layout, "field 'snackLayout'");
    view = finder.findRequiredView(source, R.id.tv_appversion, "field 'tvAppversion'");
    target.tvAppversion = finder.castView(view, R.id.tv_appversion, "field 'tvAppversion'");
    // The spinners get no listener here; the activity attaches item-selected listeners itself once
    // the area-code list has loaded.
    view = finder.findRequiredView(source, R.id.sp_pass_area_code, "field 'spPassAreaCode'");
    target.spPassAreaCode = finder.castView(view, R.id.sp_pass_area_code, "field 'spPassAreaCode'");
    view = finder.findRequiredView(source, R.id.sp_code_area_code, "field 'spCodeAreaCode'");
    target.spCodeAreaCode = finder.castView(view, R.id.sp_code_area_code, "field 'spCodeAreaCode'");
  }

  /**
   * Nulls every field that bind assigned, so the target stops holding these views; listeners
   * already set on the views stay attached to them.
   */
  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.btnLoginPass = null;
    target.btnLoginCode = null;
    target.etPassPhone = null;
    target.etPassPass = null;
    target.llLoginWithPass = null;
    target.etCodePhone = null;
    target.etCodeCode = null;
    target.btnGetCode = null;
    target.llLoginWithCode = null;
    target.tvLogin = null;
    target.tvLoginForgot = null;
    target.tvRegister = null;
    target.cb = null;
    target.tvAgreement2 = null;
    target.llAgreement = null;
    target.snackLayout = null;
    target.tvAppversion = null;
    target.spPassAreaCode = null;
    target.spCodeAreaCode = null;
  }
}
