/*
 * Fetches paged video lists for a list screen and also sends like and follow actions from that
 * list. getList first picks its endpoint from the stored location: lat, lng and city are set
 * through setters before the call, and a coordinate of 0 counts as unknown. Every request encrypts
 * its parameter map into one "parameter" string. Every reply is sent to the view as refresh,
 * loadMore or addDatas according to request_type.
 */
package com.pv.pvtrades.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.factory.VideoItem;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoListPresenter extends ListPresenter<VideoView<VideoListBean.VideoList>> {
    private ArrayList<VideoItem> mItemList;
    /**
     * Both coordinates stay at 0 until a setter runs. getList treats 0 as "not set", so a real
     * coordinate of exactly 0 is treated as unknown.
     */
    private double lat,lng;
    private String city;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    private Activity activity;
    public VideoListPresenter(FragmentActivity activity){
        this.activity=activity;
    }
    @Override
    public void getList(View v, int usePage, int pageSize, final int request_type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId",BaseApp.getModel().getIds());
        param.put("page",usePage);
        // Coordinates and city are added only when set, so a request without a location carries
        // only memberId and page.
        if(lat!=0){
            param.put("lat",lat);
        }
        if(lng!=0){
            param.put("lng",lng);
        }

        if(!TextUtils.isEmpty(city)){
            param.put("city",city);
        }
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        // The loading dialog is shown before either branch runs, and each branch hides it in
        // success, error and completion.
        view.showDyDialog();
        // the location-based list is only used when both coordinates are known
        if(lat==0||lng==0){
            HttpUtils.videoList(new SubscriberRes<VideoListBean>(v) {
                @Override
                public void onSuccess(VideoListBean msg) {
                    view.hideDyDialog();
                    // request_type 1 replaces the list, 2 appends a page, and 0 adds data. Any
                    // other value is ignored after the dialog is hidden.
                    switch (request_type) {
                        case 1:
                            // Refresh gets the size of the returned page, not msg.count. For
                            // example, with 10 items returned and a count of 57, refresh receives
                            // 10 while loadMore would receive 57.
                            view.refresh(msg.list, msg.list.size());
                            break;
                        case 2:
                            view.loadMore(msg.list, msg.count);
                            break;
                        case 0:
                            view.addDatas(msg.list, msg.count);
                            break;
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    super.onError(ex);
                    view.hideDyDialog();
                    // Both branches also hide the list progress indicator on error and
                    // completion.
                    view.hideProgress();
                }

                @Override
                public void completeDialog() {
                    view.hideDyDialog();
                    view.hideProgress();
                }
            }, params);
        }else{
            // This branch runs only when both lat and lng are non-zero.
            HttpUtils.cityVideoList(new SubscriberRes<VideoListBean>(v) {
                @Override
                public void onSuccess(VideoListBean msg) {
                    view.hideDyDialog();
                    switch (request_type) {
                        case 1:
                            view.refresh(msg.list, msg.list.size());
                            break;
                        case 2:
                            view.loadMore(msg.list, msg.count);
                            break;
                        case 0:
                            view.addDatas(msg.list, msg.count);
                            break;
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    super.onError(ex);
                    view.hideDyDialog();
                    view.hideProgress();
                }

                @Override
                public void completeDialog() {
                    view.hideDyDialog();
                    view.hideProgress();
                }
            }, params);

        }

    }

    /**
     * The current user goes in memberIds and otherId in memberId, which is the reverse of the
     * action methods. The request uses the userInfo endpoint. No dialog is shown, and pageSize is
     * not sent.
     */
    public void getLoveList(View v, int usePage, int pageSize, final int request_type,int otype,String otherId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", otype);
        param.put("memberIds", BaseApp.getModel().getIds());
        param.put("memberId", otherId);
        param.put("page", usePage);
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.userInfo(new SubscriberRes<VideoListBean>(v) {
            @Override
            public void onSuccess(VideoListBean homePageBean) {
                switch (request_type) {
                    case 1:
                        // Here refresh receives the server's count rather than the page size.
                        view.refresh(homePageBean.list, homePageBean.count);
                        break;
                    case 2:
                        view.loadMore(homePageBean.list, homePageBean.count);
                        break;
                    case 0:
                        view.addDatas(homePageBean.list, homePageBean.count);
                        break;
                }
            }
            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * Same paging flow as getList, but it always uses videoGList with only memberId and page, and
     * it shows and hides the dialog around the request.
     */
    public void geGList(View v,int page,final int reqType){
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("page", page);
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        view.showDyDialog();
        HttpUtils.videoGList(new SubscriberRes<VideoListBean>(v) {
            @Override
            public void onSuccess(VideoListBean authorInfoBean) {
                view.hideDyDialog();
                switch (reqType) {
                    case 1:
                        view.refresh(authorInfoBean.list, authorInfoBean.count);
                        break;
                    case 2:
                        view.loadMore(authorInfoBean.list, authorInfoBean.count);
                        break;
                    case 0:
                        view.addDatas(authorInfoBean.list, authorInfoBean.count);
                        break;
                }
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                view.hideDyDialog();
            }
            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }
        }, params);
    }

    /**
     * This matches the like action elsewhere: the captured type comes back to view.like with the
     * server's list.
     */
    public void videoOperate(View v, String videoId, final int type){
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("videoId", videoId);
        param.put("type", type);
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> lists) {
                view.like(lists,type);
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * newsMember is the member being followed or unfollowed. isFollow is sent as type and handed
     * back to view.focus.
     */
    public void newsChange(View v,String newsMember, final int isFollow){
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("memberIds", newsMember);
        param.put("type", isFollow);
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.newsChange(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> lists) {
                view.focus(lists,isFollow);
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
            @Override
            public void completeDialog() {
            }
        }, params);
    }
}
