/*
 * Withdrawal screen where the user types a PTOK amount, a label echoes it at the one-to-one rate
 * shown in the tips, and the button starts a two-step request chain. myClick checks the input,
 * then getAddress asks the server for the member's stored address. Only when an address comes back
 * does tixian post the withdrawal to it; with no stored address the address dialog is shown
 * instead. The dialogs are created in initAllMembersView, which must run before any click, and
 * tixian dismisses the address dialog when its request ends.
 */
package com.pv.pvtrades.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.TiXianAddressBean;
import com.pv.pvtrades.bean.TiXianBean;
import com.pv.pvtrades.dialog.ChongZhiDialog;
import com.pv.pvtrades.dialog.TiXianAddressDialog;
import com.pv.pvtrades.interfaces.FragmentLifecycle;

//提现
public class TiXianFragment extends ToolBarFragment implements FragmentLifecycle {

    // bound in TiXianFragment$$ViewBinder
    EditText tixian_et;
    TextView tixian_tv;
    TextView tixian_bt;
    TextView tixian_tips;
    /**
     * Shown when the server has no address for the member, and dismissed after every withdraw
     * request finishes, whether or not it was shown.
     */
    private TiXianAddressDialog dialog;
    private ChongZhiDialog tiXianDialog;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The labels start at zero so they agree with the empty input before the watcher first
        // fires.
        tixian_et.setHint("0 PTOK (APP)");
        tixian_tv.setText(getString(R.string.cztx_nidedao)+"：0 PTOK ("+getString(R.string.cztx_qianbao)+")");
        tixian_bt.setText(getString(R.string.cztx_maichu) +" PTOK");
        tixian_tips.setText(getString(R.string.cztx_yuji)+"：1 PTOK (APP) = 1 PTOK ("+getString(R.string.cztx_qianbao)+")");
        dialog = new TiXianAddressDialog(getActivity());
        tiXianDialog = new ChongZhiDialog(getActivity());
        dialog.setOnSubmitListener(new TiXianAddressDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String address) {
            }
        });
        tixian_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Echoes the raw text without parsing it: typing 25 gives "：25 PTOK (…)", and
                // clearing the field leaves "： PTOK (…)".
                tixian_tv.setText(getString(R.string.cztx_nidedao)+"："+s.toString()+" PTOK ("+getString(R.string.cztx_qianbao)+")");
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_tixian;
    }


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used here; both network calls go straight through OkGo.
        return null;
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    public void myClick(View view){
        // Called by the bound debounced listener, and only the withdraw button's id is handled.
        switch (view.getId()){
            case R.id.tixian_bt:
                // An empty amount stops here with a toast, before any network call is made.
                if(TextUtils.isEmpty(tixian_et.getText().toString())){
                    Toast.makeText(getActivity(),getString(R.string.other_bnweikong), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any amount beginning with 0 returns without a message, so 0, 05 and 0.5 are all
                // dropped, while 5 goes on to the address lookup.
                if(tixian_et.getText().toString().startsWith("0"))return;
                getAddress();
                break;
        }
    }

    /**
     * Posts the member id to the address endpoint. A 200 reply with null data opens the address
     * dialog, a 200 reply with data hands its address to tixian, and any other code toasts the
     * server's message.
     */
    private void getAddress() {
        HttpParams params=new HttpParams();
        params.put("memberId", BaseApp.getModel().getIds());
        OkGo.<String>post(BaseApp.getModel().getBaseUrl()+"api.php/coin/usercoinaddress")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TiXianAddressBean bean= JsonUtils.GsonToBean(response.body(),TiXianAddressBean.class);
                        if(bean.code==200){
                            if(bean.data==null){
                                dialog.showDialog();
                            }else{
                                tixian(bean.data.address);
                            }
                        }else{
                            Toast.makeText(getActivity(), bean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void tixian(String address) {
        HttpParams params=new HttpParams();
        // The amount is sent as the field's raw text, for example "25", not as a parsed number.
        params.put("amount",tixian_et.getText().toString());
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("to_address",address);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl()+"api.php/coin/withdraw")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TiXianBean bean= JsonUtils.GsonToBean(response.body(),TiXianBean.class);
                        // Clearing the field on success fires the text watcher, which resets the
                        // echo label; the server message is toasted on success and failure alike.
                        if(bean.code==200){
                            tixian_et.setText("");
                        }
                        Toast.makeText(getActivity(), bean.message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after either success or error, so the address dialog
                        // is closed on both outcomes.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }
}
