package com.pv.pvtrades.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * @Description: V层 基类
 * What a presenter may ask of its screen: messages, dialogs and loaders, navigation and the soft
 * keyboard. BaseActivity and ToolBarFragment implement it.
 */
public interface BaseView {

    void toast(String message);

    void snb(String content);

    void snb(String content, String action, View.OnClickListener listener);

    void showDyDialog();

    void hideDyDialog();

    void showDialog();

    void showNewLoading();

    void showLoading();

    void hideLoading();

    void showDialog(String title, int layoutRes);

    void showDialog(String title, String action, String canel);

    void showDialog(String title, int layoutRes, String action, String canel);

    void showDialog(String title, View view, String action, String canel);

    void dismissDialog();

    void startActivity(Class clazz);

    void startActivity(Class clazz, Bundle bundle);

    void startActivityForResult(Class clazz, int requestCode);

    void startActivityForResult(Class clazz, Bundle bundle, int requestCode);

    void showSoftInput(View view);

    void hideSoftMethod(View view);

    void finishActivity();

    Context getContext();

    /**
     * The entered SMS code passed the presenter's checks; a ToolBarSmsActivity runs its step.
     */
    default void codeEntered() {
    }
}
