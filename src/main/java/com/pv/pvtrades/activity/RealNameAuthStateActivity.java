/*
 * Shows the outcome of real-name verification, chosen by the is_ok extra, as a picture, a message
 * and, for some states, an action button. Codes 2 and 4 show the button with their own labels, and
 * both lead to PayRealActivity. Codes 3 and 5 hide the button.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;

/**
 * 功能描述：实名认证结果
 */
public class RealNameAuthStateActivity extends ToolBarColorActivity {

    ImageView ivStatePic;
    TextView tvStateText;
    TextView tvSubmit;

    private int is_ok;

    @Override
    protected String provideTitle() {
        return getString(R.string.menu_smrenzheng);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Callers must supply extras containing is_ok, because getExtras() is null when the intent
        // has none. A code outside 2 to 5 keeps the default picture and text set below and leaves
        // the button as the layout defines it.
        is_ok = getIntent().getExtras().getInt("is_ok");
        String text = getString(R.string.other_shuoming04);
        int p = R.drawable.bg_real_pay;
        if (is_ok == 2) {
            p = R.drawable.bg_real_pay;
            text = getString(R.string.other_shuoming04);
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText(getString(R.string.bind_qzhifu));
        } else if (is_ok == 3) {
            p = R.drawable.bg_real_ren;
            text = getString(R.string.bind_rzzqnxdengdai);
            tvSubmit.setVisibility(View.GONE);
        } else if (is_ok == 5) {
            p = R.drawable.bg_real_success;
            text = getString(R.string.bind_gxrzchenggong);
            tvSubmit.setVisibility(View.GONE);
        } else if (is_ok == 4) {
            p = R.drawable.bg_real_fail;
            text = getString(R.string.bind_rzsbqcxrenzheng);
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText(getString(R.string.bind_qrenzheng));
        }
        ivStatePic.setImageResource(p);
        tvStateText.setText(text);
        // The listener acts only for codes 2 and 4; in any other state a tap does nothing.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_ok == 2) {
                    startActivity(PayRealActivity.class);
                    finishActivity();
                } else if (is_ok == 4) {
                    startActivity(PayRealActivity.class);
                    finishActivity();
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.real_name_auth_state_activity;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three view fields through RealNameAuthStateActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
