/*
 * Shows one video's comments in a bottom sheet covering two thirds of the screen. Comments load
 * page by page from the commentList endpoint, and each comment can load its replies in pages from
 * childCommentList. Users can like or unlike a comment, reply through InputItemDialog, add a
 * comment through InputDialog, and delete a comment after a long press and a TipDialog
 * confirmation. Most requests encrypt a map into one "parameter" field held in the shared mParams.
 * RefreshEvents from EventBus, which this fragment also posts itself, either reload one comment's
 * replies or reload the first page. initData must succeed before the load-more, event and reply
 * handlers run, because they all use the adapter it creates.
 */
package com.pv.pvtrades.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ItemAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.CommentBean;
import com.pv.pvtrades.bean.CommentItemBean;
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.dialog.TipDialog;
import com.pv.pvtrades.utils.EmojiBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A bottom-sheet fragment for one video, identified by the "videoId" argument. It stays registered
 * on the default EventBus from onCreate until onDestroy.
 */
public class ListBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Page number of the top-level comment list. Load-more raises it before its request and lowers
     * it again on failure; a "refresh"-style event resets it to 1.
     */
    private int page=1;
    private RecyclerView mRecyclerView;
    private LinearLayout mEtInput;
    /**
     * Stays null until the first successful initData, and is replaced on every successful reload.
     */
    private ItemAdapter mItemAdapter;
    /**
     * One shared request holder. It is created lazily in initData or sendComment and cleared and
     * refilled before each request, so getCommentList and the load-more listener rely on initData
     * having created it.
     */
    private HttpParams mParams;
    private String videoId;
    /**
     * Filled only by initEmojiListData, pairing emoji token text with a drawable.
     */
    private ArrayList<EmojiBean> sublist;
    /**
     * The comment list handed to the adapter by the latest initData. The long-press and reply
     * handlers index into it by adapter position.
     */
    List<CommentBean.CommentList> list=new ArrayList<>();
    /**
     * Set by onComment to the comment being replied to. event() raises that comment's child_num
     * when a "refreshComment" event arrives.
     */
    int selectPosition=0;
    /**
     * Delete confirmation dialog; its submit button deletes commentListChoice.
     */
    private TipDialog tipDialog;

    /**
     * The video id goes into the arguments bundle, so it survives fragment recreation; onCreate
     * reads it back.
     */
    public static ListBottomSheetDialogFragment newInstance(String param) {
        ListBottomSheetDialogFragment fragment = new ListBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putString("videoId", param);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the default frame so the custom bottom-sheet theme controls the sheet's
        // appearance.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        Bundle args = getArguments();
        if (args != null) {
            videoId=args.getString("videoId")
            ;
        }
        // Registration is paired with the guarded unregister in onDestroy. Without it, event()
        // would never receive reply or refresh notifications.
        EventBus.getDefault().register(this);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 创建 BottomSheetDialog
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
// 虚拟键盘弹出时不调整窗口
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

// 设置 dialog 展开和退出的加载动画
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
        // Fixes the sheet height at two thirds of the display height. Multiplying before dividing
        // keeps integer precision: a 1920 px screen gives 2*1920/3 = 1280 px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,2* getScreenHeight(getActivity()) / 3));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new dialog is built for each created view. Its listener reads the selection that the
        // long-press handler stores.
        tipDialog = new TipDialog(getActivity());
        tipDialog.setOnSubmitClickListener(new TipDialog.OnSubmitClickListener() {
            @Override
            public void onClick(View v) {
                // With no long-pressed comment stored, confirming only closes the dialog.
                if (commentListChoice != null) {
                    List<CommentBean.CommentList.CommentItemList> listItem = commentListChoice.listItem;
                    // The comment's full reply total is counted, whether or not its replies were
                    // expanded.
                    int count = commentListChoice.child_num;
                    // The reply count is passed along so the delete success event can subtract the
                    // comment plus all its replies.
                    deleteVideoOperate(commentListChoice.commentId, commentListChoice.videoId, commentListChoice.memberId, count);
                } else {
                    tipDialog.dismiss();
                }
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tapping the input bar opens InputDialog for a new top-level comment on this video.
        mEtInput=view.findViewById(R.id.ll_input);
        mEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog dialog = new InputDialog(getActivity(),videoId);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
// 弹出时始终显示虚拟键盘
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.show();
            }
        });
        // Must run after mRecyclerView is set, because the success callback attaches the new
        // adapter to it.
        initData();
    }
    /**
     * Returns the default display height in pixels, taken from the window manager service of the
     * given context.
     */
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getHeight();
    }
    /**
     * Builds 27 emoji entries, pairing token strings with drawables a_1 through a_27 in order.
     */
    private void initEmojiListData(){
        sublist = new ArrayList<>();
        EmojiBean bean = new EmojiBean();
        bean.emoji="[a_1]";
        bean.icon = R.drawable.a_1;
        sublist.add(bean);
        EmojiBean bean1 = new EmojiBean();
        bean1.emoji="[a_2]";
        bean1.icon = R.drawable.a_2;
        sublist.add(bean1);
        EmojiBean bean2 = new EmojiBean();
        bean2.emoji="[a_3]";
        bean2.icon = R.drawable.a_3;
        sublist.add(bean2);
        EmojiBean bean3 = new EmojiBean();
        bean3.emoji="[a_4]";
        bean3.icon = R.drawable.a_4;
        sublist.add(bean3);
        EmojiBean bean4 = new EmojiBean();
        bean4.emoji="[a_5]";
        bean4.icon = R.drawable.a_5;
        sublist.add(bean4);
        EmojiBean bean5 = new EmojiBean();
        bean5.emoji="[a_6]";
        bean5.icon = R.drawable.a_6;
        sublist.add(bean5);
        EmojiBean bean6 = new EmojiBean();
        bean6.emoji="[a_7]";
        bean6.icon = R.drawable.a_7;
        sublist.add(bean6);
        EmojiBean bean7 = new EmojiBean();
        bean7.emoji="[a_8]";
        bean7.icon = R.drawable.a_8;
        sublist.add(bean7);
        EmojiBean bean8 = new EmojiBean();
        bean8.emoji="[a_9]";
        bean8.icon = R.drawable.a_9;
        sublist.add(bean8);
        EmojiBean bean9 = new EmojiBean();
        bean9.emoji="[a_10]";
        bean9.icon = R.drawable.a_10;
        sublist.add(bean9);
        EmojiBean bean10 = new EmojiBean();
        bean10.emoji="[a_11";
        bean10.icon = R.drawable.a_11;
        sublist.add(bean10);
        EmojiBean bean11 = new EmojiBean();
        bean11.emoji="[a_12]";
        bean11.icon = R.drawable.a_12;
        sublist.add(bean11);
        EmojiBean bean12 = new EmojiBean();
        bean12.emoji="[a_13]";
        bean12.icon = R.drawable.a_13;
        sublist.add(bean12);
        EmojiBean bean13 = new EmojiBean();
        bean13.emoji="[a_14]";
        bean13.icon = R.drawable.a_14;
        sublist.add(bean13);
        EmojiBean bean14 = new EmojiBean();
        bean14.emoji="[a_15]";
        bean14.icon = R.drawable.a_15;
        sublist.add(bean14);
        EmojiBean bean15 = new EmojiBean();
        bean15.emoji="[a_16]";
        bean15.icon = R.drawable.a_16;
        sublist.add(bean15);
        EmojiBean bean16 = new EmojiBean();
        bean16.emoji="[a_17]";
        bean16.icon = R.drawable.a_17;
        sublist.add(bean16);
        EmojiBean bean17 = new EmojiBean();
        bean17.emoji="[a_18]";
        bean17.icon = R.drawable.a_18;
        sublist.add(bean17);
        EmojiBean bean18 = new EmojiBean();
        bean18.emoji="[a_19]";
        bean18.icon = R.drawable.a_19;
        sublist.add(bean18);
        EmojiBean bean19 = new EmojiBean();
        bean19.emoji="[a_20]";
        bean19.icon = R.drawable.a_20;
        sublist.add(bean19);
        EmojiBean bean20 = new EmojiBean();
        bean20.emoji="[a_21]";
        bean20.icon = R.drawable.a_21;
        sublist.add(bean20);
        EmojiBean bean21 = new EmojiBean();
        bean21.emoji="[a_22]";
        bean21.icon = R.drawable.a_22;
        sublist.add(bean21);
        EmojiBean bean22 = new EmojiBean();
        bean22.emoji="[a_23]";
        bean22.icon = R.drawable.a_23;
        sublist.add(bean22);
        EmojiBean bean23 = new EmojiBean();
        bean23.emoji="[a_24]";
        bean23.icon = R.drawable.a_24;
        sublist.add(bean23);
        EmojiBean bean24 = new EmojiBean();
        bean24.emoji="[a_25]";
        bean24.icon = R.drawable.a_25;
        sublist.add(bean24);
        EmojiBean bean25 = new EmojiBean();
        bean25.emoji="[a_26]";
        bean25.icon = R.drawable.a_26;
        sublist.add(bean25);
        EmojiBean bean26 = new EmojiBean();
        bean26.emoji="[a_27]";
        bean26.icon = R.drawable.a_27;
        sublist.add(bean26);
    }
    /**
     * Posts a new top-level comment as operation type 3. On code 200 it shows a toast, posts a
     * "refresh" RefreshEvent and closes the sheet. Any other code is ignored.
     */
    private void sendComment(String commentText) {
        if (mParams==null) {
            mParams = new HttpParams();
        }
        final HashMap<String,Object> map = new HashMap<>();
        map.clear();
        map.put("memberId",BaseApp.getModel().getIds());
        map.put("type",3);
        map.put("content",commentText);
        map.put("videoId",videoId);
        // The whole map is encrypted into one string and sent as the single "parameter" field.
        String encryptedParams= GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter",encryptedParams);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl()+"api.php/Video/videoOperate")
                .params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (bean.code == 200) {
                    Toast.makeText(getContext(),R.string.shopping_plchenggong,Toast.LENGTH_SHORT).show();
                    // Passes 1 as the count argument, where deletion passes -1 minus the reply
                    // count.
                    EventBus.getDefault().post(new RefreshEvent("refresh",videoId,1,-1));
                    dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body()+"请求失败");
            }
        });
    }

    /**
     * A "refreshComment" event adds one to the reply count of the comment last opened for reply,
     * then loads replies for the event's position. Every other flag, including the "refresh"
     * events this fragment posts itself, reloads the first page.
     */
    @Subscribe
    public void event(RefreshEvent event) {
        if ("refreshComment".equals(event.getFlag())){
            mItemAdapter.getData().get(selectPosition).child_num++;
            getCommentList(event.getPosition());
        }else {
            page = 1;
            initData();
        }
    }
    /**
     * Fetches one page of replies for the comment at the given adapter position, using that
     * comment's own page counter.
     */
    public void getCommentList(int position) {
        final HashMap<String,Object> map = new HashMap<>();
        map.clear();
        map.put("memberId",BaseApp.getModel().getIds());
        // Each comment keeps its own reply page number, separate from the top-level page field.
        map.put("page",mItemAdapter.getData().get(position).page);
        map.put("commentId",mItemAdapter.getData().get(position).commentId);
        String encryptedParams= GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter",encryptedParams);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl()+"api.php/Video/childCommentList")
                .params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OkLogger.e("评论列表子---------------"+response.body());
                BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (bean.code == 200) {
                    CommentItemBean commentBean = JsonUtils.GsonToBean(response.body(), CommentItemBean.class);
                    if (commentBean.code == 200) {
                        // Existing replies are cleared only when page 1 is fetched; later pages
                        // are appended.
                        if (mItemAdapter.getData().get(position).page==1){
                            mItemAdapter.getData().get(position).listItem.clear();
                        }
                        // Each reply is copied field by field into the CommentItemList type that
                        // the adapter's comment entries hold.
                        for (int i = 0; i <commentBean.data.list.size() ; i++) {
                            CommentBean.CommentList.CommentItemList commentItemList=new CommentBean.CommentList.CommentItemList();
                            commentItemList.videoId =commentBean.data.list.get(i).videoId;
                            commentItemList.child_num =commentBean.data.list.get(i).child_num;
                            commentItemList.commentId =commentBean.data.list.get(i).commentId;
                            commentItemList.content =commentBean.data.list.get(i).content;
                            commentItemList.goods =commentBean.data.list.get(i).goods;
                            commentItemList.create_time =commentBean.data.list.get(i).create_time;
                            commentItemList.is_auth =commentBean.data.list.get(i).is_auth;
                            commentItemList.image_head =commentBean.data.list.get(i).image_head;
                            commentItemList.nickName =commentBean.data.list.get(i).nickName;
                            commentItemList.is_good =commentBean.data.list.get(i).is_good;
                            commentItemList.memberId =commentBean.data.list.get(i).memberId;
                            commentItemList.is_delete = commentBean.data.list.get(i).is_delete;
                            mItemAdapter.getData().get(position).listItem.add(commentItemList);
                        }
                        mItemAdapter.notifyDataSetChanged();
                        // The counter advances only after a successful response. A failed request
                        // leaves it unchanged, so the next attempt asks for the same page.
                        // Example: the first call loads page 1 and sets the counter to 2, and
                        // "more" then fetches page 2.
                        mItemAdapter.getData().get(position).page=mItemAdapter.getData().get(position).page+1;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body()+"请求失败");
            }
        });
    }
    /**
     * Loads the current page and replaces the whole list and adapter, so every listener is
     * attached again to the new adapter.
     */
    private void initData() {
        if (mParams==null) {
            mParams = new HttpParams();
        }
        final HashMap<String,Object> map = new HashMap<>();
        map.clear();
        map.put("memberId",BaseApp.getModel().getIds());
        map.put("page",page);
        map.put("videoId",videoId);
        String encryptedParams= GeneralUtil.encryptParams(map);
        mParams.clear();
        mParams.put("parameter",encryptedParams);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl()+"api.php/Video/commentList")
                .params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OkLogger.e("评论列表---------------"+response.body());
                BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (bean.code == 200) {
                    CommentBean commentBean = JsonUtils.GsonToBean(response.body(), CommentBean.class);
                    if (commentBean.code == 200) {
                        final CommentBean.Comment comment = commentBean.data;

                        // Resets each comment's reply state: page 1, collapsed, and an empty
                        // listItem. getCommentList needs listItem to be non-null before it can
                        // clear or add to it.
                        for (int i = 0; i < comment.list.size() ; i++) {
                            comment.list.get(i).page=1;
                            comment.list.get(i).isOpen=false;
                            comment.list.get(i).listItem=new ArrayList<>();
                        }
                        list = comment.list;

                        // Building a new adapter discards any previous load-more state along with
                        // the old data.
                        mItemAdapter = new ItemAdapter(getContext(), list);
                        mRecyclerView.setAdapter(mItemAdapter);
                        mItemAdapter.bindToRecyclerView(mRecyclerView);
                        mItemAdapter.setEmptyView(R.layout.activity_comment_empty);
                        // Paging is delegated to the listener field defined below, which shares
                        // page and mParams with this method.
                        mItemAdapter.setOnLoadMoreListener(listener,mRecyclerView);
                        mItemAdapter.setOnCollectViewClickListener(new ItemAdapter.OnCollectViewClickListener() {
                            @Override
                            public void onClick(BaseViewHolder helper, CollectView view, int position) {
                                // Like toggle for a top-level comment. The operation type depends
                                // on the current is_good value.
                                final List<CommentBean.CommentList> data = mItemAdapter.getData();
                                final HashMap<String, Object> map = new HashMap<>();
                                map.clear();
                                map.put("memberId", BaseApp.getModel().getIds());
                                map.put("commentId", data.get(position).commentId);
                                // is_good of 1 sends type 10; any other value sends type 9.
                                if (data.get(position).is_good == 1) {
                                    map.put("type",10);
                                } else {
                                    map.put("type",9);
                                }
                                String encryptedParams= GeneralUtil.encryptParams(map);
                                mParams.clear();
                                mParams.put("parameter",encryptedParams);
                                OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                                        .params(mParams).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                        if (bean.code == 200) {
                                            // Local state changes only after code 200. Example:
                                            // is_good 1 with goods 5 becomes is_good 2 with goods
                                            // 4; otherwise is_good becomes 1 and goods rises by
                                            // one.
                                            if (data.get(position).is_good == 1) {
                                                data.get(position).is_good = 2;
                                                data.get(position).goods--;
                                            } else {
                                                data.get(position).is_good = 1;
                                                data.get(position).goods++;
                                            }
                                            mItemAdapter.notifyItemChanged(position);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        LogUtils.e(response.body()+"请求失败");
                                    }
                                });
                            }

                            @Override
                            public void onClickItemCollection(BaseViewHolder helper, CollectView view, int position, int itemPosition) {
                                final List<CommentBean.CommentList> data = mItemAdapter.getData();
                                final HashMap<String, Object> map = new HashMap<>();
                                map.clear();
                                map.put("memberId", BaseApp.getModel().getIds());
                                map.put("commentId", data.get(position).listItem.get(itemPosition).commentId);
                                if (data.get(position).listItem.get(itemPosition).is_good == 1) {
                                    map.put("type",10);
                                } else {
                                    map.put("type",9);
                                }
                                String encryptedParams= GeneralUtil.encryptParams(map);
                                mParams.clear();
                                mParams.put("parameter",encryptedParams);
                                OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                                        .params(mParams).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // The response is parsed here, but the reply's is_good and
                                        // goods values are left as they were.
                                        BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        LogUtils.e(response.body()+"请求失败");
                                    }
                                });
                            }

                            @Override
                            public void onComment(BaseViewHolder helper, int position) {
                                // Remembered so event() can raise this comment's reply count once
                                // the reply dialog reports success.
                                selectPosition=position;
                                // The comment id is converted to a string by concatenation, and
                                // the position is passed so the reply can be matched back to this
                                // item.
                                InputItemDialog dialog = new InputItemDialog(getActivity(),videoId,""+list.get(position).commentId,position);
                                Window window = dialog.getWindow();
                                WindowManager.LayoutParams params = window.getAttributes();
// 弹出时始终显示虚拟键盘
                                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                dialog.show();
                            }

                            @Override
                            public void onStop(BaseViewHolder helper, int position) {
                            }

                            @Override
                            public void onCommentMore(BaseViewHolder helper, int position) {
                                // Loads the next page of replies for this comment using its own
                                // page counter.
                                getCommentList(position);
                            }
                        });

                        mItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                            @Override
                            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                                // Only a long press on the comment body counts. Deletion is
                                // offered when the current member wrote the comment or when its
                                // is_delete field equals "1".
                                if (view.getId() == R.id.ll_comment){
                                    CommentBean.CommentList commentListItem = list.get(position);
                                    if (!TextUtils.isEmpty(BaseApp.getModel().getIds())){
                                        String ids = BaseApp.getModel().getIds();
                                        if (!TextUtils.isEmpty(ids)&&(ids.equals(commentListItem.memberId)||commentListItem.is_delete.equals("1"))){
                                            // Saved for the TipDialog submit handler and for
                                            // removal after a successful delete.
                                            positionChoice = position;
                                            commentListChoice = commentListItem;
                                            // 长按弹出删除确认对话框
                                            tipDialog.show();
                                        }
                                    }
                                }
                                // Returning false leaves the long press unconsumed.
                                return false;
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body()+"请求失败");
            }
        });
    }
   /**
    * Appends the next page of top-level comments. page is raised before the request and lowered on
    * a non-200 base code or a network error, so a retry requests the same page.
    */
   BaseQuickAdapter.RequestLoadMoreListener listener = new BaseQuickAdapter.RequestLoadMoreListener() {
       @Override
       public void onLoadMoreRequested() {
           page++;
           final HashMap<String, Object> map = new HashMap<>();
           map.clear();
           map.put("memberId", BaseApp.getModel().getIds());
           map.put("page", page);
           map.put("videoId",videoId);
           String encryptedParams= GeneralUtil.encryptParams(map);
           mParams.clear();
           mParams.put("parameter",encryptedParams);
           OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/commentList")
                   .params(mParams).execute(new StringCallback() {
               @Override
               public void onSuccess(Response<String> response) {
                   BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                   if (bean.code == 200) {
                       CommentBean commentBean = JsonUtils.GsonToBean(response.body(), CommentBean.class);
                       if (commentBean.code == 200) {
                           CommentBean.Comment comment = commentBean.data;
                           List<CommentBean.CommentList> newData = comment.list;
                           for (int i = 0; i < newData.size() ; i++) {
                               newData.get(i).page=1;
                               newData.get(i).isOpen=false;
                               newData.get(i).listItem=new ArrayList<>();
                           }
                           // New comments get the same reply-state reset as in initData before
                           // they are appended.
                           mItemAdapter.addData(newData);
                           mItemAdapter.loadMoreComplete();
                           // Paging stops once the adapter holds at least the server's total.
                           // Example: with a count of 23 and 23 items loaded, loadMoreEnd is
                           // called.
                           if (mItemAdapter.getData().size() >= comment.count) {
                               mItemAdapter.loadMoreEnd();
                           }
                       }
                   } else {
                       page--;
                       mItemAdapter.loadMoreFail();
                   }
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

    /**
     * Scrolls item n to the top with no offset and then sets stack-from-end. Any exception thrown
     * is caught and ignored.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        try {
            manager.scrollToPositionWithOffset(n, 0);
            manager.setStackFromEnd(true);
        }catch (Exception e){}
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration check prevents a second unregister attempt if registration did not
        // happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * The selection made by the long-press handler, read by the TipDialog submit and by the delete
     * success path.
     */
    private CommentBean.CommentList commentListChoice = null;
    private int positionChoice = 0;
    /**
     * Deletes a comment with operation type 23. It sends plain fields in a fresh HttpParams
     * instead of the encrypted shared mParams.
     */
    private void deleteVideoOperate(String commentId,String videoId,String commentMemberId,int childNum) {
        HttpParams params = new HttpParams();
        params.put("commentId",commentId);
        params.put("videoId",videoId);
        params.put("commentMemberId",commentMemberId);
        params.put("type",23);
        OkLogger.e("---------------删除评论接口："+BaseApp.getModel().getBaseUrl()+"api.php/Video/videoOperate");
        // Logs the target URL and the request fields as JSON.
        OkLogger.e("---------------删除评论内容："+ JSON.toJSONString(params));
        OkGo.<String>post(BaseApp.getModel().getBaseUrl()+"api.php/Video/videoOperate").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                if (baseBean.code == 200){
                    // Passes -1 minus the reply count: a comment with 3 replies gives -4. Because
                    // this fragment is registered, the post also reaches its own event(), which
                    // starts a reload of page 1.
                    EventBus.getDefault().post(new RefreshEvent("refresh",videoId,-1-childNum,-1));
                    // Removes the stored position from the current list and redraws it.
                    list.remove(positionChoice);
                    mItemAdapter.notifyDataSetChanged();
                }
                // The server's message is shown whether or not the delete succeeded.
                Toast.makeText(getActivity(), baseBean.message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or error, so the confirmation dialog closes either
                // way.
                tipDialog.dismiss();
            }
        });
    }
}
