/*
 * Shows three mission tabs, each a MissionItemFragment keyed by one entry of id, paged by a
 * ViewPager tied to a TabLayout, plus a rules link that opens a web page. The base activity
 * supplies the title, layout and setup hook through the provide methods and initAllMembersView.
 * initAllMembersView reads viewPager, xTablayout and rule_description, which the view binder
 * fills, so those fields must be bound before it runs. Results delivered to the activity are
 * passed on to every fragment.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.BaseFragmentAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.fragment.MissionItemFragment;
import com.pv.pvtrades.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class MissionActivity extends ToolBarColorActivity {
    ImageView iv_col;

    TabLayout xTablayout;


    ViewPager viewPager;

    TextView rule_description;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_renwubao);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Titles pair with fragments by position: title 0 labels the fragment for id "1", and so
        // on for all three.
        List<String> title = new ArrayList<>();

        title.add(getString(R.string.withdraw_yduihuan));
        title.add(getString(R.string.withdraw_duihuan));
        title.add(getString(R.string.withdraw_yguoqi));

        // id is declared further down, but field initializers run at construction, so its three
        // entries are set before this method uses them.
        for (String id : this.id)
            fragments.add(MissionItemFragment.getInstance(id));

        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, title);
        viewPager.setAdapter(baseFragmentAdapter);
        // A limit of 2 with three pages keeps every page's fragment alive, so switching tabs does
        // not recreate any of them.
        viewPager.setOffscreenPageLimit(2);
        xTablayout.setupWithViewPager(viewPager);


        // Child 0 of the TabLayout is its strip of tab views, and this cast expects it to be a
        // LinearLayout.
        LinearLayout linearLayout = (LinearLayout) xTablayout.getChildAt(0);

        // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, so three tabs get two dividers and
        // none at the ends.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_missiondivider));


        rule_description.setText(getString(R.string.other_rwguize));
        rule_description.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    private String[] id = {"1", "2", "3"};

    /**
     * Fragments do not receive activity results on their own here, so this method hands each
     * result to them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        getSupportFragmentManager().getFragments();

        // Forward the result to every fragment held by the manager
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment oneFragment : getSupportFragmentManager().getFragments()) {
                oneFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mission_activity;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * A click on iv_col does nothing. A click on rule_description opens WebViewActivity with the
     * rules page URL and the rules title.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                break;
            case R.id.rule_description:
                Bundle bundle = new Bundle();
                // The path is joined straight onto the base URL with no separator added.
                bundle.putString("url", BaseApp.getModel().getBaseUrl() + "api.php/Detail/task_rules");
                bundle.putString("title", getString(R.string.other_rwguize));
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }
}
