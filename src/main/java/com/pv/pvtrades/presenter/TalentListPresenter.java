/*
 * Loads the talent list without request parameters and routes it to the list view according to
 * request_type.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.TalentList;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.view.base.ArrayView;

public class TalentListPresenter extends ListPresenter<ArrayView<TalentList.Talent>> {
    @Override
    public void getList(View view, int page, int pageSize, int request_type) {
        // No params are passed and page and pageSize are ignored, so every call fetches the same
        // list.
        HttpUtils.talentList(new SubscriberRes<TalentList>(view) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(TalentList talentList) {
                // All three branches pass the list's own size as the total rather than a server
                // count, so 8 talents report 8 in each case; a request_type other than 0, 1 or 2
                // does nothing.
                switch (request_type) {
                    case 0:
                        TalentListPresenter.this.view.addDatas(talentList.list, talentList.list.size());
                        break;
                    case 1:
                        TalentListPresenter.this.view.refresh(talentList.list, talentList.list.size());//刷新数据
                        break;
                    case 2:
                        TalentListPresenter.this.view.loadMore(talentList.list,talentList.list.size());
                        break;
                }
            }
        });
    }
}
