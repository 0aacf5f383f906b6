/*
 * Lets a user reset a forgotten password: they pick a phone area code, request an SMS code through
 * a dialog, then submit the phone, the code and a new password twice to RegisterPresenter. The
 * chosen area drives modifyDefaultServer, which rewrites the app-wide base, video and websocket
 * addresses in BaseApp's model from the server list. Spinner choice, code request, submit and back
 * each re-apply it before acting. Of the RegisterView callbacks, only success and verification do
 * anything here.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarSmsActivity;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.ServerIPListBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.dialog.RenJiYanZhengDialog;
import com.pv.pvtrades.presenter.RegisterPresenter;
import com.pv.pvtrades.utils.AppUtils;
import com.pv.pvtrades.view.RegisterView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetSecondActivity extends ToolBarSmsActivity<RegisterPresenter> implements RegisterView<List<String>> {

    /**
     * Cached form inputs, re-read and trimmed on every click in onViewClicked, whichever view was
     * pressed.
     */
    private String mPhone;
    private String mPassword;
    private String mPasswordConfirm;

    ImageView ivBack;
    TextView tvHead;
    ImageView ivCol;
    TextView tvEdit;
    RelativeLayout rlToolbar;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    EditText etPhone;
    EditText etCodeCode;
    TextView btnGetCode;
    EditText etPass;
    EditText etPassConfirm;
    TextView tvSure;
    Spinner spCodeAreaCode;
    TextView tvAppversion;
    /**
     * Starts empty rather than null, so modifyDefaultServer returns early until initAreaList loads
     * the list from the model; a null from the model is tolerated there too.
     */
    private List<ServerIPListBean.ServerIPList> serverIPList = new ArrayList<>();

    private String area_code;      //   手机区号
    /**
     * The class matches any character other than a digit or a parenthesis, so replaceAll keeps
     * only those; for example "+86" becomes "86".
     */
    private String REGEX = "[^(0-9)]";  //字符串只取数字
    private ArrayAdapter<String> adapter;
    private String[] areaList;
    /**
     * Set by modifyDefaultServer: 0 when no websocket entry matched, 1 when one matched the chosen
     * area, and 2 when one matched the fallback area "0".
     */
    private int isServer = 0;            //是否配置成功
    private RenJiYanZhengDialog renJiYanZhengDialog;

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_wjmima);
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        renJiYanZhengDialog = new RenJiYanZhengDialog(this);
        renJiYanZhengDialog.setSubmit(new RenJiYanZhengDialog.Submit() {
            @Override
            public void onSubmit(String code) {
                // Servers are switched to the selected area before validphone gets the area, the
                // trimmed phone and the dialog's code; meanwhile the get-code button is disabled
                // against repeat presses.
                modifyDefaultServer(area_code);
                btnGetCode.setEnabled(false);
                if (presenter.validphone(area_code, etPhone.getText().toString().trim(), code) == "0") {
                    btnGetCode.setEnabled(true);
                }
            }
        });
        tvAppversion.setText("V" + AppUtils.getVersionName(this));
        initAreaList();
    }

    /*获取区号列表*/
    private void initAreaList() {
        // The spinner is set up only when the model holds an area list. Otherwise area_code stays
        // null and serverIPList stays empty, so every modifyDefaultServer call returns without
        // changing any address.
        if (BaseApp.getModel().getAreaList() != null) {
            serverIPList = BaseApp.getModel().getServerIPList();
            areaList = BaseApp.getModel().getAreaList();
            area_code = BaseApp.getModel().getDefaultAreaCode();
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, areaList);
            adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
            spCodeAreaCode.setAdapter(adapter);
            spCodeAreaCode.setOnItemSelectedListener(new SpinnerSelectedListener());
            spCodeAreaCode.setVisibility(View.VISIBLE);
            // Forces the first entry and applies the default area's servers at once, before any
            // user choice.
            initAreaTel();
        }
    }

    public void onViewClicked(View view) {
        mPhone = etPhone.getText().toString().trim();
        String code = etCodeCode.getText().toString().trim();
        mPassword = etPass.getText().toString().trim();
        mPasswordConfirm = etPassConfirm.getText().toString().trim();
        // Back resets the spinner to the first area and re-applies servers before closing.
        // Get-code only opens the dialog, and the dialog's submit makes the request.
        switch (view.getId()) {
            case R.id.iv_back:
                initAreaTel();
                finish();
                break;
            case R.id.btn_get_code:
                renJiYanZhengDialog.showDialog();
                break;
            case R.id.tv_sure:
                // Checks run in order and stop at the first failure with one toast. Since both
                // passwords were trimmed, "abc " and "abc" count as equal.
                if (TextUtils.isEmpty(mPhone)) {
                    toast(getString(R.string.adds_qsrsjhaoma));
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    toast(getString(R.string.bind_qsryanzhengma));
                    return;
                } else if (TextUtils.isEmpty(mPassword)) {
                    toast(getString(R.string.bind_qszmima));
                    return;
                } else if (TextUtils.isEmpty(mPasswordConfirm)) {
                    toast(getString(R.string.bind_qsrqrmima));
                    return;
                } else if (!mPassword.equals(mPasswordConfirm)) {
                    toast(getString(R.string.bind_lcsrdmmbyizhi));
                    return;
                } else {
                    modifyDefaultServer(area_code);
                    presenter.forget(rootView, area_code, mPhone, code, mPassword, mPasswordConfirm);
                }
                break;
        }
    }

    @Override
    public void verification() {
        showCheckCodeEnable(false, btnGetCode);
    }

    @Override
    public void success(List<String> listBean) {
        toast(getString(R.string.bind_mmczchenggong));
        finish();
    }

    /**
     * This screen handles no login, token or date-validation result, so these callbacks and
     * updateUIPostAsyncTask do nothing.
     */
    @Override
    public void successData(LoginBean bean) {

    }

    @Override
    public void token(TokenBean bean) {

    }

    @Override
    public void validDateSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs the ViewBinder, which throws if any required id is absent from the
        // activity's view tree, so the layout has to be set by this point.
        ButterKnife.bind(this);
    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            Pattern p = Pattern.compile(REGEX);// 正则表达式
            Matcher m = p.matcher(areaList[position]);
            // Keeps the field and the servers in step with the user's choice. The position indexes
            // straight into areaList, the same array the adapter shows.
            area_code = m.replaceAll("").trim();
            modifyDefaultServer(area_code);//改变服务器地址
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    private void modifyDefaultServer(String area_code) {
        if (area_code == null) {
            // Reassigns only the parameter; the area_code field keeps its value.
            area_code = "0";
        }
        System.out.println("modifyDefaultServer(serverIPList)" + serverIPList + "__nowArea=" + area_code);
        if (serverIPList == null || serverIPList.size() == 0) return;
        isServer = 0;
        String baseUrl = "";
        for (int i = 0; i < serverIPList.size(); i++) {      //区号一样优先实行区号匹配
            baseUrl = serverIPList.get(i).server_head + serverIPList.get(i).server_ip;
            if (!serverIPList.get(i).server_port.equals("80") && !serverIPList.get(i).server_port.equals("443")) {
                baseUrl = baseUrl + ":" + serverIPList.get(i).server_port;
            }
            if (serverIPList.get(i).area.equals(area_code) && serverIPList.get(i).type.equals("0")) {
                baseUrl = baseUrl + "/";
                BaseApp.getModel().setBaseUrl(baseUrl);
            }
            if (serverIPList.get(i).area.equals(area_code) && serverIPList.get(i).type.equals("1")) {
                baseUrl = baseUrl + "/";
                BaseApp.getModel().setVideoUrl(baseUrl);
            }
            if (serverIPList.get(i).area.equals(area_code) && serverIPList.get(i).type.equals("2")) {
                BaseApp.getModel().setWbsocketAddress(baseUrl);
                isServer = 1;         //配置成功
            }
        }
        // The fallback to area "0" entries runs whenever the first pass found no type "2" entry,
        // even if that pass already set a base or video address, so those can be overwritten.
        if (isServer == 0) {                  //本区号并未配置
            for (int i = 0; i < serverIPList.size(); i++) {
                baseUrl = serverIPList.get(i).server_head + serverIPList.get(i).server_ip;
                if (!serverIPList.get(i).server_port.equals("80") && !serverIPList.get(i).server_port.equals("443")) {
                    baseUrl = baseUrl + ":" + serverIPList.get(i).server_port;
                }
                if (serverIPList.get(i).area.equals("0") && serverIPList.get(i).type.equals("0")) {
                    baseUrl = baseUrl + "/";
                    BaseApp.getModel().setBaseUrl(baseUrl);
                }
                if (serverIPList.get(i).area.equals("0") && serverIPList.get(i).type.equals("1")) {
                    baseUrl = baseUrl + "/";
                    BaseApp.getModel().setVideoUrl(baseUrl);
                }
                if (serverIPList.get(i).area.equals("0") && serverIPList.get(i).type.equals("2")) {
                    BaseApp.getModel().setWbsocketAddress(baseUrl);
                    isServer = 2;         //配置成功
                }
            }
        }
        System.out.println("RegSecondActivity.modifyDefaultServer:(isServer)=" + isServer + "__" + serverIPList.size()
        + "=" + area_code + "=" + this.area_code + "=" + BaseApp.getModel().getBaseUrl()
        + "__" + BaseApp.getModel().getVideoUrl() + "__" + BaseApp.getModel().getWebsocketAddress());
    }

    @Override
    protected void updateUIPostAsyncTask() {

    }

    private void initAreaTel() {
        spCodeAreaCode.setSelection(0, true);
        modifyDefaultServer(area_code);
    }
}
