/*
 * Shows a three-column grid of recharge amounts, lets the user choose between the ll_wx and ll_zfb
 * options, and sends a pay request for the selected amount. initAllMembersView asks the presenter
 * for the amount list. model() then turns the returned RechargeBean into the adapter and adds a
 * custom-amount entry at the end. Each item tap leaves exactly one entry selected, and tapping the
 * last one opens a dialog for the amount. The is_press flag blocks repeat bt_ok requests until
 * success() or fail() reopens it, and mHandler turns result maps into toasts.
 */
package com.pv.pvtrades.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.RechargeAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.bean.Recharge;
import com.pv.pvtrades.bean.RechargeBean;
import com.pv.pvtrades.pay.AuthResult;
import com.pv.pvtrades.pay.PayResult;
import com.pv.pvtrades.presenter.RechargePresenter;
import com.pv.pvtrades.view.PayView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 充值
 */
public class RechargeActivity extends ToolBarColorActivity<RechargePresenter> implements PayView<RechargeBean>, BaseQuickAdapter.OnItemClickListener {
    RecyclerView mRecycleView;
    LinearLayout mLlWx;
    LinearLayout mLlZfb;
    TextView tv_weibi;
    /**
     * Chooses the pay code that bt_ok sends: true sends 1 and false sends 2. It also decides which
     * of the two option views gets the weibizhifubao2 background.
     */
    private boolean is_zfb = false;
    /**
     * True while no pay request is outstanding. It is cleared when bt_ok sends a request, and set
     * again by success(), by fail(), or when nothing is selected.
     */
    private boolean is_press = true;

    @Override
    protected String provideTitle() {
        return getString(R.string.voide_chongzhi);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The launching intent must carry extras with a "weibi" string. With no extras,
        // getExtras() returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        String weibi = bundle.getString("weibi");
        tv_weibi.setText(weibi);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecycleView.setLayoutManager(gridLayoutManager);
        // The grid has no adapter until model() supplies one, and until then bt_ok does nothing
        // because mAdapter is null.
        presenter.recharge(rootView);
        // On first setup is_zfb is still false, so the else branch gives ll_wx the weibizhifubao2
        // background, the same result as a tap on ll_wx.
        if (is_zfb) {
            mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
            mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
        } else {
            mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
            mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
        }
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter(getContext());
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Messages must carry a Map<String, String> in obj, because both cases cast it unchecked. On
     * the pay success branch the screen is closed; a failure only shows a toast and leaves the
     * screen open.
     */
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), getString(R.string.shopping_zfchenggong), Toast.LENGTH_SHORT).show();
                        finishActivity();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.shopping_zfshibai), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked") AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The auth toast appends the authCode on both branches, but puts it on a
                        // new line only for success.
                        Toast.makeText(getContext(), getString(R.string.shopping_sqchenggong) +
                                "\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(), getString(R.string.shopping_sqshibai) +
                                String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Both result callbacks only reopen the bt_ok guard; neither changes the selection or the
     * list.
     */
    @Override
    public void success(PayBean bean) {
        is_press = true;
    }

    @Override
    public void fail() {
        is_press = true;
    }

    @Override
    public void model(RechargeBean bean) {
        Recharge recharge = new Recharge();
        // Appends a custom-amount entry with price "0" after the server amounts, so it is always
        // the last item. onItemClick relies on that position to open the amount dialog.
        recharge.price = "0";
        recharge.num = getString(R.string.other_zidingyi);
        bean.list.add(recharge);
        mAdapter = new RechargeAdapter(getContext(), bean.list);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    private RechargeAdapter mAdapter;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                is_zfb = false;
                mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                break;
            case R.id.ll_zfb:
                is_zfb = true;
                mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                break;
            case R.id.bt_ok:
                // Uses the price of the first selected entry. If the custom entry is selected and
                // no amount was confirmed, its price is still "0". Example: with is_zfb true and a
                // selected price of "50", the call is pay(rootView, "50", 1).
                if (is_press && mAdapter != null) {
                    is_press = false;
                    List<Recharge> data = mAdapter.getData();
                    for (Recharge recharge : data) {
                        if (recharge.is_select) {
                            presenter.pay(rootView, recharge.price, is_zfb ? 1 : 2);
                            return;
                        }
                    }
                    // Nothing was selected, so the guard is reopened before the user is told to
                    // choose an amount.
                    is_press = true;
                    ToastUtil.toastShortMessage(getString(R.string.withdraw_qxzjine));
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every selection before marking the tapped entry, so at most one entry has
        // is_select set. With three server amounts plus the custom entry, size is 4 and only
        // position 3 opens the dialog.
        List<Recharge> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).is_select = false;
        }
        data.get(position).is_select = true;
        adapter.notifyDataSetChanged();
        // 最后一项为自定义金额
        if (position == data.size() - 1) {
            AnyLayer.with(this).contentView(R.layout.pop_input_money).backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER).cancelableOnTouchOutside(true).cancelableOnClickKeyBack(true)
                    .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            String money = ((EditText) anyLayer.getView(R.id.et_money)).getText().toString().trim();
                            // Empty input keeps the dialog open. Otherwise the trimmed text is
                            // stored as typed as the custom entry's price, and the row stays
                            // selected.
                            if (TextUtils.isEmpty(money)) {
                                toast(getString(R.string.shopping_jebnweikong));
                                return;
                            }
                            data.get(position).price = money;
                            adapter.notifyDataSetChanged();
                            anyLayer.dismiss();
                        }
                    }).show();
        }
    }
}
