/*
 * Shows the settings screen: it opens sub-screens, clears the cache, logs out and offers app
 * updates. The binder fills mMitClear and mMitTeenager and routes taps to onViewClicked, which
 * switches on the view id. Each onResume asks MyPresenter for user data, and the answer comes back
 * through model(), which stores mType and updates the teenager row. The version() callback
 * compares the server's Android version code with the installed one and starts a download dialog
 * when the server's is newer. Cache clearing runs through a confirm layer, a progress dialog and a
 * delayed Handler message that reports the result.
 */
package com.pv.pvtrades.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.lzy.okgo.utils.OkLogger;
import com.pgyersdk.update.PgyUpdateManager;
import com.pv.pvtrades.MainActivity;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BaseDialog;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.manager.CacheDataManager;
import com.pv.pvtrades.manager.DataCleanManager;
import com.pv.pvtrades.network.NetManager;
import com.pv.pvtrades.presenter.MyPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LanguageUtils;
import com.pv.pvtrades.view.ChangeView;
import com.pv.pvtrades.web.WebViewActivity;
import com.pv.pvtrades.websocket.entity.FlagMsg;
import com.pv.pvtrades.widget.MyItemView;

import java.io.File;
import java.util.List;
import java.util.Locale;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class SettingActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {
    /**
     * Set by the binder's bind before initAllMembersView reads it, and nulled in unbind.
     */
    MyItemView mMitClear;
    MyItemView mMitTeenager;
    /**
     * Created only in the confirm handler in clearCache. mHandler dismisses it when the delayed
     * message arrives.
     */
    private ProgressDialog mDialog;

    private NetManager netManager;
    private String mPwd;
    /**
     * Taken from MyBean.type in model(); 2 means the teenager row shows the on label. Until
     * model() runs the value is 0, so a tap takes the TeenagerModeActivity branch.
     */
    private int mType;
    /**
     * Shared by several click branches. Each branch that uses it clears it first, so extras from
     * one tap, such as "pwd", are not carried into the next screen's bundle.
     */
    private Bundle mBundle;

    @Override
    protected String provideTitle() {
        return getString(R.string.menu_shezhi);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        netManager=new NetManager(getContext());
        // If reading the cache size throws, the trace is printed and the row keeps whatever status
        // its layout gave it.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
            mMitClear.setStatus(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        GeneralUtil.getLocalVersion(getContext());
        mBundle=new Bundle();
    }

    @Override
    protected void onResume() {
        // The user data is requested on every resume, not just once, so the teenager status is
        // refreshed after coming back from the teenager screens.
        super.onResume();
        BaseApp.getModel().getUserPhone();
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_teenager:
                // When teenager mode is on (type 2), TeenagerOpenActivity opens with "back" set to
                // false. Otherwise TeenagerModeActivity gets mPwd under "pwd".
                if (mType==2){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("back",false);
                    startActivity(TeenagerOpenActivity.class,bundle);
                }else {
                    mBundle.clear();
                    mBundle.putString("pwd",mPwd);
                    startActivity(TeenagerModeActivity.class,mBundle);
                }

                break;
            case R.id.miv_xieyi:
                mBundle.clear();
                Locale prefAppLocale = LanguageUtils.getCurrentAppLocale(this);
                // The lang value joins language and country with a dash; for example a zh_CN
                // locale gives "zh-CN", and a locale with no country gives "en-".
                String language = prefAppLocale.getLanguage()+"-"+prefAppLocale.getCountry();
                // This page uses a fixed host with a lang query. The privacy, license and intro
                // pages instead append a path to getBaseUrl().
                String url="https://api.service.example/api.php/Detail/protocol?lang="+language;
                OkLogger.e("------------------用户协议地址："+url);
                mBundle.putString("url",url);
                mBundle.putString("title",getString(R.string.bind_yhxieyi));
                startActivity(WebViewActivity.class,mBundle);
                break;
            case R.id.miv_yinsi:
                mBundle.clear();
                mBundle.putString("url",BaseApp.getModel().getBaseUrl()+"api.php/Detail/yinsi");
                mBundle.putString("title",getString(R.string.bind_syzhengce));
                startActivity(WebViewActivity.class,mBundle);
                break;
            case R.id.miv_zhizhao:
                mBundle.clear();
                mBundle.putString("url",BaseApp.getModel().getBaseUrl()+"api.php/Detail/license");
                mBundle.putString("title",getString(R.string.bind_yyzhizhao));
                startActivity(WebViewActivity.class,mBundle);
                break;
            case R.id.miv_black_name:
                startActivity(HeiMingDanListActivity.class);
                break;
            case R.id.mit_clear:
                clearCache();
                break;
            case R.id.mit_language:
                startActivity(new Intent(this, LanguageChoiceActivity.class));
                break;
            case R.id.mit_pwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.miv_about_us:
                // A fresh local Bundle is used here, so mBundle does not need clearing.
                Bundle bundle = new Bundle();
                bundle.putString("url",BaseApp.getModel().getBaseUrl()+"api.php/Detail/intro");
                bundle.putString("title",getString(R.string.bind_gywomen));
                startActivity(WebViewActivity.class,bundle);
                break;
            case R.id.miv_pay_psd:
                startActivity(ChangePwdPayActivity.class);
                break;
            case R.id.miv_advice:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.tv_quit:
                // Logout order: the stored model data is cleared, chat is logged out, and a
                // broadcast on the receiver action carries a FlagMsg with flag 2 as JSON. Then the
                // login screen opens, and both this activity and the main activity finish so Back
                // cannot return to logged-in screens.
                BaseApp.getModel().clear();
                logoutHuanXinChat();
                Intent intent = new Intent();
                intent.setAction("com.zyd.receiver.service");
                FlagMsg flagMsg = new FlagMsg();
                flagMsg.flag=2;
                intent.putExtra("data", JSON.toJSONString(flagMsg));
                sendBroadcast(intent);
                startActivity(LoginActivity.class);
                finishActivity();
                MainActivity.mMainActivity.finish();
                break;
        }
    }


    /**
     * Created on the UI thread, so messages are handled there. Every message is treated alike: a
     * success toast, dismissing mDialog, then re-reading the cache size so the row shows the new
     * total.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(SettingActivity.this, getString(R.string.other_qcchenggong), Toast.LENGTH_SHORT).show();
            mDialog.dismiss();
            try {
                String cacheSize = DataCleanManager.getTotalCacheSize(getContext());
                mMitClear.setStatus(cacheSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Shows a centered confirm layer that can be dismissed by tapping outside or pressing Back.
     * tv_dismiss only closes it, while tv_affirm closes it and starts the clearing.
     */
    private void clearCache() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(final AnyLayer anyLayer, final View v) {
                        anyLayer.dismiss();

                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(final AnyLayer anyLayer, final View v) {
                        anyLayer.dismiss();
                        // The dialog must exist before the delayed message is sent, because
                        // handleMessage dismisses it.
                        mDialog = ProgressDialog.show(SettingActivity.this, "", getString(R.string.other_qchuzhong0));
                        try {
                            CacheDataManager.getTotalCacheSize(SettingActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The clearing runs on the UI thread inside the click handler. Only after
                        // it returns is the 1500 ms result message queued.
                        CacheDataManager.clearAllCache(SettingActivity.this);
                        // let the progress dialog show briefly before reporting the result
                        mHandler.sendEmptyMessageDelayed(0, 1500);
                    }
                })

                .show();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the update manager when the screen is destroyed.
        PgyUpdateManager.unRegister();
    }

    @Override
    public void focus(List<String> s) {

    }

    @Override
    public void version(TokenBean baseBean) {
        //版本号
        int versionCode = GeneralUtil.getLocalVersionCode(getContext());

        //最新版本号
        final int versionCode2 = baseBean.banben_android;
        // An update is offered only if the server code is higher; for example, local 12 against
        // server 12 returns here, while server 13 goes on to build the download.
        if (versionCode2 <= versionCode) {
            return;
        }
        DownloadBuilder downloadBuilder = AllenVersionChecker
                .getInstance()
                .downloadOnly(UIData.create().setDownloadUrl(baseBean.url_android).setTitle(getString(R.string.other_sfsjdzxbanben)).setContent(baseBean.android_content));
        downloadBuilder.setCustomVersionDialogListener((context, versionBundle) -> {
            // The last argument is false when is_qiang is 1 and true otherwise, so the version
            // dialog is built differently for that case.
            BaseDialog baseDialog=new BaseDialog(context,R.style.BaseDialog, R.layout.custom_dialog_one_layout, baseBean.is_qiang != 1);
            TextView textView=baseDialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            return baseDialog;
        });
        downloadBuilder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // The downloading dialog is built with false as its last argument, unlike the
                // version dialog.
                return new BaseDialog(context,R.style.BaseDialog, R.layout.custom_download_layout,false);
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView viewById = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                viewById.setText(getString(R.string.other_progress,progress));
            }
        });
        // setForceRedownload(true) makes the checker download the APK again even if a copy is
        // already present.
        downloadBuilder.setForceRedownload(true)
                .executeMission(getContext());
        downloadBuilder.setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadSuccess(File file) {
            }

            @Override
            public void onDownloadFail() {
            }
        });

    }

    private void versionUpdate() {
    }

    @Override
    public void model(MyBean myBean) {
        mType=myBean.type;
        mMitTeenager.setStatus(mType==2?getString(R.string.bind_ykaiqi):getString(R.string.bind_wkaiqi));
    }

    @Override
    public void success(MyBean s) {

    }
}
