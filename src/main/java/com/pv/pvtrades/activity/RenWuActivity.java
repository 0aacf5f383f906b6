/*
 * Loads the member's task list each time the page resumes: getRenWu encrypts the member id into a
 * single "parameter" value, HttpUtils.getRenWu sends it, and the reply replaces the contents of
 * the list that RenWuAdapter draws. Because the adapter is built on that same list instance,
 * clearing, refilling and notifying is all a reload needs. No presenter is used.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.RenWuBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Daily tasks: lists the member's tasks from Task/lists with their step and whether each is done
 * (status "1") or still to do ("0"). The list is reloaded on every resume.
 */
public class RenWuActivity extends ToolBarColorActivity {
    RecyclerView mRecyclerView;

    /**
     * Final and handed to the adapter: replace its contents, never the reference, or the adapter
     * keeps drawing the old list.
     */
    private final List<RenWuBean> list = new ArrayList<>();
    private RenWuAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_renwu;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.renwu_title);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built on the list the request fills, so the page stays empty until the first response
        // arrives.
        adapter = new RenWuAdapter(list);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once at creation means task states are reloaded whenever the
        // user returns to the page.
        getRenWu();
    }

    private void getRenWu() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", GeneralUtil.encryptParams(map));
        HttpUtils.getRenWu(new SubscriberRes<List<RenWuBean>>(rootView) {
            @Override
            public void onSuccess(List<RenWuBean> result) {
                // A null result still empties the list, so tasks from an earlier load do not
                // linger.
                list.clear();
                if (result != null) {
                    list.addAll(result);
                }
                adapter.notifyDataSetChanged();
            }

            // Empty override: nothing of SubscriberRes's completion step runs for this request.
            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * One task row: icon, title, step and done / to-do label.
     */
    private class RenWuAdapter extends BaseQuickAdapter<RenWuBean, BaseViewHolder> {

        RenWuAdapter(List<RenWuBean> data) {
            super(R.layout.item_renwu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RenWuBean item) {
            GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(item.img), (ImageView) helper.getView(R.id.iv_renwu_img), 1);
            helper.setText(R.id.tv_renwu_title, item.title);
            helper.setText(R.id.tv_renwu_step, item.step);
            // A status other than "1" or "0", null included, leaves the label blank; calling
            // equals on the literal keeps a null status from throwing.
            String status = "";
            if ("1".equals(item.status)) {
                status = getString(R.string.renwu_done);
            } else if ("0".equals(item.status)) {
                status = getString(R.string.renwu_todo);
            }
            helper.setText(R.id.tv_renwu_status, status);
        }
    }
}
