/*
 * Fetches pages of cash records from two endpoints, cashList and scashList, that take the same
 * parameters. The year, month and type filters are set through setters and kept between calls.
 * Each filter is sent only when it is above zero, so zero means no filter. opatype chooses how the
 * view takes the page: 0 calls addDatas, 1 calls refresh, 2 calls loadMore, and any other value
 * only reaches view.model.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.CashListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.CashView;

import java.util.HashMap;
import java.util.Map;

public class CashListPresenter extends BasePresenter<CashView<CashListBean>> {

    /**
     * These stay at their default of zero until set, and setting one back to zero removes that
     * filter from later requests.
     */
    private int year;
    private int month;
    private int type;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * type has a setter but no getter.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void getCashList(View rootView, int page, final int opatype) {

        Map<String, Object> parm = new HashMap<>();
        parm.put("page", page);

        // For example, with year 0, month 3 and type 0, the request sends only page, month and
        // memberId. A negative value is also left out.
        if (year > 0) {
            parm.put("year", year);
        }
        if (month > 0) {
            parm.put("month", month);
        }
        if (type > 0) {
            parm.put("type", type);
        }

        parm.put("memberId", BaseApp.getModel().getIds());
        String json= GeneralUtil.encryptParams(parm);
        Map<String,Object> map=new HashMap<>();
        map.put("parameter",json);
        // No loading dialog is shown and completeDialog is empty, so a failed page leaves the list
        // as it was.
        SubscriberRes re=new SubscriberRes<CashListBean>(rootView) {
            @Override
            public void onSuccess(CashListBean detailBean) {
                // view.model always gets the whole bean before the switch runs, whatever opatype
                // is.
                view.model(detailBean);
                // opatype is final so the anonymous subscriber can read it when the response
                // arrives.
                switch (opatype) {
                    case 0:
                        view.addDatas(detailBean.list, detailBean.count);
                        break;
                    case 1:
                        view.refresh(detailBean.list, detailBean.count);
                        break;
                    case 2:
                        view.loadMore(detailBean.list, detailBean.count);
                        break;
                    default:
                }
            }

            @Override
            public void completeDialog() {

            }
        };

        HttpUtils.cashList(re, map);
    }







    /**
     * Builds its parameters exactly as getCashList does and differs only in calling
     * HttpUtils.scashList.
     */
    public void getSCashList(View rootView, int page, final int opatype) {

        Map<String, Object> parm = new HashMap<>();
        parm.put("page", page);

        if (year > 0) {
            parm.put("year", year);
        }
        if (month > 0) {
            parm.put("month", month);
        }
        if (type > 0) {
            parm.put("type", type);
        }
        parm.put("memberId", BaseApp.getModel().getIds());
        String json= GeneralUtil.encryptParams(parm);
        Map<String,Object> map=new HashMap<>();
        map.put("parameter",json);
        SubscriberRes re=new SubscriberRes<CashListBean>(rootView) {
            @Override
            public void onSuccess(CashListBean detailBean) {
                view.model(detailBean);
                switch (opatype) {
                    case 0:
                        view.addDatas(detailBean.list, detailBean.count);
                        break;
                    case 1:
                        view.refresh(detailBean.list, detailBean.count);
                        break;
                    case 2:
                        view.loadMore(detailBean.list, detailBean.count);
                        break;
                    default:
                }
            }

            @Override
            public void completeDialog() {
            }
        };

        HttpUtils.scashList(re, map);
    }
}
