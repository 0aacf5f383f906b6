/*
 * Lets the user pick an express company from a list fetched through DeliverPresenter and enter a
 * tracking number. Both are then submitted together with the order id from the launching intent.
 * The list arrives through model and is shown in a wheel picker dialog, whose confirm button
 * stores the chosen company's expressId.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.itheima.wheelpicker.WheelPicker;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ExpressBean;
import com.pv.pvtrades.presenter.DeliverPresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 发货
 */

public class DeliverActivity extends ToolBarColorActivity<DeliverPresenter> implements EntityView<List<ExpressBean>> {
    TextView mTvExpress;
    EditText mEtNum;
    /**
     * Null until a company is confirmed in the picker; submit refuses to run while it is null.
     */
    private String mExpressId;

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_fahuo);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public DeliverPresenter createPresenter() {
        return new DeliverPresenter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_deliver;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_express:
                presenter.expressList(rootView);
                break;
            case R.id.btn_ok:
                // Checks run in order: a company first, then a non-blank number. Each failed check
                // stops with a toast.
                if (mExpressId==null){
                    toast(getString(R.string.shopping_qxzkdgongsi));
                    return;
                }
                String num=mEtNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)){
                    toast(getString(R.string.shopping_qtxkddanhao));
                    return;
                }
                // The launching intent must carry an "orderId" extra. The constant 2 is passed to
                // deliver unchanged.
                String order_id=getIntent().getExtras().getString("orderId");
                presenter.deliver(rootView,order_id,2,num,mExpressId);
                break;
        }
    }

    @Override
    public void model(List<ExpressBean> entity) {
        showExpress(entity);
    }

    private void showExpress(List<ExpressBean> data) {
        // Names are added in the same order as data, so a wheel index maps straight back to data.
        // For example, confirming index 2 shows that name and stores data.get(2).expressId.
        List<String> list = new ArrayList<>();
        list.clear();
        for (ExpressBean bean : data) {
            list.add(bean.company_name);
        }
        AnyLayer.with(this)
                .contentView(R.layout.pop_deliver)
                .backgroundColorRes(R.color.white_color)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        WheelPicker monthPicker = anyLayer.getView(R.id.wp_type);
                        // Runs on every show, so the wheel always holds the list from the latest
                        // fetch.
                        monthPicker.setData(list);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        WheelPicker monthPicker2 = anyLayer.getView(R.id.wp_type);
                        String cur_month = (String) monthPicker2.getData().get(monthPicker2.getCurrentItemPosition());
                        mTvExpress.setText(cur_month);
                        mExpressId=data.get(monthPicker2.getCurrentItemPosition()).expressId;
                        anyLayer.dismiss();
                    }
                })
                .show();
    }
}
