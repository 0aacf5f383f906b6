/*
 * Recharge screen. It asks the presenter for the list of amount packages and shows them in a
 * three-column grid, with a custom-amount entry appended last. The user picks one package and one
 * of two payment methods, and picking an item updates the count and total text views, while
 * picking the last one opens a dialog for a typed amount. The confirm button sends the selected
 * price, a payment-type code and the video id from the launching intent to the presenter. Payment
 * and authorisation results that arrive as Handler messages are reported with toasts, and a
 * successful payment closes the screen.
 */
package com.pv.pvtrades.activity;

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
import com.pv.pvtrades.adapter.HotAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.HotBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.pay.AuthResult;
import com.pv.pvtrades.pay.PayResult;
import com.pv.pvtrades.presenter.HotPresenter;
import com.pv.pvtrades.view.PayView;

import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class HotActivity extends ToolBarColorActivity<HotPresenter> implements PayView<List<HotBean>>, BaseQuickAdapter.OnItemClickListener {

    /**
     * These five view fields are assigned by HotActivity$$ViewBinder during binding and set back
     * to null on unbind.
     */
    RecyclerView mRecycleView;
    LinearLayout mLlWx;
    LinearLayout mLlZfb;
    TextView tv_num;
    TextView tv_total;
    private HotAdapter mAdapter;
    private boolean is_zfb = false;//支付方式，false 微信，true 支付宝
    private boolean is_press = true;
    private String mVideoId;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected String provideTitle() {
        return "充值";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hot;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();


        // The launching intent is expected to carry extras with a videoId; when that value is
        // missing or empty, the confirm button does nothing.
        mVideoId = getIntent().getExtras().getString("videoId");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecycleView.setLayoutManager(gridLayoutManager);


        // The list arrives later through model(), so mAdapter stays unset until then.
        presenter.hot(rootView);


        // is_zfb is still false here, so the first option starts highlighted. The drawable ending
        // in 2 marks whichever option is chosen, matching the swaps in onViewClicked.
        if(is_zfb){
            mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
            mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
        }else{
            mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
            mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
        }


    }

    @Override
    public HotPresenter createPresenter() {
        return new HotPresenter(getContext());
    }


    @Override
    public void success(final PayBean bean) {

        if (!TextUtils.isEmpty(bean.alipay)) {

            final Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                }
            };


            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }


    }

    @Override
    public void model(List<HotBean> bean) {

        // Appends a placeholder bean whose price is a localized label. onItemClick treats the last
        // position as the custom-amount entry, so this bean must stay the final item. The list
        // passed in is changed in place.
        HotBean hotBean = new HotBean();
        hotBean.price = getString(R.string.other_zidingyi);
        bean.add(hotBean);

        // Each call builds a new adapter that replaces any earlier one, so the item listener is
        // attached to the new adapter again.
        mAdapter = new HotAdapter(getContext(), bean);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);


    }


    /**
     * Handles messages whose what is SDK_PAY_FLAG or SDK_AUTH_FLAG and ignores other codes.
     * msg.obj must be a Map of String to String, because both cases cast it without a check.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), getString(R.string.shopping_zfchenggong), Toast.LENGTH_SHORT).show();
                        // A successful payment closes the recharge screen; a failure leaves it
                        // open so the user can try again.
                        finishActivity();
                    } else {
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
                        Toast.makeText(getContext(),
                                getString(R.string.shopping_sqchenggong) + "\n"
                                        + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(),
                                getString(R.string.shopping_sqshibai) + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // Sends only the first selected package. If nothing is selected, or mVideoId is
                // empty, the click does nothing.
                List<HotBean> object = mAdapter.getData();
                for (HotBean bean : object) {
                    if (bean.is_select) {
                        if (!TextUtils.isEmpty(mVideoId)) {
                            // The payment type is 2 for the default option (is_zfb false) and 1
                            // for the other. For example, a selected price of "30" with the
                            // default option calls hotPay(rootView, "30", 2, mVideoId).
                            presenter.hotPay(rootView, bean.price, !is_zfb ? 2 : 1, mVideoId);
                            return;
                        }

                    }
                }
                break;


            case R.id.ll_wx:
                // Each case sets is_zfb and swaps the two backgrounds, so the highlighted row
                // always matches the flag that the confirm button reads.
                is_zfb = false;
                mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                break;

            case R.id.ll_zfb:
                is_zfb = true;
                mLlWx.setBackground(getResources().getDrawable(R.drawable.weibizhifubao));
                mLlZfb.setBackground(getResources().getDrawable(R.drawable.weibizhifubao2));
                break;

        }
    }


    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
        // Single selection: every is_select flag is cleared before the tapped one is set, so the
        // confirm button finds exactly one.
        final List<HotBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).is_select = false;
        }

        data.get(position).is_select = true;

        // plays and price are shown as they are. For the custom entry, price is still the
        // placeholder label until the dialog confirms a value.
        tv_num.setText(data.get(position).plays);
        tv_total.setText(getString(R.string.voide_hejiy) + data.get(position).price);

        adapter.notifyDataSetChanged();


        // the last item is the custom amount entry
        if (position == data.size() - 1) {

            // The dialog can also be closed by tapping outside it or pressing Back; the custom
            // entry then stays selected with its previous price.
            AnyLayer.with(this)
                    .contentView(R.layout.pop_input_money)
                    .backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer layer, View v) {

                            EditText et_money = (EditText) layer.getView(R.id.et_money);
                            String s = et_money.getText().toString().trim();
                            // An empty entry shows a hint toast and keeps the dialog open.
                            if (TextUtils.isEmpty(s)) {
                                toast(getString(R.string.shopping_jebnweikong));
                                return;
                            }
                            // The typed text becomes the custom entry's price, which is the value
                            // the confirm button later sends.
                            data.get(position).price = s;

                            if (!TextUtils.isEmpty(s)) {
                                int s1 = Integer.parseInt(s);
                                // The count is fifty times the typed amount. For example, input
                                // "20" shows 1000, and the total line shows the label followed by
                                // 20.
                                tv_num.setText((s1 * 50) + "");
                                tv_total.setText(getString(R.string.voide_hejiy) + s1);
                            }
                            adapter.notifyDataSetChanged();
                            layer.dismiss();

                        }
                    })
                    .show();
        }
    }
}
