/*
 * Shows a bottom sheet that lists one video's comments, loading them a page at a time from the
 * commentList endpoint and letting the user toggle a like on each row. onCreate sets up the list,
 * makes the input row open an EditTextBottomPopup for the same videoId, and then calls initData.
 * initData fetches page 1, builds the ItemAdapter, and attaches the load-more listener and the
 * like handler. Those two later append pages and send like toggles. Every request reuses one
 * mParams object: it is cleared, then given a single encrypted "parameter" entry built from
 * memberId and the request's own fields.
 */
package com.pv.pvtrades.comment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ItemAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.CommentBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.widget.CollectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentPopup extends BottomPopupView {
    RecyclerView mRecyclerView ;
    /**
     * Page number sent to commentList, starting at 1 for initData. The load-more listener
     * increments it before each further fetch, and the shown code never decrements or resets it.
     */
    private int page = 1;
    private String videoId ;
    /**
     * Created lazily in initData and shared by the list, load-more and like requests, each of
     * which clears it before adding its own "parameter". The listener and the like handler only
     * run after initData's first success has attached them, so mParams already exists when they
     * use it.
     */
    private HttpParams mParams;
    private ArrayList<String> data ;
    private LinearLayout contentLayout ;
    private ItemAdapter mItemAdapter;
    /**
     * Kept for XPopup.Builder when the input popup is opened from the ll_input row.
     */
    private Context context ;
    public CommentPopup(Context context,String videoId ) {
        super(context);
        this.videoId = videoId ;
        this.context = context ;

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout manager is set here, before any data arrives, so the list can lay out as soon
        // as initData's callback attaches the adapter.
        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        findViewById(R.id.ll_input).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input popup gets this popup's videoId, so a comment posted there goes to the
                // same video.
                EditTextBottomPopup dialog = new EditTextBottomPopup(getContext(),videoId);
                // autoOpenSoftInput raises the keyboard as soon as the input popup shows; both
                // lifecycle callbacks are left empty.
                new XPopup.Builder(context)
                        .autoOpenSoftInput(true)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        })
                        .asCustom(dialog)
                        .show();
            }
        });
        initData();
    }

    /**
     * Requests the first page of comments and, only when both parses report code 200, replaces the
     * list with a new ItemAdapter holding those comments. A failure leaves the list without an
     * adapter and only logs the response body.
     */
    private void initData() {
            if (mParams==null){
                mParams = new HttpParams();
            }
            HashMap<String,Object> paramMap = new HashMap<>();
            paramMap.clear();
            paramMap.put("memberId", BaseApp.getModel().getIds());
            paramMap.put("page", page);
            paramMap.put("videoId", videoId);
            // encryptParams folds the whole map into one string, so the server receives only that
            // value under the "parameter" key.
            String params = GeneralUtil.encryptParams(paramMap);
            mParams.clear();
            mParams.put("parameter", params, new boolean[] {});
            PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl()+"api.php/Video/commentList")
                    .params(mParams);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The body is parsed twice: first as BaseBean to check the code, then as
                    // CommentBean to read the list.
                    BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                    if (baseBean.code == 200){
                        CommentBean gsonToBean = JsonUtils.GsonToBean(response.body(), CommentBean.class);
                        if (gsonToBean.code==200){
                            List<CommentBean.CommentList> commentLists =  gsonToBean.data.list;
                            // mItemAdapter is created only here, so the load-more listener and
                            // like handler, which both use it, are registered below rather than in
                            // onCreate.
                            mItemAdapter = new ItemAdapter(getContext(), commentLists);
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setAdapter(mItemAdapter);
                            // setEmptyView with a layout id inflates the view against the bound
                            // RecyclerView, so binding has to happen first.
                            mItemAdapter.bindToRecyclerView(mRecyclerView);
                            mItemAdapter.setEmptyView(R.layout.activity_comment_empty);
                            mItemAdapter.setOnLoadMoreListener(listener,mRecyclerView);
                            mItemAdapter.setOnCollectViewClickListener(new ItemAdapter.OnCollectViewClickListener() {
                                @Override
                                public void onClick(BaseViewHolder helper, CollectView view, final int position) {
                                    // This is the adapter's own list, so changing an element in
                                    // the reply callback changes the row that notifyItemChanged
                                    // redraws.
                                    final List<CommentBean.CommentList> data = mItemAdapter.getData();


                                    HashMap<String, Object> paramMap = new HashMap<>();
                                    paramMap.clear();
                                    paramMap.put("memberId", BaseApp.getModel().getIds());
                                    paramMap.put("commentId", data.get(position).commentId);
                                    // The request type follows the row's current state. For
                                    // example, is_good 1 sends type 10, and any other value such
                                    // as 2 sends type 9.
                                    if (data.get(position).is_good==1){
                                        paramMap.put("type", 10);
                                    }else {
                                        paramMap.put("type", 9);
                                    }
                                    String params = GeneralUtil.encryptParams(paramMap);
                                    mParams.clear();
                                    mParams.put("parameter", params, new boolean[]{});
                                    PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                                            .params(mParams);
                                    request.execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                            if (baseBean.code == 200) {

                                                // The local state changes only after a code 200
                                                // reply. For example, is_good 1 with goods 5 becomes
                                                // is_good 2 with goods 4, and the reverse path goes
                                                // from 2/4 back to 1/5.
                                                if (data.get(position).is_good==1){//取消点赞
                                                    data.get(position).is_good = 2;
                                                    data.get(position).goods-=1;
                                                }else {//点赞
                                                    data.get(position).is_good = 1 ;
                                                    data.get(position).goods+=1;
                                                }
                                                // Only the touched row is rebound, so the rest of
                                                // the list keeps its scroll position and views.
                                                mItemAdapter.notifyItemChanged(position);
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            // On failure the row's like state and count stay
                                            // unchanged; the error is only logged.
                                            LogUtils.e(response.body()+"请求失败" );
                                        }
                                    });


                                }

                                // The remaining row callbacks are deliberately empty, so those
                                // taps do nothing in this popup.
                                @Override
                                public void onClickItemCollection(BaseViewHolder helper, CollectView view, int commentPosition, int position) {

                                }

                                @Override
                                public void onComment(BaseViewHolder helper, int position) {

                                }

                                @Override
                                public void onCommentMore(BaseViewHolder helper, int position) {

                                }

                                @Override
                                public void onStop(BaseViewHolder helper, int position) {

                                }
                            });
                        }
                    }
                }

                    @Override
                public void onError(Response<String> response) {
                        super.onError(response);
                    LogUtils.e(response.body()+"请求失败" );

                }
            });

    }
    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
         // Caps the sheet at 85% of the window height. For example, a window height of 2000 px
         // gives 1700 px.
         return (int)(XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
    /**
     * Fetches the next page with the same fields as initData, appends it, and stops further
     * loading once the adapter holds at least the server's total count.
     */
    BaseQuickAdapter.RequestLoadMoreListener listener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page++;
            HashMap<String,Object> paramMap = new HashMap<>();
            paramMap.clear();
            paramMap.put("memberId", BaseApp.getModel().getIds());
            paramMap.put("page", page);
            paramMap.put("videoId", videoId);
            String params = GeneralUtil.encryptParams(paramMap);
            mParams.clear();
            mParams.put("parameter", params, new boolean[] {});
            PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl()+"api.php/Video/commentList")
                    .params(mParams);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                    if (baseBean.code==200){

                        CommentBean commentBean = JsonUtils.GsonToBean(response.body(), CommentBean.class);
                        if (commentBean.code == 200){
                            CommentBean.Comment data = commentBean.data;
                            List<CommentBean.CommentList> commentLists =  data.list;
                            // addData appends after the existing rows, and loadMoreComplete lets
                            // the adapter fire this listener again when the user reaches the end.
                            mItemAdapter.addData(commentLists);
                            mItemAdapter.loadMoreComplete();
                            // Example with count 25 and pages of 10: sizes go 10, 20, then 25, and
                            // 25 >= 25 calls loadMoreEnd so no further page is requested.
                            if (mItemAdapter.getData().size() >= data.count) {
                                mItemAdapter.loadMoreEnd();
                            }
                            return;
                        }
                    }
                    page--;
                    mItemAdapter.loadMoreFail();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    page--;
                    mItemAdapter.loadMoreFail();
                }
            });
        }
    };



    @Override
    protected void onDismiss() {

    }



    @Override
    protected int getImplLayoutId() {
        // The layout must contain the recyclerView and ll_input ids that onCreate looks up.
        return R.layout.fragment_item_list_dialog;
    }

}
