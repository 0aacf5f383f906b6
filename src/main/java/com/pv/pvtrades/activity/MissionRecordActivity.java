/*
 * Hosts one MyYuanDouFragment in the frg_record container. The "id" string extra from the
 * launching intent is passed on as the fragment's "id" argument.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.fragment.MyYuanDouFragment;

public class MissionRecordActivity extends ToolBarColorActivity {
    @Override
    protected String provideTitle() {
        return getString(R.string.bind_qebjilu);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        fragmentManager = getSupportFragmentManager();
        // This is null when the intent has no "id" extra, and the null is passed on to the
        // fragment as is.
        String id = getIntent().getStringExtra("id");
        // When the manager already holds a fragment in this container, as after the activity is
        // recreated, returning here keeps a second copy from being stacked on top.
        if (fragmentManager.findFragmentById(R.id.frg_record) != null) {
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new MyYuanDouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.frg_record, fragment);
        // commit schedules the add instead of running it at once, so the fragment is attached
        // later on the main thread.
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * These fields are set and used only in initAllMembersView.
     */
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected int provideContentViewId() {
        return R.layout.mission_record_activity;
    }

    @Override
    protected String provideButton() {
        return null;
    }


}
