/*
 * Fills an ArrayView with a list built locally, with no network request. getList makes one
 * MyAtBean and adds that same instance 20 times. It hides the skeleton screen if one was set, then
 * routes the list by request type.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.MyAtBean;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.ArrayList;
import java.util.List;

public class MyAtPresenter extends ListPresenter<ArrayView<MyAtBean>> {

    private RecyclerViewSkeletonScreen skeletonScreen;

    public void setSkeletonScreen(RecyclerViewSkeletonScreen skeletonScreen) {
        this.skeletonScreen = skeletonScreen;
    }

    @Override
    public void getList(View dy, int page, int pageSize, int requestType) {
        List<MyAtBean> arrayList = new ArrayList<>();
        MyAtBean bean = new MyAtBean();
        bean.image_path = "https://c-ssl.duitang.com/uploads/item/201805/13/20180513224039_tgfwu.png";
        bean.name = "柠檬";
        // All 20 entries refer to one object, so changing a field through any entry changes every
        // entry.
        for (int i = 0; i < 20; i++) {
            arrayList.add(bean);
        }
        // setSkeletonScreen is optional; if it was never called, the hide step is skipped.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        // 0: first load, 1: refresh, 2: load more
        switch (requestType) {
            case 0:
                view.addDatas(arrayList, arrayList.size());
                break;
            case 1:
                view.refresh(arrayList, arrayList.size());
                break;
            case 2:
                view.loadMore(arrayList, arrayList.size());
                break;
        }
    }
}
