/*
 * Shows a bridged web page about opening a shop, then moves on to payment. initAllMembersView
 * enables JavaScript, loads the kaidian page under the model's base URL, and toasts whatever data
 * the page sends to the default bridge handler. Tapping bt_ok opens PayShopActivity and finishes
 * this screen, so going back skips it.
 */
package com.pv.pvtrades.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.presenter.MyPresenter;

/**
 * 去开店
 */
public class GoShopActivity extends ToolBarColorActivity {

    BridgeWebView mWebView;


    @Override
    protected String provideTitle() {
        return getString(R.string.menu_wykaidian);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // JavaScript is switched on before loadUrl so the page's script and its bridge calls can
        // run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(BaseApp.getModel().getBaseUrl() + "api.php/Detail/kaidian");
        mWebView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                toast(data);
            }
        });

    }


    public void onViewClicked() {

        startActivity(PayShopActivity.class);
        finish();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_go_shop;
    }
}
