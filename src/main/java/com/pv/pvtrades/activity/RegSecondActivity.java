/*
 * Runs the second registration step. It collects the phone, SMS code, login password, trade
 * password and invite code, and points the app at the servers for the chosen area code before
 * requests are sent. Choosing a spinner entry strips it to its code and calls modifyDefaultServer,
 * which writes the base, video and websocket addresses into the shared BaseApp model. A register
 * tap checks that a code is present; the presenter then validates the inputs and calls back
 * through validDateSuccess, register, successData and token, ending in login, which stores the
 * profile and opens the main screen. The input strings are captured on each click and reused by
 * those later callbacks.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.MainActivity;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarSmsActivity;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.ServerIPListBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.chat.TIMManager;
import com.pv.pvtrades.dialog.RenJiYanZhengDialog;
import com.pv.pvtrades.presenter.RegisterPresenter;
import com.pv.pvtrades.utils.AppUtils;
import com.pv.pvtrades.view.RegisterView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegSecondActivity extends ToolBarSmsActivity<RegisterPresenter> implements RegisterView<LoginBean> {
    ImageView ivBack;
    TextView tvHead;
    ImageView ivCol;
    TextView tvEdit;
    RelativeLayout rlToolbar;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    EditText etPhone;
    EditText etCode;
    TextView btnGetCode;
    LinearLayout llCaptcha;
    View lineCaptcha;
    EditText etPassword;
    EditText etConfirm;
    EditText etTransaction;
    EditText etTransactionConfirm;
    EditText etInvite;
    TextView tvRegister;
    TextView tvLogin;
    ImageView ivPsdEye;
    ImageView ivConfirmEye;
    ImageView ivTransactionEye;
    ImageView ivTtEye;
    LinearLayout snackLayout;
    Spinner spCodeAreaCode;
    TextView tvAppversion;
    private String mEtPhone;
    private String mEtCode;
    private String mEtPsd;
    private String mEtConfirm;
    private String mEtTransaction;
    private String mEtTransactionConfirm;
    private String mEtInvite;
    /**
     * Starts empty, so modifyDefaultServer returns early until initAreaList replaces it with the
     * model's list.
     */
    private List<ServerIPListBean.ServerIPList> serverIPList = new ArrayList<ServerIPListBean.ServerIPList>();
    /**
     * Example: "+86 Abc" becomes "86". The character class also keeps '(' and ')', since they sit
     * inside the brackets.
     */
    private String REGEX = "[^(0-9)]";// 去掉区号文字中的非数字字符
    private String[] areaList;
    /**
     * The area code used for server choice and for every presenter request. It is null until
     * initAreaList or a spinner selection sets it, and modifyDefaultServer treats null as area
     * "0".
     */
    private String area_code;
    private ArrayAdapter<String> adapter;
    private LoginBean mLoginBean;
    /**
     * Set by modifyDefaultServer to 0 when no websocket entry was found, 1 when the chosen area
     * supplied one, and 2 when area "0" supplied it.
     */
    private int isServer = 0;   //查询是否有服务器地址
    private RenJiYanZhengDialog renJiYanZhengDialog;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        renJiYanZhengDialog = new RenJiYanZhengDialog(RegSecondActivity.this);
        renJiYanZhengDialog.setSubmit(new RenJiYanZhengDialog.Submit() {
            @Override
            public void onSubmit(String phone) {
                // Refreshes the server addresses for the current area first, so the model holds
                // this area's addresses when the code request is sent.
                modifyDefaultServer(area_code);

                // The button is disabled while the request is made. The check on the returned
                // value decides whether it is re-enabled right away; otherwise it stays disabled
                // here.
                btnGetCode.setEnabled(false);
                if (presenter.validphone(area_code, etPhone.getText().toString().trim(), phone) == "0") {
                    btnGetCode.setEnabled(true);
                }

            }
        });


        //输入密码隐藏
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Each secret field starts masked with the closed-eye icon. onViewClicked flips the field
        // and its icon together, so both must start in agreement.
        ivPsdEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);


        //确认密码隐藏
        etConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivConfirmEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);

        //交易密码隐藏
        etTransaction.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivTransactionEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);

        //确定交易密码隐藏
        etTransactionConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivTtEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);

        //显示版本号
        tvAppversion.setText("V" + AppUtils.getVersionName(this));


        initAreaList();

    }

    private void initAreaList() {
        // Returns without touching the spinner when the model has no area list, which leaves
        // area_code null and serverIPList empty.
        if (BaseApp.getModel().getAreaList() == null) return;
        serverIPList = BaseApp.getModel().getServerIPList();
        areaList = BaseApp.getModel().getAreaList();
        // initAreaTel then selects the first entry. Once the selection listener fires, it replaces
        // this default with the digits of that entry.
        area_code = BaseApp.getModel().getDefaultAreaCode();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, areaList);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spCodeAreaCode.setAdapter(adapter);
        spCodeAreaCode.setOnItemSelectedListener(new SpinnerSelectedListener());
        spCodeAreaCode.setVisibility(View.VISIBLE);
        initAreaTel();
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_zhuce);

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_two;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }

    // 由视图绑定类注册到各个可点击控件上
    public void onViewClicked(View view) {
        // Every click, even an eye toggle, snapshots all inputs trimmed. validDateSuccess later
        // sends these snapshots, so edits made after the register tap are not included.
        mEtPhone = etPhone.getText().toString().trim();
        mEtCode = etCode.getText().toString().trim();
        mEtPsd = etPassword.getText().toString().trim();
        mEtConfirm = etConfirm.getText().toString().trim();
        mEtTransaction = etTransaction.getText().toString().trim();
        mEtTransactionConfirm = etTransactionConfirm.getText().toString().trim();
        mEtInvite = etInvite.getText().toString().trim();

        switch (view.getId()) {
            case R.id.btn_get_code:
                // The code is requested only from the dialog's submit callback, not here.
                renJiYanZhengDialog.showDialog();
                break;
            case R.id.tv_register:

                // Only the SMS code is checked here. The other input checks are left to
                // presenter.validDate, which reports success through validDateSuccess.
                if (TextUtils.isEmpty(mEtCode)) {
                    toast(getString(R.string.bind_qsryanzhengma));
                    return;
                }
                modifyDefaultServer(area_code);
                presenter.validDate(area_code, mEtCode, mEtPhone, mEtPsd, mEtConfirm, mEtTransaction, mEtTransactionConfirm);

                break;
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.iv_psd_eye:
                // The current transformation decides the direction. A masked field becomes plain
                // text with the open eye; any other state becomes masked with the closed eye.
                // postInvalidate asks for a redraw so the change shows. The other three eye cases
                // follow the same pattern for their own field and icon.
                if (etPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPsdEye.setBackgroundResource(R.mipmap.reg_icon_eye_open);
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPsdEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
                }
                etPassword.postInvalidate();
                break;
            case R.id.iv_confirm_eye:
                if (etConfirm.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    etConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivConfirmEye.setBackgroundResource(R.mipmap.reg_icon_eye_open);
                } else {
                    etConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivConfirmEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
                }
                etConfirm.postInvalidate();
                break;
            case R.id.iv_transaction_eye:
                if (etTransaction.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    etTransaction.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivTransactionEye.setBackgroundResource(R.mipmap.reg_icon_eye_open);
                } else {
                    etTransaction.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivTransactionEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
                }
                etTransaction.postInvalidate();
                break;
            case R.id.iv_tt_eye:
                if (etTransactionConfirm.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    etTransactionConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivTtEye.setBackgroundResource(R.mipmap.reg_icon_eye_open);
                } else {
                    etTransactionConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivTtEye.setBackgroundResource(R.mipmap.reg_icon_eye_close);
                }
                etTransactionConfirm.postInvalidate();
                break;
            case R.id.iv_back:
                // Resets the spinner to its first entry and re-applies the servers for area_code
                // before the screen closes.
                initAreaTel();
                finish();
                break;
        }
    }

    @Override
    protected void updateUIPostAsyncTask() {

    }

    @Override
    public void verification() {
        showCheckCodeEnable(false, btnGetCode);
    }

    @Override
    public void success(LoginBean bean) {

    }

    @Override
    public void successData(LoginBean bean) {
        // Kept for token and login, which read the member id and profile from here rather than
        // from their own arguments.
        mLoginBean = bean;
        presenter.token(rootView, bean.memberId);
    }

    @Override
    public void token(TokenBean bean) {
        login("zhibo"+mLoginBean.memberId, "1111111", bean);
    }

    @Override
    public void validDateSuccess() {
        // Sends the inputs captured at the register tap together with area_code as it stands now.
        // area_code changes if the spinner selection changes in between.
        presenter.register(rootView, area_code, mEtPhone, mEtCode, mEtPsd, mEtConfirm, mEtTransaction,
                mEtTransactionConfirm, mEtInvite);
    }


    /**
     * Marks the user logged in and copies the id, area code, phone, nickname, avatar and
     * chat-admin flag from mLoginBean into the shared model. It pushes the avatar and name to
     * TIMManager, then opens the main screen and closes this one. successData must have stored
     * mLoginBean first.
     */
    private void login(final String userid, final String password, TokenBean bean) {
        Log.e("-------------->", "登录成功");
        BaseApp.getModel().setLogin(true);
        BaseApp.getModel().setIds(mLoginBean.memberId);
        TIMManager.changeAvatar(mLoginBean.image_head);
        TIMManager.changeName(mLoginBean.nickName);
        BaseApp.getModel().set_area_code(mLoginBean.area_code);
        BaseApp.getModel().setUserPhone(mLoginBean.tel);
        BaseApp.getModel().setUsername(mLoginBean.nickName);
        BaseApp.getModel().setImagePath(mLoginBean.image_head);
        BaseApp.getModel().setChatManage(mLoginBean.is_chat_admin);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after the base onCreate, so the view fields are null until this line
        // returns.
        ButterKnife.bind(this);
    }

    /**
     * 根据区号选择服务器地址
     *
     * @param _area
     */
    private void modifyDefaultServer(String _area) {
        // A null area is treated as area "0", the same area the fallback below uses.
        if (_area == null) {
            _area = "0";
        }
        System.out.println("modifyDefaultServer(serverIPList)" + serverIPList + "__nowArea=" + _area);
        // With no server list, the model keeps whatever addresses it already had.
        if (serverIPList == null || serverIPList.size() == 0) {
            return;
        }
        isServer = 0;
        // In the first pass, entries for this area set the base address (type "0") and the video
        // address (type "1") with a trailing slash, and the websocket address (type "2") without
        // one. A later matching entry overwrites an earlier one. Example: head "A", ip "B", port
        // "8080", type "0" gives the base address "AB:8080/"; with port "80" it would be "AB/".
        for (int i = 0; i < serverIPList.size(); i++) {
            String server_url = serverIPList.get(i).server_head + serverIPList.get(i).server_ip;
            //如果服务器端口既不是80也不是443，就在后面加上端口
            if (!serverIPList.get(i).server_port.equals("80") && !serverIPList.get(i).server_port.equals("443")) {
                server_url = server_url + ":" + serverIPList.get(i).server_port;
            }
            if (serverIPList.get(i).area.equals(_area) && serverIPList.get(i).type.equals("0")) {
                server_url = server_url + "/";
                BaseApp.getModel().setBaseUrl(server_url);
            }
            if (serverIPList.get(i).area.equals(_area) && serverIPList.get(i).type.equals("1")) {
                server_url = server_url + "/";
                BaseApp.getModel().setVideoUrl(server_url);
            }
            if (serverIPList.get(i).area.equals(_area) && serverIPList.get(i).type.equals("2")) {
                server_url = server_url + "";
                BaseApp.getModel().setWbsocketAddress(server_url);
                isServer = 1;
            }
        }
        //这里是沒有配置服务器的时候就使用默认的
        if (isServer == 0) {
            //遍历服务地址，设置一下默认的
            for (int i = 0; i < serverIPList.size(); i++) {
                String server_url = serverIPList.get(i).server_head + serverIPList.get(i).server_ip;
                //如果服务器端口既不是80也不是443，就在后面加上端口
                if (serverIPList.get(i).server_port.equals("80") || serverIPList.get(i).server_port.equals("443")) {

                } else {
                    server_url = server_url + ":" + serverIPList.get(i).server_port;
                }
                //这里默认设置的都是以0区位准，也就是在没有查询到区对应的服务器的时候调用该区域的服务器
                if (serverIPList.get(i).area.equals("0") && serverIPList.get(i).type.equals("0")) {
                    server_url = server_url + "/";
                    BaseApp.getModel().setBaseUrl(server_url);
                } else if (serverIPList.get(i).area.equals("0") && serverIPList.get(i).type.equals("1")) {
                    server_url = server_url + "/";
                    BaseApp.getModel().setVideoUrl(server_url);

                } else if (serverIPList.get(i).area.equals("0") && serverIPList.get(i).type.equals("2")) {
                    server_url = server_url + "";
                    BaseApp.getModel().setWbsocketAddress(server_url);
                    isServer = 2;
                }
            }
        }
        System.out.println("RegSecondActivity.modifyDefaultServer:(isServer)=" + isServer + "__" + serverIPList.size() + "=" + _area + "=" + area_code + "=" + BaseApp.getModel().getBaseUrl() + "__" + BaseApp.getModel().getVideoUrl() + "__" + BaseApp.getModel().getWebsocketAddress());
    }

    private void initAreaTel() {
        // Selects the first entry with animation, then re-applies the servers for area_code as it
        // is now. If the selection listener fires, it runs modifyDefaultServer again with that
        // entry's code.
        spCodeAreaCode.setSelection(0, true);
        modifyDefaultServer(area_code);
    }

    /************************* 国家区号 ***********************************/
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Takes the displayed entry at position i, strips it with REGEX and trims it before
            // choosing servers. The stored result is what every later request sends as the area
            // code.
            area_code = areaList[i];

            Pattern pattern = Pattern.compile(REGEX);
            Matcher matcher = pattern.matcher(area_code);
            area_code = matcher.replaceAll("");
            area_code = area_code.trim();
            modifyDefaultServer(area_code);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }
}
