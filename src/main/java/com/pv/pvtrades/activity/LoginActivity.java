/*
 * Drives a login screen with a password mode and an SMS-code mode, and picks backend addresses by
 * phone area code before requests are sent. On setup it fetches the area-code list, fills both
 * spinners from it, then fetches the server list. modifyDefaultServer maps the chosen area code to
 * base, video and websocket addresses in BaseApp's model, falling back to area "0". The LoginView
 * callbacks chain the login: model stores the user and requests a token, then success either
 * routes to BindActivity or stores the profile, signs into chat and opens MainActivity. area_code,
 * telareaList, serverIPList and mLoginBean carry state between these asynchronous steps.
 */
package com.pv.pvtrades.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.MainActivity;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarSmsActivity;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.ServerIPListBean;
import com.pv.pvtrades.bean.TelareaListBean;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.chat.TIMManager;
import com.pv.pvtrades.dialog.RenJiYanZhengDialog;
import com.pv.pvtrades.events.Login;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.presenter.LoginPresenter;
import com.pv.pvtrades.utils.AppUtils;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LanguageUtils;
import com.pv.pvtrades.view.LoginView;
import com.pv.pvtrades.web.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends ToolBarSmsActivity<LoginPresenter> implements LoginView<LoginBean> {
    TextView tvRegister;
    CheckBox cb;
    TextView tvAgreement2;
    LinearLayout llAgreement;
    ImageView ivClose;
    TextView btnLoginPass;
    TextView btnLoginCode;
    EditText etPassPhone;
    EditText etPassPass;
    LinearLayout llLoginWithPass;
    EditText etCodePhone;
    EditText etCodeCode;
    TextView btnGetCode;
    LinearLayout llLoginWithCode;
    TextView tvLogin;
    TextView tvLoginForgot;
    LinearLayout snackLayout;
    TextView tvAppversion;


    /**
     * Assigned in model before the token request; success and login read it, so they rely on model
     * having run first.
     */
    private LoginBean mLoginBean;
    private CountDownTimer mDownTimer;
    private Bundle bundle;
    private RenJiYanZhengDialog renJiYanZhengDialog;  //获取验证码的人机验证窗

    /**
     * 1 selects password login and 2 selects code login; the tab buttons set it, and tv_login
     * passes it to presenter.login.
     */
    private int loginType = 1;
    /**
     * Entries have the form area_name + ":+" + area, in the same order as telareaList and the
     * spinner positions.
     */
    private String[] areaList;
    private String area_code;                       //国家区号
    private List<TelareaListBean.TelareaList> telareaList = new ArrayList<>();
    private List<ServerIPListBean.ServerIPList> serverIPList = new ArrayList<>();
    /**
     * Matches any character except digits and parentheses. Replacing the matches with "" turns an
     * entry such as "Name:+44" into "44".
     */
    private String REGEX = "[^(0-9)]";
    private ArrayAdapter<String> adapter;
    /**
     * Reset to 0 on each server lookup. It becomes 1 when the chosen area has a websocket entry,
     * or 2 when the area "0" fallback supplies one.
     */
    private int isServer = 0;
    Spinner spPassAreaCode;
    Spinner spCodeAreaCode;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvAppversion.setText("V" + AppUtils.getVersionName(this));
        bundle = new Bundle();
        // Starts the chain area list, then spinners, then server list. Both requests are
        // asynchronous, so the server addresses stay unset until both responses arrive.
        initAreaList();
        renJiYanZhengDialog = new RenJiYanZhengDialog(this);
        renJiYanZhengDialog.setSubmit(new RenJiYanZhengDialog.Submit() {
            @Override
            public void onSubmit(String vcStr) {
                // Applies the current area's server addresses first, then passes the area, the
                // phone and the submitted dialog text to validphone.
                modifyDefaultServer(area_code);
                // Disabled during the request so a second code cannot be requested; the check
                // below is the only place in this handler that re-enables it.
                btnGetCode.setEnabled(false);
                String checkCode = presenter.validphone(area_code, etCodePhone.getText().toString(), vcStr);
                if (checkCode == "0") {
                    btnGetCode.setEnabled(true);
                }
            }
        });
    }

    /**
     * 获取国家区号列表
     */
    private void initAreaList() {
        // Asks for page 1 only. GeneralUtil encrypts the map, and the result is sent as the single
        // "parameter" field. initServerList builds its request the same way.
        HashMap map = new HashMap();
        map.put("page", "1");
        String encryptParams = GeneralUtil.encryptParams(map);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("parameter", encryptParams);
        SubscriberRes<TelareaListBean> subscriberRes = new SubscriberRes<TelareaListBean>(rootView) {
            @Override
            public void onSuccess(TelareaListBean data) {
                telareaList.clear();
                telareaList.addAll(data.list);
                System.out.println("initAreaList:" + telareaList.size());
                // An empty list stops the chain here, so area_code, the spinners and the server
                // list all stay unset.
                if (telareaList.size() == 0) {
                    System.out.println("initAreaList:\u83b7\u53d6\u56fd\u9645\u533a\u53f7\u5931\u8d25!");
                    return;
                }
                String[] list = new String[telareaList.size()];
                for (int i = 0; i < telareaList.size(); i++) {
                    //区号
                    list[i] = telareaList.get(i).area_name + ":+" + telareaList.get(i).area;
                }
                // The first entry is the default area; it matches spinner position 0, which
                // initAreaTel selects later.
                area_code = telareaList.get(0).area;
                BaseApp.getModel().setDefaultAreaCode(area_code);
                BaseApp.getModel().setAreaList(list);
                initAreaList1(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.seekTelareaList(subscriberRes, maps);
    }

    /**
     * Both spinners share one adapter and so one list. Each gets its own listener, but both write
     * the same area_code field.
     */
    private void initAreaList1(String[] list) {
        //下拉选择国家区号
        areaList = list;
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, areaList);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spPassAreaCode.setAdapter(adapter);
        spPassAreaCode.setOnItemSelectedListener(new SpinnerSelectedListener());
        spPassAreaCode.setVisibility(View.VISIBLE);
        spCodeAreaCode.setAdapter(adapter);
        spCodeAreaCode.setOnItemSelectedListener(new SpinnerSelectedListener());
        spCodeAreaCode.setVisibility(View.VISIBLE);

        // Requested only after the adapters are set, so initAreaTel later selects position 0 on
        // spinners that already hold the list.
        initServerList();
    }

    /**
     * 获取服务器列表（根据国家区号的ID取出相应的服务器返回地址）
     */
    private void initServerList() {
        HashMap map = new HashMap();
        map.put("page", "1");
        String encryptParams = GeneralUtil.encryptParams(map);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("parameter", encryptParams);
        SubscriberRes<ServerIPListBean> subscriberRes = new SubscriberRes<ServerIPListBean>(rootView) {
            @Override
            public void onSuccess(ServerIPListBean data) {
                serverIPList.clear();
                serverIPList.addAll(data.list);
                System.out.println("initServerList:" + data.list.size());
                // An empty server list leaves the model's addresses as they were and skips
                // initAreaTel.
                if (serverIPList.size() == 0) {
                    System.out.println("initServerList:\u83b7\u53d6\u670d\u52a1\u5668\u5217\u8868\u5931\u8d25!");
                    return;
                }
                BaseApp.getModel().setServerIPList(serverIPList);
                initAreaTel();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.seekServerList(subscriberRes, maps);
    }

    /**
     * 重置为第一个国家区号
     */

    private void initAreaTel() {
        // Returns early while the area list has not loaded; tab switches and navigation call this
        // even then.
        if (telareaList == null || telareaList.size() <= 0) {
            return;
        }
        //登录、注册--切换区号
        area_code = telareaList.get(0).area;
        // Both spinners go back to position 0. A selection event from this may call
        // modifyDefaultServer again with the same code.
        spPassAreaCode.setSelection(0, true);
        spCodeAreaCode.setSelection(0, true);
        // Called directly, so the addresses are set even when setSelection fires no selection
        // event.
        modifyDefaultServer(area_code);
    }

    /**
     * 切换服务器配置
     */
    private void modifyDefaultServer(String a_code) {
        String sipPort = "";
        String baseUrl = "";
        String wbsocketAddress = "";
        String videoUrl = "";

        // A null code becomes "0", which is the same area the fallback below uses.
        if (a_code == null) {
            a_code = "0";
        }

        // Before the server list loads this does nothing, and the model keeps its previous
        // addresses.
        if (serverIPList == null || serverIPList.size() == 0) {
            return;
        }

        isServer = 0;
        for (int i = 0; i < serverIPList.size(); i++) {
            String sipURL = serverIPList.get(i).server_head + serverIPList.get(i).server_ip;
            if (!serverIPList.get(i).server_port.equals("80") && !serverIPList.get(i).server_port.equals("443")) {
                sipURL += ":" + serverIPList.get(i).server_port;
            }
            if (serverIPList.get(i).area.equals(a_code) && serverIPList.get(i).type.equals("0")) {
                sipURL = sipURL + "/";
                baseUrl = sipURL;
                BaseApp.getModel().setBaseUrl(baseUrl);
            }
            if (serverIPList.get(i).area.equals(a_code) && serverIPList.get(i).type.equals("1")) {
                sipURL = sipURL + "/";
                videoUrl = sipURL;
                BaseApp.getModel().setVideoUrl(videoUrl);
            }
            if (serverIPList.get(i).area.equals(a_code) && serverIPList.get(i).type.equals("2")) {
                sipPort = sipURL;
                wbsocketAddress = "" + sipPort;
                BaseApp.getModel().setWbsocketAddress(wbsocketAddress);
                isServer = 1;
            }
        }
        // 没有该区号的服务器时使用默认区号 "0" 的配置
        if (isServer == 0) {
            // This runs whenever no type "2" entry matched. If the area had base or video entries
            // but no websocket entry, area "0" entries overwrite those URLs as well.
            for (int i = 0; i < serverIPList.size(); i++) {
                String sipURL = serverIPList.get(i).server_head + serverIPList.get(i).server_ip;
                if (!serverIPList.get(i).server_port.equals("80") && !serverIPList.get(i).server_port.equals("443")) {
                    sipURL += ":" + serverIPList.get(i).server_port;
                }
                if (serverIPList.get(i).area.equals("0") && serverIPList.get(i).type.equals("0")) {
                    sipURL = sipURL + "/";
                    baseUrl = sipURL;
                    BaseApp.getModel().setBaseUrl(baseUrl);
                }
                if (serverIPList.get(i).area.equals("0") && serverIPList.get(i).type.equals("1")) {
                    sipURL = sipURL + "/";
                    videoUrl = sipURL;
                    BaseApp.getModel().setVideoUrl(videoUrl);
                }
                if (serverIPList.get(i).area.equals("0") && serverIPList.get(i).type.equals("2")) {
                    sipPort = sipURL;
                    wbsocketAddress = "" + sipPort;
                    BaseApp.getModel().setWbsocketAddress(wbsocketAddress);
                    // If area "0" has no type "2" entry either, isServer stays 0.
                    isServer = 2;
                }
            }
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getContext());
    }

    /**
     * One class serves both spinners. Position i indexes areaList, so a selection in either
     * spinner sets the shared area_code.
     */
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            //设置成用户选择值
            //去掉除数字和括号以外的字符，得到区号
            area_code = Pattern.compile(REGEX).matcher(areaList[i]).replaceAll("").trim();
            // Every selection, including programmatic ones from initAreaTel, reapplies the server
            // addresses at once.
            modifyDefaultServer(area_code);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Dispatches on the clicked view's id. The indicator drawable is loaded on every click, but
     * only the two tab cases use it, as the active tab's bottom drawable.
     */
    public void onViewClicked(View view) {
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.drawer_login_indicator);

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.btn_login_pass:
                loginType = 1;
                llLoginWithPass.setVisibility(View.VISIBLE);
                llLoginWithCode.setVisibility(View.GONE);
                btnLoginPass.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_theme));
                btnLoginCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                btnLoginPass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                btnLoginCode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Leaving code mode cancels any running countdown and restores the get-code label,
                // because the code form is being hidden.
                if (mDownTimer != null)
                    mDownTimer.cancel();

                btnGetCode.setText(getString(R.string.bind_hqyanzhengma));
                // Each tab switch resets the area to the first entry, so a selection made in the
                // other form is not carried over.
                initAreaTel();
                break;
            case R.id.btn_login_code:
                loginType = 2;
                llLoginWithPass.setVisibility(View.GONE);
                llLoginWithCode.setVisibility(View.VISIBLE);
                btnLoginCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_theme));
                btnLoginPass.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                btnLoginCode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                btnLoginPass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                initAreaTel();
                break;
            case R.id.btn_get_code:
                // The dialog's onSubmit, set in initAllMembersView, makes the actual code request.
                renJiYanZhengDialog.showDialog();
                break;
            case R.id.tv_login:
                // Login is refused until cb is checked; the user sees a toast from a string
                // resource instead.
                if (!cb.isChecked()) {
                    toast(getString(R.string.other_qxydbtysyxieyi));
                    return;
                }
                // Servers are reapplied just before login so the addresses follow the current
                // area_code even when no selection event fired.
                modifyDefaultServer(area_code);
                if (loginType == 1) {
                    presenter.login(rootView, loginType, area_code, etPassPhone.getText().toString(), etPassPass.getText().toString());
                } else {
                    // Code mode sends an empty password and passes the SMS code as an extra
                    // argument.
                    presenter.login(rootView, loginType, area_code, etCodePhone.getText().toString(), "", etCodeCode.getText().toString());
                }

                break;
            case R.id.tv_login_forgot:
                initAreaTel();
                startActivity(ForgetSecondActivity.class);
                break;
            case R.id.tv_register:
                initAreaTel();
                startActivity(RegSecondActivity.class);
                break;
            case R.id.tv_agreement2:
                // The shared bundle is cleared before reuse. The lang value is the app locale as
                // language-country, for example "en-US".
                bundle.clear();
                Locale appLocale = LanguageUtils.getCurrentAppLocale(LoginActivity.this);
                String lang_url = appLocale.getLanguage() + "-" + appLocale.getCountry();

                String url = "https://agreement.example/api.php/Detail/protocol?lang=" + lang_url;
                OkLogger.e("------------------\u7528\u6237\u534f\u8bae\u5730\u5740\uff1a" + url);
                bundle.putString("url", url);
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    public void verification() {
        // Called back after a code request; the inherited showCheckCodeEnable restyles btnGetCode.
        showCheckCodeEnable(false, btnGetCode);
    }

    /**
     * Second step of the login callbacks, reached after the token request started in model. It
     * reads mLoginBean, so model must already have run.
     */
    @Override
    public void success(TokenBean data) {
        //im
        login("zhibo" + mLoginBean.memberId, "1111111", data);
    }

    @Override
    public void model(LoginBean data) {
        // Stores the user before requesting the token, because success reads it afterwards.
        mLoginBean = data;
        presenter.token(rootView, data.memberId);

    }

    private void login(final String username, String password, final TokenBean data) {
        // 没有手机号时跳转到绑定页面，否则保存用户数据并进入主页
        if (TextUtils.isEmpty(mLoginBean.tel)) {
            // An empty or null tel stores only the member id and opens BindActivity. Login state
            // is not set, and this screen stays open.
            BaseApp.getModel().setIds(mLoginBean.memberId);
            startActivity(BindActivity.class);
        } else {
            // The full profile is written to the model before the Login event is posted, so
            // subscribers that read the model see the new user.
            BaseApp.getModel().setLogin(true);
            BaseApp.getModel().setIds(mLoginBean.memberId);
            BaseApp.getModel().set_area_code(mLoginBean.area_code);
            BaseApp.getModel().setUserPhone(mLoginBean.tel);
            BaseApp.getModel().setUsername(mLoginBean.nickName);
            BaseApp.getModel().setImagePath(mLoginBean.image_head);
            BaseApp.getModel().setChatManage(mLoginBean.is_chat_admin);
            TIMManager.changeAvatar(mLoginBean.image_head);
            TIMManager.changeName(mLoginBean.nickName);
            EventBus.getDefault().post(new Login());
            // The chat login is asynchronous and does not hold up navigation; its errors are only
            // logged.
            loginHuanXinChat(mLoginBean.tel, etPassPass.getText().toString());
            // Reports result code 101 to a caller waiting for a result, then replaces this screen
            // with MainActivity.
            setResult(101, null);
            startActivity(MainActivity.class);
            finish();
        }

    }

    private void loginHuanXinChat(String num, String pass) {
        EMClient.getInstance().login(num, pass, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
                // Logs the error code and message; no retry or message to the user follows.
                OkLogger.e("-----------------" + i + "-------------" + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger lift, if a view has focus, a touch outside its bounds hides the soft
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (v != null) {
                if (!(v instanceof EditText)) {
                    hideSoftInput(v.getWindowToken(), ev, v);
                } else {
                    hideSoftInput(v.getWindowToken(), ev, v);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token, MotionEvent event, View v) {
        int[] l = {0, 0};
        v.getLocationInWindow(l);
        // The focused view's rectangle in window coordinates is compared with the event's
        // coordinates; points exactly on an edge count as outside.
        int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
        boolean isInEt = (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
        // A null token means the view is not attached to a window, so there is no keyboard to
        // hide.
        if (!isInEt && token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so onDestroy works whether or not this screen was registered with
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    @Override
    protected void updateUIPostAsyncTask() {

    }


    /**
     * 获取 qiuniuyun token
     */
    private void getToken() {
        // Built with no root view and no request parameters; a successful response is only logged.
        SubscriberRes<Token> subscriberRes = new SubscriberRes<Token>(null) {
            @Override
            public void onSuccess(Token data) {
                System.out.println("qiuniuyuntoken00: received");
            }

            @Override
            public void completeDialog() {

            }

        };
        HttpUtils.getToken(subscriberRes, null);
    }
}
