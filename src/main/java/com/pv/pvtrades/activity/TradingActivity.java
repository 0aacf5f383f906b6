/*
 * Screen that shows the trading centre as a web page in a BridgeWebView, with a link to a separate
 * page of trading rules. onCreate registers the activity with BaseApp, builds the page address
 * from the base URL, member id, phone and current app language, and loads it with JavaScript
 * enabled. Clicks on back and on the rules text arrive through onViewClicked. Activity results are
 * passed to the PaxWebChromeClient before the default handling, and no presenter is used.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.utils.LanguageUtils;
import com.pv.pvtrades.utils.PaxWebChromeClient;
import com.pv.pvtrades.web.WebViewActivity;

import java.util.Locale;

public class TradingActivity extends ToolBarColorActivity {
    ImageView iv_col;
    TextView rule_description;
    BridgeWebView mWebView;
    LinearLayout snack_layout;

    private PaxWebChromeClient chromeClient;
    private String mUrl;

    @Override
    protected String provideTitle() {
        return getString(R.string.menu_jyzhongxin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is registered with BaseApp before super.onCreate. The rest of onCreate uses
        // mWebView and rule_description, so those fields must be filled by the time super.onCreate
        // returns.
        BaseApp.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(TradingActivity.this)
                .reset()
                .navigationBarColor(R.color.transparent)
                .init();
        //获取应用设置的语言
        Locale currentLocale = LanguageUtils.getCurrentAppLocale(TradingActivity.this);
        // Joins language and country with a hyphen, so an English US locale gives en-US. A locale
        // without a country gives a trailing hyphen, as in en-.
        String cLanguage = currentLocale.getLanguage()+"-"+currentLocale.getCountry();
        OkLogger.e("-------------语言是："+cLanguage);
        // The address is the base URL plus trade.php/login/index, with memberId, phone and lang
        // from the model as query parameters.
        mUrl = BaseApp.getModel().getBaseUrl()+"trade.php/login/index?memberId="+BaseApp.getModel().getIds()+"&phone="+BaseApp.getModel().getUserPhone()+"&lang="+cLanguage;
        chromeClient =new PaxWebChromeClient(this, null, null);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(mUrl);
        // The default handler accepts bridge messages that have no named handler. It never calls
        // function, so the page gets no reply.
        mWebView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        rule_description.setText(getString(R.string.menu_jyguize));
        rule_description.setVisibility(View.VISIBLE);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view1;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rule_description:
                Bundle bundle=new Bundle();
                // Passes url and title in the bundle so that WebViewActivity opens the rules page
                // under the menu_jyzxguize title.
                bundle.putString("url", BaseApp.getModel().getBaseUrl()+"api.php/Detail/trading_rules");
                bundle.putString("title",getString(R.string.menu_jyzxguize));
                startActivity(WebViewActivity.class,bundle);
                break;
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The chrome client sees each result before the superclass does. chromeClient is created
        // in onCreate, so it is already set by the time a result arrives.
        chromeClient.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
