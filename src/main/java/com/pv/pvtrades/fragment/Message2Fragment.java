/*
 * Builds a message screen with three parts: a notice line that expands and collapses on tap, a
 * pull-to-refresh paged list of public chat rooms from the Hyphenate chat SDK, and a toggleable
 * panel of link icons in four groups fetched from api.php/message/getKflist. onCreateView binds
 * the views, starts the notice and link-group requests, attaches the adapter to mList, and calls
 * autoRefresh. That call's onRefresh resets pageNum to 1 and runs getChatRoomList. All clicks
 * arrive through the ViewBinder at onViewClicked, which branches on the view id. The panel toggle
 * and icon cases read keFuInfoData, which is assigned only when a getKflist response with code 200
 * arrives.
 */
package com.pv.pvtrades.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMPageResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ComActivity;
import com.pv.pvtrades.activity.ContactActivity;
import com.pv.pvtrades.activity.MyFansActivity;
import com.pv.pvtrades.activity.TalentActivity;
import com.pv.pvtrades.activity.ZanActivity;
import com.pv.pvtrades.adapter.ChatRoomAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.KeFuInfoBean;
import com.pv.pvtrades.huanxin.activity.ChatHuanXinActivity;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Views are injected by Message2Fragment$$ViewBinder, and chat-room paging state lives in pageNum
 * and mList.
 */
public class Message2Fragment extends ToolBarFragment {

    private View mBaseView;
    /**
     * One Bundle is reused for activity extras and cleared before each use, so no keys from an
     * earlier launch carry over.
     */
    private Bundle mBundle;
    TextView top_msg_tv;
    /**
     * True while top_msg_tv is limited to one ellipsized line. onViewClicked flips it, and each
     * getTopMsg success resets it to true.
     */
    private boolean isOneLine = true;

    /**
     * The bound views are package-private rather than private because the ViewBinder in the same
     * package assigns them directly.
     */
    SmartRefreshLayout message_refreshlayout;
    RecyclerView message_recyclerview;
    /**
     * The same list object is handed to ChatRoomAdapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<EMChatRoom> mList; // 聊天室数据
    private ChatRoomAdapter chatRoomAdapter;

    /**
     * Hidden by getKeFuInfo unless the response holds at least one group with data. Tapping it
     * shows or hides message_kefu_layout.
     */
    ImageView message_kefu_main;
    LinearLayout message_kefu_layout;

    /**
     * Each group is a layout plus three icons. The icons all show the group's img, and each opens
     * its own entry from the group's data list.
     */
    LinearLayout message_kefu_zalo_layout;
    ImageView message_kefu_zalo_img1;
    ImageView message_kefu_zalo_img2;
    ImageView message_kefu_zalo_img3;

    LinearLayout message_kefu_whatsapp_layout;
    ImageView message_kefu_whatsapp_img1;
    ImageView message_kefu_whatsapp_img2;
    ImageView message_kefu_whatsapp_img3;

    LinearLayout message_kefu_telegram_layout;
    ImageView message_kefu_telegram_img1;
    ImageView message_kefu_telegram_img2;
    ImageView message_kefu_telegram_img3;

    LinearLayout message_kefu_line_layout;
    ImageView message_kefu_line_img1;
    ImageView message_kefu_line_img2;
    ImageView message_kefu_line_img3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_message2, container, false);
        // Must come before any use of the bound fields below, which are null until the binder
        // fills them.
        ButterKnife.bind(this, mBaseView);

        mBundle = new Bundle();

        // The notice starts collapsed to match isOneLine's initial true.
        top_msg_tv.setMaxLines(1);
        top_msg_tv.setEllipsize(TextUtils.TruncateAt.END);

        // Both requests return asynchronously and update views from their callbacks, so the view
        // fields must already be bound at this point.
        getTopMsg();
        getKeFuInfo();

        // mList and the adapter are created before autoRefresh, whose fetch writes into mList.
        mList = new ArrayList<>();
        chatRoomAdapter = new ChatRoomAdapter(mList);
        message_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        message_recyclerview.setAdapter(chatRoomAdapter);

        // position indexes mList directly because the adapter shows that same list. The chat room
        // id and the constant 3 are passed to ChatHuanXinActivity.actionStart.
        chatRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMChatRoom chatRoom = mList.get(position);
            ChatHuanXinActivity.actionStart(getActivity(), chatRoom.getId(), 3);
        });

        message_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more leaves pageNum as is. It relies on the last non-empty page having
                // advanced it; for example, after page 1 loads, pageNum is 2 and this asks for
                // page 2.
                getChatRoomList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 also makes the success callback clear mList before adding, so a
                // refresh replaces the list instead of appending to it.
                pageNum = 1;
                getChatRoomList();
            }
        });
        // Starts the refresh animation and fires onRefresh, which loads the first page as soon as
        // the view is created.
        message_refreshlayout.autoRefresh();

        return mBaseView;
    }

    private void getTopMsg() {
        // The notice text is read from the "message" key of the returned map.
        HttpUtils.getTopMsg(new SubscriberRes<Map<String, Object>>(rootView) {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // Each new response starts collapsed, whatever state the user left it in.
                isOneLine = true;
                top_msg_tv.setMaxLines(1);
                top_msg_tv.setEllipsize(TextUtils.TruncateAt.END);
                try {
                    // A non-String value under "message" throws ClassCastException, and the catch
                    // below shows empty text. A missing or empty value also ends up as "".
                    String message = (String) data.get("message");
                    if (!TextUtils.isEmpty(message)) {
                        top_msg_tv.setText(message);
                    } else {
                        top_msg_tv.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    top_msg_tv.setText("");
                }
            }

            @Override
            public void completeDialog() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        // onCreateView inflates fragment_message2 itself, so these base-class hooks return 0 and
        // null.
        return 0;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Single entry point for every click route set up in the ViewBinder. Ids not listed here fall
     * through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_msg_tv:
                // Toggles between one ellipsized line and unlimited lines. A null ellipsize
                // removes the "…" so the full text shows.
                if (isOneLine) {
                    isOneLine = false;
                    top_msg_tv.setMaxLines(Integer.MAX_VALUE);
                    top_msg_tv.setEllipsize(null);
                } else {
                    isOneLine = true;
                    top_msg_tv.setMaxLines(1);
                    top_msg_tv.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;
            case R.id.ll_talent:
                startActivity(TalentActivity.class);
                break;
            case R.id.ll_fans:
                mBundle.clear();
                // The current user's ids from BaseApp's model is passed as "memberId" to
                // MyFansActivity.
                mBundle.putString("memberId", BaseApp.getModel().getIds());
                startActivity(MyFansActivity.class, mBundle);
                break;
            case R.id.ll_zan:
                startActivity(ZanActivity.class);
                break;
            case R.id.ll_comment:
                startActivity(ComActivity.class);
                break;
            case R.id.ll_contact:
                startActivity(ContactActivity.class);
                break;

            case R.id.message_kefu_main:
                // The panel opens only after keFuInfoData has arrived. Before that the tap is
                // ignored, while closing is always allowed.
                if (message_kefu_layout.getVisibility() == View.GONE) {
                    if (keFuInfoData == null) return;
                    message_kefu_layout.setVisibility(View.VISIBLE);
                } else {
                    message_kefu_layout.setVisibility(View.GONE);
                }
                break;
            case R.id.message_kefu_zalo_img1:
                // Icons 1 to 3 of each group map to indexes 0 to 2 of that group's data list,
                // which holds the URL strings to open.
                intentWebView2Activity(keFuInfoData.zalo.data.get(0));
                break;
            case R.id.message_kefu_zalo_img2:
                intentWebView2Activity(keFuInfoData.zalo.data.get(1));
                break;
            case R.id.message_kefu_zalo_img3:
                intentWebView2Activity(keFuInfoData.zalo.data.get(2));
                break;
            case R.id.message_kefu_whatsapp_img1:
                intentWebView2Activity(keFuInfoData.whatsapp.data.get(0));
                break;
            case R.id.message_kefu_whatsapp_img2:
                intentWebView2Activity(keFuInfoData.whatsapp.data.get(1));
                break;
            case R.id.message_kefu_whatsapp_img3:
                intentWebView2Activity(keFuInfoData.whatsapp.data.get(2));
                break;
            case R.id.message_kefu_telegram_img1:
                intentWebView2Activity(keFuInfoData.telegram.data.get(0));
                break;
            case R.id.message_kefu_telegram_img2:
                intentWebView2Activity(keFuInfoData.telegram.data.get(1));
                break;
            case R.id.message_kefu_telegram_img3:
                intentWebView2Activity(keFuInfoData.telegram.data.get(2));
                break;
            case R.id.message_kefu_line_img1:
                intentWebView2Activity(keFuInfoData.line.data.get(0));
                break;
            case R.id.message_kefu_line_img2:
                intentWebView2Activity(keFuInfoData.line.data.get(1));
                break;
            case R.id.message_kefu_line_img3:
                intentWebView2Activity(keFuInfoData.line.data.get(2));
                break;

            case R.id.message2_login:
                // The last three cases come from ids bound with a listener only: log in, create a
                // room, and reload the room list through autoRefresh (which resets to page 1).
                loginChat();
                break;
            case R.id.message2_create_chat_room:
                createChatRoom();
                break;
            case R.id.message2_get_chat_room:
                message_refreshlayout.autoRefresh();
                break;
        }
    }

    /**
     * Hides the panel first so it is closed when the user comes back. It then sends an ACTION_VIEW
     * intent with the parsed URL and lets the system choose the app that handles it.
     */
    private void intentWebView2Activity(String url) {
        message_kefu_layout.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields. cancelTag(this) cancels the getKflist request, which was
        // tagged with this fragment, so its callback won't touch views that no longer exist.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Null until a getKflist response with code 200 arrives. After that it holds the four groups
     * that onViewClicked reads URLs from.
     */
    private KeFuInfoBean.KeFuInfoData keFuInfoData = null;

    /**
     * Posts to the base URL plus api.php/message/getKflist and parses the JSON body into
     * KeFuInfoBean with fastjson. It then decides whether the toggle button and each group's row
     * are shown.
     */
    private void getKeFuInfo() {
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/message/getKflist")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OkLogger.e("----------------------" + response.body());
                        KeFuInfoBean keFuInfoBean = JSON.parseObject(response.body(), KeFuInfoBean.class);
                        // Hidden up front so every early return below leaves the button hidden.
                        message_kefu_main.setVisibility(View.GONE);
                        if (keFuInfoBean.code == 200) {
                            keFuInfoData = keFuInfoBean.data;
                            if (keFuInfoData == null) return;
                            // Returns, with the button hidden, when all four groups are null or
                            // have an empty data list. For example, a zalo.data of two URLs with
                            // the other groups null passes this check and goes on.
                            if (
                                    (keFuInfoData.zalo == null || keFuInfoData.zalo.data == null || keFuInfoData.zalo.data.size() == 0) &&
                                            (keFuInfoData.whatsapp == null || keFuInfoData.whatsapp.data == null || keFuInfoData.whatsapp.data.size() == 0) &&
                                            (keFuInfoData.telegram == null || keFuInfoData.telegram.data == null || keFuInfoData.telegram.data.size() == 0) &&
                                            (keFuInfoData.line == null || keFuInfoData.line.data == null || keFuInfoData.line.data.size() == 0)
                            )
                                return;
                            message_kefu_main.setVisibility(View.VISIBLE);

                            // A null group hides its row. A non-null group shows its row even when
                            // its data list is empty.
                            if (keFuInfoData.zalo == null) {
                                message_kefu_zalo_layout.setVisibility(View.GONE);
                            } else {
                                // All three icons load the same group img, so they differ only in
                                // which data entry they open.
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.zalo.img), message_kefu_zalo_img1, 1);
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.zalo.img), message_kefu_zalo_img2, 1);
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.zalo.img), message_kefu_zalo_img3, 1);
                                message_kefu_zalo_layout.setVisibility(View.VISIBLE);
                                // Icons are made visible by list size: with two URLs, img1 and
                                // img2 become visible. img3 is never set visible here, and its
                                // state comes from the layout.
                                if (keFuInfoData.zalo.data != null && keFuInfoData.zalo.data.size() > 0) {
                                    if (keFuInfoData.zalo.data.size() > 0)
                                        message_kefu_zalo_img1.setVisibility(View.VISIBLE);
                                    if (keFuInfoData.zalo.data.size() > 1)
                                        message_kefu_zalo_img2.setVisibility(View.VISIBLE);
                                    if (keFuInfoData.zalo.data.size() > 2)
                                        message_kefu_zalo_img3.setVisibility(View.VISIBLE);
                                }
                            }

                            if (keFuInfoData.whatsapp == null) {
                                message_kefu_whatsapp_layout.setVisibility(View.GONE);
                            } else {
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.whatsapp.img), message_kefu_whatsapp_img1, 1);
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.whatsapp.img), message_kefu_whatsapp_img2, 1);
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.whatsapp.img), message_kefu_whatsapp_img3, 1);
                                message_kefu_whatsapp_layout.setVisibility(View.VISIBLE);
                                if (keFuInfoData.whatsapp.data != null && keFuInfoData.whatsapp.data.size() > 0) {
                                    if (keFuInfoData.whatsapp.data.size() > 0)
                                        message_kefu_whatsapp_img1.setVisibility(View.VISIBLE);
                                    if (keFuInfoData.whatsapp.data.size() > 1)
                                        message_kefu_whatsapp_img2.setVisibility(View.VISIBLE);
                                    if (keFuInfoData.whatsapp.data.size() > 2)
                                        message_kefu_whatsapp_img3.setVisibility(View.VISIBLE);
                                }
                            }

                            if (keFuInfoData.telegram == null) {
                                message_kefu_telegram_layout.setVisibility(View.GONE);
                            } else {
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.telegram.img), message_kefu_telegram_img1, 1);
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.telegram.img), message_kefu_telegram_img2, 1);
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.telegram.img), message_kefu_telegram_img3, 1);
                                message_kefu_telegram_layout.setVisibility(View.VISIBLE);
                                if (keFuInfoData.telegram.data != null && keFuInfoData.telegram.data.size() > 0) {
                                    if (keFuInfoData.telegram.data.size() > 0)
                                        message_kefu_telegram_img1.setVisibility(View.VISIBLE);
                                    if (keFuInfoData.telegram.data.size() > 1)
                                        message_kefu_telegram_img2.setVisibility(View.VISIBLE);
                                    if (keFuInfoData.telegram.data.size() > 2)
                                        message_kefu_telegram_img3.setVisibility(View.VISIBLE);
                                }
                            }

                            if (keFuInfoData.line == null) {
                                message_kefu_line_layout.setVisibility(View.GONE);
                            } else {
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.line.img), message_kefu_line_img1, 1);
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.line.img), message_kefu_line_img2, 1);
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.line.img), message_kefu_line_img3, 1);
                                message_kefu_line_layout.setVisibility(View.VISIBLE);
                                if (keFuInfoData.line.data != null && keFuInfoData.line.data.size() > 0) {
                                    if (keFuInfoData.line.data.size() > 0)
                                        message_kefu_line_img1.setVisibility(View.VISIBLE);
                                    if (keFuInfoData.line.data.size() > 1)
                                        message_kefu_line_img2.setVisibility(View.VISIBLE);
                                    if (keFuInfoData.line.data.size() > 2)
                                        message_kefu_line_img3.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            // Any code other than 200 leaves the button hidden and keFuInfoData
                            // unchanged.
                            message_kefu_main.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * The next page number to request, starting at 1. onRefresh resets it, and it advances only
     * after a non-empty page.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * 创建聊天室
     */
    private void createChatRoom() {
        String roomName = "哈哈聊天室";
        String roomDesc = "这是个哈哈聊天室";
        String welcomeMessage = "邀请成员加入聊天室的消息邀请成员加入聊天室的消息";
        int maxUserCount = 100;
        ArrayList<String> members = new ArrayList<>();

        // Creates a room with fixed name, description and welcome text, at most 100 users and no
        // initial members. The result is only logged, so the list is not refreshed afterward.
        EMClient.getInstance().chatroomManager().asyncCreateChatRoom(roomName, roomDesc, welcomeMessage, maxUserCount, members,
                new EMValueCallBack<EMChatRoom>() {

                    @Override
                    public void onSuccess(EMChatRoom emChatRoom) {
                        OkLogger.e("-----------------------环信创建聊天室：" + JSON.toJSONString(emChatRoom));
                    }

                    @Override
                    public void onError(int i, String s) {
                        OkLogger.e("-----------------环信创建聊天室：" + i + "-------------" + s);
                    }
                });
    }

    private void getChatRoomList() {
        // Asks the chat SDK for one page of public rooms at pageNum, pageSize rooms per page. The
        // same method serves both refresh and load-more; pageNum decides which.
        EMClient.getInstance().chatroomManager().asyncFetchPublicChatRoomsFromServer(pageNum, pageSize, new EMValueCallBack<EMPageResult<EMChatRoom>>() {
            @Override
            public void onSuccess(EMPageResult<EMChatRoom> emChatRoomEMPageResult) {
                final Activity activity = getActivity();
                // A null activity means the fragment is detached, so the result is dropped. Views
                // are updated only through runOnUiThread.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OkLogger.e("-----------------------环信聊天室列表：" + JSON.toJSONString(emChatRoomEMPageResult));
                        // Both finish calls are made because the same callback serves a refresh
                        // and a load-more, so whichever gesture is running gets stopped.
                        message_refreshlayout.finishRefresh();
                        message_refreshlayout.finishLoadMore();
                        List<EMChatRoom> tempList = emChatRoomEMPageResult.getData();
                        if(pageNum==1){
                            mList.clear();
                        }
                        // pageNum advances only on a non-empty page. After pages 1 and 2 load it
                        // is 3; an empty page leaves it alone, so the next load-more asks for the
                        // same page again.
                        if (tempList != null && tempList.size() > 0) {
                            mList.addAll(tempList);
                            pageNum++;
                        }
                        chatRoomAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                final Activity activity = getActivity();
                // On failure pageNum and mList are left as they were, so a retry asks for the same
                // page. The SDK's error text is shown in a toast.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        message_refreshlayout.finishRefresh();
                        message_refreshlayout.finishLoadMore();
                        OkLogger.e("-----------------环信聊天室列表：" + i + "-------------" + s);
                        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 登录聊天服务器
     */
    private void loginChat() {
        // Logs in to the chat SDK with a fixed account and reports the result in a toast. The
        // chat-room calls above depend on a logged-in client.
        EMClient.getInstance().login("demo_user", "PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "登录失败：" + s, Toast.LENGTH_SHORT).show();
                        OkLogger.e("-----------------" + i + "-------------" + s);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
