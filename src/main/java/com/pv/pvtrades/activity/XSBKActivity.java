/*
 * Shows a scrolling list of news entries fetched from the server. initAllMembersView builds an
 * empty list that the adapter shares, attaches it to the RecyclerView and starts getData. The POST
 * response then replaces that list's contents in place and notifies the adapter. The request is
 * tagged with the activity so that onDestroy can cancel it, and onCreate resets ImmersionBar and
 * sets a transparent navigation bar.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.XSBKAdapter;
import com.pv.pvtrades.base.AppModel;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.XSBKBean;
import com.pv.pvtrades.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手必看
 */

public class XSBKActivity extends ToolBarColorActivity {


    RecyclerView xsbk_recyclerview;
    private XSBKAdapter adapter;
    /**
     * Backing list handed to XSBKAdapter by reference; getData changes its contents rather than
     * replacing it, so the adapter keeps reading the same object.
     */
    private List<XSBKBean.XSBKData> mList;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xsbk;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.xinshoubikan);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.transparent)
                .init();
    }


    @Override
    protected void initAllMembersView() {
        // xsbk_recyclerview must already be bound when this runs, otherwise setLayoutManager
        // throws a NullPointerException.
        super.initAllMembersView();
        mList = new ArrayList<>();
        adapter = new XSBKAdapter(mList);
        xsbk_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        xsbk_recyclerview.setAdapter(adapter);
        getData();
    }

    private void getData() {//获取公告数据
        String url = AppModel.init(this).getBaseUrl() + "api.php/detail/newslist";
        // Tagging the request with this activity lets onDestroy cancel it by the same tag.
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(this);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("请求返回：" + response.body());
                XSBKBean bean = JsonUtils.GsonToBean(response.body(), XSBKBean.class);
                // Only code 200 touches the list: it is emptied first and then refilled when
                // data.list is present. Any other code shows the server's message as a toast and
                // keeps the current entries.
                if (bean.code == 200) {
                    mList.clear();
                    if (bean.data.list != null){
                        mList.addAll(bean.data.list);
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    Toast.makeText(XSBKActivity.this,bean.message,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
                Toast.makeText(XSBKActivity.this, getString(R.string.other_qqshibai), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no response callback updates the
        // list after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
