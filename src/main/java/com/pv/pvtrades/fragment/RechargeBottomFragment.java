/*
 * Bottom sheet for topping up a balance. When the view is created, it shows the stored wallet
 * value and posts the encrypted member id to rechargePrice, then fills a horizontal list with the
 * amounts returned. Tapping an item makes it the only one selected, and the last item opens a
 * dialog for typing a custom amount. The two method rows set is_zfb, and the confirm button posts
 * the selected amount and method to rechargePay. Every request clears and reuses the shared
 * mParams. mHandler reads payment and auth results carried in messages and, after a successful
 * payment, reloads the wallet value from User/index.
 */
package com.pv.pvtrades.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.RechargeBottomAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.MyBaseBean;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.PayBaseBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.bean.Recharge;
import com.pv.pvtrades.bean.RechargeBaseBean;
import com.pv.pvtrades.bean.RechargeBean;
import com.pv.pvtrades.pay.AuthResult;
import com.pv.pvtrades.pay.PayResult;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class RechargeBottomFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    /**
     * Created only in the rechargePrice success callback, and created again each time initData
     * gets a code of 200.
     */
    private RechargeBottomAdapter mAdapter;
    private int page = 1;
    /**
     * Chosen payment method: true after tapping ll_zfb, false after tapping ll_wx or if neither is
     * tapped. It is sent as pay_method 1 when true and 2 when false.
     */
    private boolean is_zfb = false;
    /**
     * Gate for bt_ok. It goes false when a chosen row is sent and back to true when rechargePay
     * answers or fails; until then more presses send nothing.
     */
    private boolean is_press = true;

    /**
     * 支付宝SDK_PAY_FLAG支付标志
     **/
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 支付宝SDK_AUTH_FLAG鉴权标志
     **/
    private static final int SDK_AUTH_FLAG = 2;
    private LinearLayout ll_wx;
    private LinearLayout ll_zfb;
    private Button bt_ok;
    private TextView tv_weibi;
    /**
     * One HttpParams object shared by every request in this class. It is created lazily and
     * cleared before each use, so it only ever holds one "parameter" entry.
     */
    private HttpParams mParams;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because the style must be set before onCreateDialog builds the
        // dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    public static RechargeBottomFragment newInstance() {
        RechargeBottomFragment fragment = new RechargeBottomFragment();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // ADJUST_NOTHING keeps the window from being resized or panned when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        final View inflate = inflater.inflate(R.layout.pop_recharge_bottom, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recycle_view);
        ll_wx = view.findViewById(R.id.ll_wx);
        ll_zfb = view.findViewById(R.id.ll_zfb);
        bt_ok = view.findViewById(R.id.bt_ok);
        tv_weibi = view.findViewById(R.id.tv_weibi);
        // All three views send their clicks to this fragment's onClick, which tells them apart by
        // id.
        ll_wx.setOnClickListener(this);
        ll_zfb.setOnClickListener(this);
        bt_ok.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Runs after the layout manager is set, because the success callback binds its adapter to
        // this RecyclerView.
        initData();
    }

    private void initData() {
        // Shows the value stored by getQianming. The handler later sets it from the wallet field
        // of User/index.
        tv_weibi.setText(BaseApp.getModel().getQianming());
        if (mParams == null) {
            mParams = new HttpParams();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.clear();
        params.put("memberId", BaseApp.getModel().getIds());
        // The member id is the only field, and it is sent encrypted as the single "parameter"
        // value.
        String encryptParams = GeneralUtil.encryptParams(params);
        mParams.clear();
        mParams.put("parameter", encryptParams);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/User/rechargePrice")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first as BaseBean just to check code, then as
                        // RechargeBaseBean to reach data.list.
                        BaseBean base = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        if (base.code == 200) {
                            RechargeBaseBean gsonToBean = JsonUtils.GsonToBean(response.body(), RechargeBaseBean.class);
                            if (gsonToBean.code == 200) {
                                RechargeBean data = gsonToBean.data;
                                final List<Recharge> list = data.list;
                                mAdapter = new RechargeBottomAdapter(getContext(), list);
                                mAdapter.bindToRecyclerView(mRecyclerView);
                                // The empty layout shows when the server list has no items.
                                mAdapter.setEmptyView(R.layout.activity_comment_empty);
                                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                        // Selection is exclusive: every item is cleared, then only
                                        // the tapped one is set. For example, with 4 items and a
                                        // tap on 1, items 0, 2 and 3 become false and item 1
                                        // becomes true.
                                        final List<Recharge> data = adapter.getData();
                                        for (int i = 0; i < data.size(); i++) {
                                            data.get(i).is_select = false;
                                        }
                                        data.get(position).is_select = true;
                                        adapter.notifyDataSetChanged();
                                        // the last item lets the user enter a custom amount
                                        if (position == data.size() - 1) {
                                            AnyLayer.with(getContext())
                                                    .contentView(R.layout.pop_input_money)
                                                    .backgroundColorRes(R.color.dialog_bg)
                                                    .gravity(Gravity.CENTER)
                                                    .cancelableOnTouchOutside(true)
                                                    .cancelableOnClickKeyBack(true)
                                                    .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                                        @Override
                                                        public void onClick(AnyLayer anyLayer, View v) {
                                                            EditText et_money = (EditText) anyLayer.getView(R.id.et_money);
                                                            // Empty text shows a toast and leaves the dialog
                                                            // open. Any other text is stored as it is in the
                                                            // last item's price, and rechargePay later sends it
                                                            // as amount.
                                                            final String money = et_money.getText().toString().trim();
                                                            if (TextUtils.isEmpty(money)) {
                                                                Toast.makeText(getContext(), getString(R.string.shopping_jebnweikong), Toast.LENGTH_SHORT).show();
                                                                return;
                                                            }
                                                            data.get(position).price = money;
                                                            adapter.notifyDataSetChanged();
                                                            // The dialog closes only after a non-empty amount
                                                            // has been stored.
                                                            anyLayer.dismiss();
                                                        }
                                                    })
                                                    .show();
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the list is never filled, so mAdapter keeps its earlier
                        // value.
                        LogUtils.e(response.body() + "请求失败");
                    }
                });
    }

    /**
     * Returns the height of the default display in pixels.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wx:
                is_zfb = false;
                // The chosen row gets the weibizhifubao2 background and the other row gets
                // weibizhifubao, so the two always show opposite states.
                ll_wx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                ll_zfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                break;
            case R.id.ll_zfb:
                is_zfb = true;
                ll_wx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                ll_zfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                break;
            case R.id.bt_ok:
                // Ignores presses while an earlier rechargePay request has not yet come back.
                if (is_press && mAdapter != null) {
                    List<Recharge> data = mAdapter.getData();
                    // Sends a request for the first selected item only; the break inside the loop
                    // stops the search once that request is queued.
                    for (Recharge recharge : data) {
                        if (recharge.is_select) {
                            is_press = false;
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("memberId", BaseApp.getModel().getIds());
                            params.put("pay_method", is_zfb ? 1 : 2);
                            // Either the price from rechargePrice or the custom amount typed into
                            // the input dialog for the last item.
                            params.put("amount", recharge.price);
                            String enParams = GeneralUtil.encryptParams(params);
                            // Clears the shared params so the encrypted value from rechargePrice
                            // is not sent again.
                            mParams.clear();
                            mParams.put("parameter", enParams);
                            OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/User/rechargePay")
                                    .params(mParams)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            BaseBean base = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                            is_press = true;
                                            if (base.code == 200) {
                                                PayBaseBean gsonToBean = JsonUtils.GsonToBean(response.body(), PayBaseBean.class);
                                                final PayBean data = gsonToBean.data;
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            is_press = true;
                                        }
                                    });
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Created without a Looper, so it runs on the looper of the thread that creates the fragment.
     * Messages carry a what of SDK_PAY_FLAG or SDK_AUTH_FLAG, with a Map<String, String> in obj.
     */
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(),getString(R.string.shopping_zfchenggong), Toast.LENGTH_SHORT).show();
                        // Makes sure the shared params exist even if initData has never run.
                        if (mParams==null){
                            mParams=new HttpParams();
                        }
                        HashMap<String, Object> params = new HashMap<>();
                        params.clear();
                        params.put("memberId", BaseApp.getModel().getIds());
                        String encryptParams = GeneralUtil.encryptParams(params);
                        mParams.clear();
                        mParams.put("parameter", encryptParams);
                        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/User/index")
                                .params(mParams)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        MyBaseBean myBaseBean = JsonUtils.GsonToBean(response.body(), MyBaseBean.class);
                                        if (myBaseBean.code==200){
                                            MyBean data = myBaseBean.data;
                                            // Only the stored model value changes; tv_weibi shows
                                            // the new wallet value the next time initData runs.
                                            BaseApp.getModel().setQianming(data.wallet);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        LogUtils.e(response.body() + "请求失败");
                                    }
                                });
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Toast.makeText(getContext(), getString(R.string.shopping_zfshibai), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Both branches add the auth code to the toast; on success it goes on a
                        // new line.
                        Toast.makeText(getContext(),
                                getString(R.string.shopping_sqchenggong) + "\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(),
                                getString(R.string.shopping_sqshibai) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                // Any other what value is ignored.
                default:
                    break;
            }
        }
    };
}
