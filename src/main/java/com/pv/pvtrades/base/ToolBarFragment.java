package com.pv.pvtrades.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.ToolsUtils;

/**
 * @Description: 基类Fragment
 * Inflates the subclass's layout, binds its views with ButterKnife, attaches the presenter and then
 * calls initAllMembersView. rootView is the inflated layout. Toasts, snackbars, navigation and the
 * soft keyboard are handled here; dialogs and loaders are shown by the hosting BaseActivity.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P presenter;

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(), container, false);
        rootView = view;
        // Bound before initAllMembersView, which may already use the bound fields.
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Runs once the views are bound and the presenter is attached. Shows provideTitle in tv_head
     * when the layout has one.
     */
    protected void initAllMembersView(View view) {
        TextView head = (TextView) view.findViewById(R.id.tv_head);
        String title = provideTitle();
        if (head != null && title != null) {
            head.setText(title);
        }
    }

    /**
     * May return null when the fragment has no presenter.
     */
    public abstract P createPresenter();

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    /**
     * The hosting screen, which shows the dialogs and loaders.
     */
    private BaseView host() {
        return (BaseView) getActivity();
    }

    @Override
    public void toast(String message) {
        // A reply may arrive after the fragment has left its activity.
        if (getActivity() != null) {
            ToolsUtils.toast(getActivity().getApplicationContext(), message);
        }
    }

    @Override
    public void snb(String content) {
        Snackbar.make(rootView, content, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String content, String action, View.OnClickListener listener) {
        Snackbar.make(rootView, content, Snackbar.LENGTH_SHORT).setAction(action, listener).show();
    }

    @Override
    public void showDyDialog() {
        if (host() != null) host().showDyDialog();
    }

    @Override
    public void hideDyDialog() {
        if (host() != null) host().hideDyDialog();
    }

    @Override
    public void showDialog() {
        if (host() != null) host().showDialog();
    }

    @Override
    public void showNewLoading() {
        if (host() != null) host().showNewLoading();
    }

    @Override
    public void showLoading() {
        if (host() != null) host().showLoading();
    }

    @Override
    public void hideLoading() {
        if (host() != null) host().hideLoading();
    }

    @Override
    public void showDialog(String title, int layoutRes) {
        if (host() != null) host().showDialog(title, layoutRes);
    }

    @Override
    public void showDialog(String title, String action, String canel) {
        if (host() != null) host().showDialog(title, action, canel);
    }

    @Override
    public void showDialog(String title, int layoutRes, String action, String canel) {
        if (host() != null) host().showDialog(title, layoutRes, action, canel);
    }

    @Override
    public void showDialog(String title, View view, String action, String canel) {
        if (host() != null) host().showDialog(title, view, action, canel);
    }

    @Override
    public void dismissDialog() {
        if (host() != null) host().dismissDialog();
    }

    @Override
    public void startActivity(Class clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    @Override
    public void startActivityForResult(Class clazz, int requestCode) {
        startActivityForResult(new Intent(getContext(), clazz), requestCode);
    }

    @Override
    public void startActivityForResult(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
