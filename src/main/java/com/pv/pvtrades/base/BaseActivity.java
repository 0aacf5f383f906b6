/*
 * Base for the app's activities. onCreate sets up a full-screen, title-less window and registers
 * the activity with BaseApp, then applies the theme and the subclass layout and binds ButterKnife
 * views. It then creates and attaches the presenter and builds shared Glide options before handing
 * off to initAllMembersView. The remaining methods implement BaseView for presenters: toasts,
 * snackbars on R.id.snack_layout, blocking dialogs, a loading indicator, activity launching and
 * keyboard control. onDestroy unbinds the views and hands the activity back to BaseApp.
 */
package com.pv.pvtrades.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.LanguageUtils;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.widget.MyLoading;
import com.rey.material.app.Dialog;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Null when createPresenter returns null, so subclasses must check it before use.
     */
    public P presenter;
    /**
     * toast的整个layout
     */
    public View rootView;

    /**
     * Static, so the four option sets are built by the first activity's onCreate and shared by
     * every later activity for the life of the process.
     */
    public static RequestOptions mOptions;

    public static RequestOptions mxyOptions;

    public static RequestOptions mMyOptions;

    public static RequestOptions mCircleRequestOptions;

    /**
     * Holds only the most recent dialog from any showDialog overload, and dismissDialog closes
     * that one.
     */
    private Dialog dialog;

    /**
     * Kept apart from dialog so the dy dialog is shown and hidden independently.
     */
    private Dialog dyDialog;

    /**
     * Called last in onCreate, after the views are bound and the presenter is attached.
     */
    protected abstract void initAllMembersView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Paired with BaseApp.finishActivity in onDestroy.
        BaseApp.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
///更改系统语言
        LanguageUtils.applyAppLanguage(this);
///更改系统主题
        this.setTheme(R.style.AppTheme);
///主布局文件
        setContentView(provideContentViewId());
///绑定ButterKnife注解
        ButterKnife.bind(this);
// 获取presenter实例(存在多个presenter时，需要在子类重写)
        presenter = createPresenter();
// 与view绑定
        if (null != presenter) {
            // Attached before initAllMembersView, so subclass setup can already call the
            // presenter.
            presenter.attachView(this);
        }
/** 获取页面的根控件 */
        rootView = findViewById(R.id.snack_layout);
        // Each option set is created only while it is still null.
        if (null == mOptions) {
            mOptions = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.ic_launcher);
        }
        if (null == mxyOptions) {
            mxyOptions = new RequestOptions()
                    .fitCenter()
                    .error(R.mipmap.ic_launcher);
        }
        if (null == mMyOptions) {
            mMyOptions = new RequestOptions()
                    .fitCenter()
                    .error(R.mipmap.ic_launcher);
        }
        if (null == mCircleRequestOptions) {
            mCircleRequestOptions = RequestOptions
                    .circleCropTransform()
                    .error(R.mipmap.ic_launcher);
        }
        initAllMembersView();
    }

    @Override
    protected void onDestroy() {
        // super runs first, then the views are unbound and BaseApp is told to finish this
        // activity.
        super.onDestroy();
        ButterKnife.unbind(this);
        BaseApp.getInstance().finishActivity(this);
        ImmersionBar.with(this).destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no view consumed; when a view has focus, the keyboard is
        // hidden and the result of that call is returned without calling super.
        if (this.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void toast(String message) {
        ToolsUtils.toast(getApplicationContext(), message);
    }

    @Override
    public void snb(String content) {

        // The view is looked up on every call, so the current layout must contain
        // R.id.snack_layout for Snackbar.make to find a view.
        Snackbar.make(findViewById(R.id.snack_layout), content, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String content, String action, View.OnClickListener listener) {
        Snackbar.make(findViewById(R.id.snack_layout), content, Snackbar.LENGTH_SHORT).setAction(action, listener).show();
    }

    /**
     * 在主线程中toast信息，
     *
     * @param msg
     */
    public void showToast(final String msg) {
        // Posting to the UI thread lets background threads call this.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showDyDialog() {
        // Alpha 00 in the background color makes the dialog window transparent, and
        // cancelable(false) means only hideDyDialog closes it.
        dyDialog = new Dialog(getContext())
                .backgroundColor(Color.parseColor("#00fffaee"))
                .titleColor(Color.parseColor("#877652"))
                .contentView(R.layout.ui_dy_dialog)
                .cancelable(false);
        dyDialog.show();
    }

    @Override
    public void hideDyDialog() {
        if (dyDialog != null) {
            dyDialog.dismiss();
        }
    }

    @Override
    public void showDialog() {
        // Not cancelable, so the caller must end it with dismissDialog.
        dialog = new Dialog(getContext())
                .backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"))
                .contentView(R.layout.ui_dialog_circular)
                .cancelable(false);
        dialog.show();
    }

    private MyLoading mLoading;

    /**
     * Creates the loading view without showing it; showNewLoading requires this to have run first.
     */
    public void newLoading() {
        mLoading = new MyLoading(getContext());
    }

    @Override
    public void showNewLoading() {
        mLoading.show();
    }

    @Override
    public void showLoading() {
        // Each call replaces mLoading with a new instance, and hideLoading hides only the latest
        // one.
        mLoading = new MyLoading(getContext());
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        mLoading.hide();
    }

    @Override
    public void showDialog(final String title, final int layoutRes) {
        dialog = new Dialog(getContext())
                .backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"))
                .contentView(layoutRes)
                .cancelable(false);
        dialog.show();
    }

    @Override
    public void showDialog(String title, String action, String canel) {
        dialog = new Dialog(getContext())
                .title(title)
                .positiveAction(action)
                .negativeAction(canel)
                .backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"));
        dialog.show();
    }

    @Override
    public void showDialog(String title, int layoutRes, String action, String canel) {
        dialog = new Dialog(getContext())
                .title(title)
                .positiveAction(action)
                .negativeAction(canel)
                .backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"))
                .contentView(layoutRes);
        dialog.show();
    }

    @Override
    public void showDialog(String title, View view, String action, String canel) {
        dialog = new Dialog(getContext())
                .title(title)
                .positiveAction(action)
                .negativeAction(canel)
                .backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"))
                .contentView(view);
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        // Requires an earlier showDialog call, because dialog is dereferenced without a null
        // check.
        dialog.dismiss();
    }

    /**
     * 启动另一个activity(不带参数)
     */
    @Override
    public void startActivity(Class clazz) {
        Intent intent = new Intent(this.getContext(), clazz);
        startActivity(intent);
    }

    /**
     * 指定了requestcode方式启动另一个activity(不带参数)
     */
    @Override
    public void startActivityForResult(Class clazz, int requestCode) {
        Intent intent = new Intent(this.getContext(), clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 指定了requestcode方式启动另一个activity(带参数)
     */
    @Override
    public void startActivityForResult(Class clazz, Bundle bundle, int requestCode) {
        // Extras are attached only when bundle is non-null.
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 启动另一个activity(带参数)
     */
    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this.getContext(), clazz).putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides a keyboard opened with SHOW_FORCED, as showSoftInput does.
        // The touch handler uses the same flag.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the dialogs, loading views and intents built here get an
        // activity context.
        return this;
    }

    /**
     * 这个方法如果create Presenter 不为null 的时候重写给子类使用
     */
    public abstract P createPresenter();

    /**
     * Layout inflated in onCreate; it should contain R.id.snack_layout for rootView and the
     * snackbar methods.
     */
    protected abstract int provideContentViewId();

    /**
     * 返回自定义的Title
     */
    protected abstract String provideTitle();

    /**
     * 返回自定义的按钮文字
     */
    protected abstract String provideButton();
}
