/*
 * Level screen. It sets up a vertical list with an empty LevelAdapter and asks the presenter for
 * level data each time the screen resumes. When the presenter calls back through level(), the
 * adapter's contents are replaced, so the list refreshes whenever the screen returns to the
 * foreground.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.LevelAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.LevelBean;
import com.pv.pvtrades.presenter.LevelPresenter;
import com.pv.pvtrades.view.LevelView;

import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends ToolBarColorActivity<LevelPresenter> implements LevelView<List<LevelBean>> {

    RecyclerView rlvAdrList;
    private LevelAdapter levelAdapter;


    @Override
    protected String provideTitle() {
        return getString(R.string.menu_wddengji);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Replaces the bar colour from the base toolbar setup with the background colour.
        appBar.setBackgroundColor(getResources().getColor(R.color.background));


        LinearLayoutManager llm = new LinearLayoutManager(this);
        // The adapter starts empty so the list can be shown before data arrives; level() fills it.
        levelAdapter = new LevelAdapter(getApplicationContext(), new ArrayList<LevelBean>());
        rlvAdrList.setLayoutManager(llm);
        rlvAdrList.setAdapter(levelAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so coming back from another screen reloads the
        // levels.
        presenter.level(rootView);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_level;
    }

    @Override
    public LevelPresenter createPresenter() {
        return new LevelPresenter(getApplicationContext());
    }

    @Override
    public void level(List<LevelBean> bean) {

        // setNewData replaces the whole list rather than appending, so repeated resumes do not
        // duplicate rows.
        levelAdapter.setNewData(bean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rlvAdrList through LevelActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
