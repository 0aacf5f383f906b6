/*
 * Shows the outcome of a city partner application from the city_status extra. Status 2 shows the
 * pending text, status 3 the bg_city_success drawable, and status 4 the bg_city_fail drawable with
 * a visible button. Any other value keeps the default text and bg_city_shen drawable and leaves
 * the button's visibility as the layout sets it. The button reopens CityPartnerActivity and closes
 * this screen; no presenter is created.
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

public class CityPartnerStateActivity extends ToolBarColorActivity {

    ImageView ivCityPic;
    TextView tvCityText;
    TextView tvCitySubmit;
    private int city_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The launching intent must carry extras: without them getExtras() returns null and this
        // throws, while a missing key reads as 0 and falls to the default branch.
        city_status = getIntent().getExtras().getInt("city_status");

        String text = "审核中";
        int res = R.drawable.bg_city_shen;
        if (city_status == 2) {
            tvCitySubmit.setVisibility(View.GONE);
            text = "您提交的资料正在申请中，请耐心等待";
            res = R.drawable.bg_city_shen;
        } else if (city_status == 3) {
            tvCitySubmit.setVisibility(View.GONE);
            text = "恭喜您，成为城市合伙人";
            res = R.drawable.bg_city_success;
        } else if (city_status == 4) {
            tvCitySubmit.setVisibility(View.VISIBLE);
            tvCitySubmit.setText("去认证");
            text = "认证失败，请重新认证";
            res = R.drawable.bg_city_fail;
        }
        ivCityPic.setImageResource(res);
        tvCityText.setText(text);
        // The listener is attached in every state, but the button is hidden for 2 and 3, so status
        // 4 is the only value that surely shows it.
        tvCitySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CityPartnerActivity.class);
                finishActivity();
            }
        });

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city_partner_state;
    }

    @Override
    protected String provideTitle() {
        return "城市合伙人";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
