/*
 * Drives the messages tab: a conversation list above a shared chat feed, a pinned message bar, a
 * mute-aware input row, an admin long-press menu, a pop-out panel of contact links and an optional
 * link image. onCreateView sets everything up in a fixed order: conversation list and popup
 * actions, view binding, chat widgets and adapter, then server requests for history, the pinned
 * message, mute status, blacklist and contact data. The feed's rows live in messageInfos, which
 * loadData, the broadcast receiver, the EventBus handlers and the long-press menu all change
 * before notifying chatAdapterNew. blackidsList filters incoming broadcasts, and fStatus gates the
 * hourly reload. Each registration made in onCreateView (binding, EventBus, receiver, timer) is
 * undone in onDestroyView.
 */
package com.pv.pvtrades.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ComActivity;
import com.pv.pvtrades.activity.ContactActivity;
import com.pv.pvtrades.activity.MyFansActivity;
import com.pv.pvtrades.activity.TalentActivity;
import com.pv.pvtrades.activity.XSBKActivity;
import com.pv.pvtrades.activity.ZanActivity;
import com.pv.pvtrades.adapter.ChatAdapterNew;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.BlackidsBean;
import com.pv.pvtrades.bean.ChatMenu;
import com.pv.pvtrades.bean.KeFuInfoBean;
import com.pv.pvtrades.bean.LinkBean;
import com.pv.pvtrades.bean.MessageBean;
import com.pv.pvtrades.bean.MessageBeanData;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.chat.ChatActivity;
import com.pv.pvtrades.dialog.GongPingUtils;
import com.pv.pvtrades.dialog.ImgDialog;
import com.pv.pvtrades.events.BlackidsEvent;
import com.pv.pvtrades.events.Login;
import com.pv.pvtrades.helper.ConversationLayoutHelper;
import com.pv.pvtrades.interfaces.OnChatMenuClickListener;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.presenter.OpenPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.websocket.MainReceiver;
import com.pv.pvtrades.websocket.entity.FlagMsg;
import com.pv.pvtrades.websocket.entity.MessageInfo;
import com.pv.pvtrades.websocket.entity.MsgGet;
import com.pv.pvtrades.websocket.fragment.ChatEmotionFragment;
import com.pv.pvtrades.websocket.fragment.ChatFunctionFragment;
import com.pv.pvtrades.websocket.fragment.CommonFragmentPagerAdapter;
import com.pv.pvtrades.websocket.view.EmotionInputDetector;
import com.pv.pvtrades.websocket.view.NoScrollViewPager;
import com.pv.pvtrades.websocket.view.StateButton;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The hooks provideContentViewId, provideTitle and createPresenter return 0 or null; the whole
 * view is built in onCreateView.
 */
public class MessageFragment extends ToolBarFragment {

    /**
     * Extras for MyFansActivity; the same bundle is reused and cleared before each use.
     */
    private Bundle mBundle;

    /**
     * The fields from chatList to message_link_img are filled by MessageFragment$$ViewBinder from
     * fragment_message and set back to null in onDestroyView; they must stay non-private so that
     * binder can assign them.
     */
    RecyclerView chatList;
    ImageView emotionVoice;
    EditText editText;
    TextView voiceText;
    ImageView emotionButton;
    ImageView emotionAdd;
    StateButton emotionSend;
    RelativeLayout emotionLayout;
    NoScrollViewPager viewpager;
    TextView top_msg_tv;
    LinearLayout msg_layout;
    TextView mute_tv;
    ImageView message_kefu_main;
    LinearLayout message_kefu_layout;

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
    ImageView message_link_img;


    /**
     * Ties the input row (text, voice, emotion and add buttons) to the emotion pager and the feed;
     * built once in initWidget.
     */
    private EmotionInputDetector mDetector;
    /**
     * Pages of viewpager in order: index 0 is chatEmotionFragment, index 1 is
     * chatFunctionFragment.
     */
    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment chatEmotionFragment;
    private ChatFunctionFragment chatFunctionFragment;
    private CommonFragmentPagerAdapter adapter;
    private ChatAdapterNew chatAdapterNew;
    private LinearLayoutManager layoutManager;
    /**
     * Rows shown by chatAdapterNew, oldest first. The adapter holds this same list, so it must be
     * changed in place, never reassigned, and each change must be followed by a notify call.
     */
    private List<MessageInfo> messageInfos;
    @Override
    protected int provideContentViewId() {
        return 0;
    }

    /**
     * Receives chat broadcasts; registered in registerMessageReceiver and unregistered in
     * onDestroyView.
     */
    private MainReceiver mainReceiver;

    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * The conversation list is found by id in initView rather than through the binder.
     */
    private ConversationLayout mConversationLayout;
    private PopDialogAdapter mConversationPopAdapter;
    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;
    private View mBaseView;
    /**
     * Actions for a long-pressed conversation, filled in place by initPopMenuAction and given to
     * each new popup adapter. showItemPopMenu rewrites their names, so the labels carry over from
     * one popup to the next.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    /**
     * True while top_msg_tv is limited to one ellipsized line. Every path that changes the line
     * limit also updates this flag, so the next tap on the bar toggles correctly.
     */
    private boolean isOneLine = true;
    private ImgDialog imgDialog;

    /**
     * Sender ids whose incoming broadcast messages are dropped; created in onCreateView and
     * refilled in place by getBlackids.
     */
    private List<String> blackidsList = null;

    /**
     * Contact data from getKeFuInfo. It stays null until a response with code 200 carries data,
     * and onViewClicked will not open the contact panel while it is null.
     */
    private KeFuInfoBean.KeFuInfoData keFuInfoData = null;

    /**
     * Order matters here. initView needs mBaseView for findViewById. imgDialog must exist before
     * initWidget hands it to ChatAdapterNew. initWidget must create messageInfos and
     * chatAdapterNew before loadData's callback fills them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBaseView = inflater.inflate(R.layout.fragment_message, container, false);
        initView();
        // Binding after initView works because initView reads no bound field; every later step
        // relies on the bound fields.
        ButterKnife.bind(this, mBaseView);

        imgDialog = new ImgDialog(getActivity());
        // Registers the three MessageEventBus handlers. EventBus rejects a second registration of
        // the same object, so this must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        registerMessageReceiver();
        initWidget();
        loadData();
        getTopMsg();
        getMuteStatus();
        // Starts the ticker in mRunnable, which reposts itself every jiange ms until onDestroyView
        // removes it.
        mHandler.postDelayed(mRunnable, jiange);


        // The pinned bar starts collapsed, matching isOneLine.
        isOneLine = true;
        top_msg_tv.setMaxLines(1);
        top_msg_tv.setEllipsize(TextUtils.TruncateAt.END);

        // An empty listener makes mute_tv clickable, so taps on it are consumed and do nothing.
        mute_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The list must exist before getBlackids runs, because its success handler clears and
        // refills this object.
        blackidsList = new ArrayList<>();
        getBlackids();
        getKeFuInfo();
        return mBaseView;
    }

    /**
     * 历史消息
     */
    private void loadData() {
        // Fetches the feed's history for the current member. On success the feed is emptied first,
        // so a reload replaces rows instead of duplicating them; a null or empty list leaves the
        // feed empty.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        HttpUtils.msglist(new SubscriberRes<MessageBean>(rootView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(MessageBean model) {
                messageInfos.clear();
                chatAdapterNew.notifyDataSetChanged();
                //列表数据填充
                List<MessageBeanData> list = model.list;
                if (list != null) {
                    if (list.size() > 0) {
                        List<MessageInfo> list1 = new ArrayList<MessageInfo>();
                        for (MessageBeanData data : list) {
                            MessageInfo info = new MessageInfo();
                            info.setMsgId(data.id);
                            info.setSendUserId(data.uid);
                            info.setName(data.name);
                            // Rows sent by the current member get type 2, all others type 1, the
                            // same rule the broadcast receiver uses.
                            if (data.uid.equals(BaseApp.getModel().getIds())) {
                                info.setType(2);
                            } else {
                                info.setType(1);
                            }
                            // Type 1 keeps message as text content, type 2 treats message as an
                            // image path; any other type leaves both file type and content unset.
                            switch (data.type) {
                                case 1:
                                    info.setFileType("text");
                                    info.setContent(data.message);
                                    break;
                                case 2:
                                    info.setFileType("image");
                                    info.setFilepath(data.message);
                                    break;
                                default:
                                    break;
                            }
                            // The avatar path goes through GeneralUtil.getImagePath, as it does
                            // for broadcast messages.
                            info.setHeader(GeneralUtil.getImagePath(data.image));
                            list1.add(info);
                        }
                        // Inserted at index 0 so history sits above anything already in the list,
                        // in the order the server returned it.
                        messageInfos.addAll(0, list1);
                        chatAdapterNew.notifyDataSetChanged();
                        // Scrolls to the newest row; list1 was non-empty, so the index is not
                        // negative.
                        chatList.scrollToPosition(chatAdapterNew.getItemCount() - 1);
                    }
                }
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /**
     * Builds the input area and the feed. The emotion pager gets two pages through the activity's
     * fragment manager, EmotionInputDetector then links the edit text and buttons to the pager and
     * to chatList, and finally the adapter and a vertical layout manager are attached.
     */
    private void initWidget() {
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        chatFunctionFragment = new ChatFunctionFragment();
        fragments.add(chatFunctionFragment);
        adapter = new CommonFragmentPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        mDetector = EmotionInputDetector.with(getActivity())
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend)
                .bindToVoiceButton(emotionVoice)
                .bindToVoiceText(voiceText)
                .build();
        // messageInfos is created here, so anything that touches it (loadData, the receiver, the
        // event handlers) must run after initWidget.
        messageInfos = new ArrayList<>();
        chatAdapterNew = new ChatAdapterNew(messageInfos, imgDialog);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapterNew);

        // A long press opens the admin menu only when getChatAdmin() is "20"; for anyone else it
        // does nothing.
        chatAdapterNew.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                if (TextUtils.equals(BaseApp.getModel().getChatAdmin(), "20")) {
                    List<ChatMenu> chatMenus = new ArrayList<>();
                    // The menu entries carry click types "1" to "4", which the listener below
                    // compares against: remove the row, pin it, clear the feed, mute its sender.
                    chatMenus.add(new ChatMenu(R.mipmap.chat_delete, getString(R.string.bind_shanchu), "1"));
                    chatMenus.add(new ChatMenu(R.mipmap.chat_top, getString(R.string.bind_zhiding), "2"));
                    chatMenus.add(new ChatMenu(R.mipmap.chat_clear, getString(R.string.bind_qingkong), "3"));
                    chatMenus.add(new ChatMenu(R.mipmap.chat_mute, getString(R.string.bind_jinyan), "4"));

                    GongPingUtils.showChatMenu(getContext(), view, 2, chatMenus, new OnChatMenuClickListener() {
                        @Override
                        public void onClick(View v, ChatMenu chatMenu, int position1) {
                            // position is the one captured at long-press time; the row is read
                            // again when the menu item is chosen.
                            MessageInfo info = messageInfos.get(position);
                            String msgId = info.getMsgId();
                            Log.d("sefdf", info + "");
                            if ("1".equals(chatMenu.getClickType())) {
                                // Type 1 removes the row locally first and then asks the server to
                                // delete it; the server result is not checked.
                                messageInfos.remove(position);
                                chatAdapterNew.notifyDataSetChanged();
                                deleteMsg(msgId);
                            } else if ("2".equals(chatMenu.getClickType())) {
                                // Type 2 shows the row's text in the collapsed pinned bar at once,
                                // then stores the pin on the server through setTopMsg.
                                isOneLine = true;
                                top_msg_tv.setMaxLines(1);
                                top_msg_tv.setEllipsize(TextUtils.TruncateAt.END);
                                top_msg_tv.setText(info.getContent());
                                setTopMsg(msgId);
                            } else if ("3".equals(chatMenu.getClickType())) {
                                // Type 3 empties the whole feed locally and on the server.
                                messageInfos.clear();
                                chatAdapterNew.notifyDataSetChanged();
                                clearMsg();
                            } else if ("4".equals(chatMenu.getClickType())) {
                                // Type 4 refuses, with a toast, to mute the current member's own
                                // message.
                                if (TextUtils.equals(info.getSendUserId(), BaseApp.getModel().getIds())) {
                                    Toast.makeText(getContext(), getString(R.string.bind_bnjyziji), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // 30 * 60 = 1800 is sent as f_time for the sender of the pressed
                                // row.
                                mute(info.getSendUserId(), 30 * 60);
                            }
                        }
                    });
                }

                // Returning false means this listener does not consume the long press.
                return false;
            }
        });

    }


    /**
     * Sets up the conversation list and its popup menu straight from mBaseView, before ButterKnife
     * runs.
     */
    private void initView() {

        mConversationLayout = mBaseView.findViewById(R.id.conversation_layout);
        // The helper's changes are applied after initDefault has done its setup.
        mConversationLayout.initDefault();
        ConversationLayoutHelper.customizeConversation(mConversationLayout);
        // A tap opens ChatActivity with a ChatInfo typed Group or C2C by isGroup(), carrying the
        // conversation's id and title.
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                ChatInfo chatInfo = new ChatInfo();
                if (messageInfo.isGroup()){
                    chatInfo.setType(TIMConversationType.Group);
                }else{
                    chatInfo.setType(TIMConversationType.C2C);
                }
                chatInfo.setId(messageInfo.getId());
                chatInfo.setChatName(messageInfo.getTitle());
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);

            }
        });

        // A long press shows the pin/delete popup near the pressed row.
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                startPopShow(view, position, messageInfo);

            }
        });

        initPopMenuAction();
        mBundle = new Bundle();
    }

    /**
     * mHandler, jiange (the tick length in ms) and second drive mRunnable.
     */
    private Handler mHandler = new Handler();
    private int jiange = 1000;
    private int second = 0;

    /**
     * Counts ticks, and every 60 * 60 = 3600 ticks (about an hour at jiange = 1000 ms) resets the
     * count and reloads history, but only while fStatus is "20". It reposts itself each tick, so
     * only removeCallbacks in onDestroyView stops it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            second++;
            if (second >= 60 * 60) {
                second = 0;
                if ("20".equals(fStatus)) {
                    loadData();
                }
            }
            mHandler.postDelayed(this, jiange);
        }
    };

    /**
     * Last f_status from getMuteStatus. It is empty until the first response, so the hourly reload
     * is skipped until then.
     */
    private String fStatus = "";

    /**
     * 获取是否禁言
     */
    public void getMuteStatus() {
        // Requests f_status for the current member and sets the input row from it. "20" hides
        // msg_layout and disables editText. "10" shows and enables them and broadcasts to the
        // service. Any other value, or an exception while applying it, hides and disables. mute_tv
        // is hidden in every case.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        Log.e("123123", map.toString());
        HttpUtils.getMuteStatus(new SubscriberRes<Map<String, String>>(rootView) {
            @Override
            public void onSuccess(Map<String, String> model) {
                try {
                    String f_status = model.get("f_status");
                    fStatus = f_status;
                    if (TextUtils.equals(f_status, "20")) {
                        msg_layout.setVisibility(View.GONE);
                        mute_tv.setVisibility(View.GONE);
                        editText.setEnabled(false);
                    } else {
                        if (TextUtils.equals(f_status, "10")) {
                            msg_layout.setVisibility(View.VISIBLE);
                            mute_tv.setVisibility(View.GONE);
                            editText.setEnabled(true);

                            // Broadcast with action "com.zyd.receiver.service" and extra "data"
                            // holding FlagMsg with flag = 1 as JSON; it is sent only in the "10"
                            // branch.
                            Intent broadcastIntent = new Intent();
                            broadcastIntent.setAction("com.zyd.receiver.service");
                            FlagMsg flagMsg = new FlagMsg();
                            flagMsg.flag = 1;
                            broadcastIntent.putExtra("data", JSON.toJSONString(flagMsg));
                            getActivity().sendBroadcast(broadcastIntent);
                        } else {
                            msg_layout.setVisibility(View.GONE);
                            mute_tv.setVisibility(View.GONE);
                            editText.setEnabled(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg_layout.setVisibility(View.GONE);
                    mute_tv.setVisibility(View.GONE);
                    editText.setEnabled(false);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /**
     * Posts memberId and f_time to the mute endpoint; neither success nor failure is shown to the
     * user.
     */
    public void mute(String memberId, int time) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("f_time", time);
        HttpUtils.mute(new SubscriberRes<Map<String, Object>>(rootView) {
            @Override
            public void onSuccess(Map<String, Object> model) {

            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /**
     * Server-side delete for one message id, called after the row was already removed locally; the
     * response is ignored, so the local list is not restored if the call fails.
     */
    private void deleteMsg(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("memberId", BaseApp.getModel().getIds());
        HttpUtils.deleteMsg(new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object model) {

            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /**
     * Sends memberId as a multipart form directly through OkHttp rather than HttpUtils. The loop
     * skips File values, of which this map has none, and adds every other value as a text part via
     * toString.
     */
    private void clearMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        //表单类型
        builder.setType(MultipartBody.FORM);

        for (String key : map.keySet()) {
            Object object = map.get(key);
            if (!(object instanceof File)) {
                builder.addFormDataPart(key, object.toString());
            }
        }

        MultipartBody requestBody = builder.build();
        Request.Builder builder1 = new Request.Builder();
        Request request = builder1.url(BaseApp.getModel().getBaseUrl() + "api.php/user/delallMsg").post(requestBody).build();
        // A fresh client is derived for each call, and OpenPresenter.printHttpLog adds its logging
        // to the builder before build.
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder okHttpBuilder = okHttpClient.newBuilder();
        OpenPresenter.printHttpLog(okHttpBuilder);
        OkHttpClient okHttpClient1 = okHttpBuilder.build();
        Call call = okHttpClient1.newCall(request);
        // enqueue runs the call off the main thread; failures are dropped.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the body releases the connection; the response content is never read.
                response.body().close();
            }
        });

    }

    /**
     * Uses the same request pattern as clearMsg, posting the message id and memberId to the pin
     * endpoint.
     */
    private void setTopMsg(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("memberId", BaseApp.getModel().getIds());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        //表单类型
        builder.setType(MultipartBody.FORM);

        for (String key : map.keySet()) {
            Object object = map.get(key);
            if (!(object instanceof File)) {
                builder.addFormDataPart(key, object.toString());
            }
        }

        MultipartBody requestBody = builder.build();
        Request.Builder builder1 = new Request.Builder();
        Request request = builder1.url(BaseApp.getModel().getBaseUrl() + "api.php/user/topMsg").post(requestBody).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder okHttpBuilder = okHttpClient.newBuilder();
        OpenPresenter.printHttpLog(okHttpBuilder);
        OkHttpClient okHttpClient1 = okHttpBuilder.build();
        Call call = okHttpClient1.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                response.body().close();
            }
        });

    }

    /**
     * Loads the pinned message into top_msg_tv, collapsing the bar first. A missing or empty
     * message shows empty text, and a non-String value makes the cast throw, which also ends in
     * empty text.
     */
    private void getTopMsg() {
        HttpUtils.getTopMsg(new SubscriberRes<Map<String, Object>>(rootView) {
            @Override
            public void onSuccess(Map<String, Object> model) {
                isOneLine = true;
                top_msg_tv.setMaxLines(1);
                top_msg_tv.setEllipsize(TextUtils.TruncateAt.END);
                try {
                    String message = (String) model.get("message");
                   if (!TextUtils.isEmpty(message)){
                       top_msg_tv.setText(message);
                   }else{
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

    /**
     * Refreshes the conversation list and re-checks the link image every time the fragment
     * resumes, not only on creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        mConversationLayout.onRefresh();

        getlivelink();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Undoes each registration from onCreateView so a recreated view does not register twice.
     * Bound fields are nulled, EventBus and the receiver are unregistered, and the ticker is
     * stopped. unregisterReceiver needs the same mainReceiver object that registerMessageReceiver
     * registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(mRunnable);
        getActivity().unregisterReceiver(mainReceiver);
    }

    /**
     * The single click entry for every view the binder wires up, dispatched by view id; ids
     * without a case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                startActivity(ComActivity.class);
                break;

            case R.id.ll_contact:
                startActivity(ContactActivity.class);
                break;

            case R.id.ll_fans:
                // The bundle is cleared before memberId is added, so nothing from an earlier
                // launch is passed along.
                mBundle.clear();
                mBundle.putString("memberId", BaseApp.getModel().getIds());
                startActivity(MyFansActivity.class, mBundle);
                break;

            case R.id.ll_talent:
                startActivity(TalentActivity.class);
                break;

            case R.id.ll_zan:
                startActivity(ZanActivity.class);
                break;

            case R.id.message_kefu_main:
                // Toggles the contact panel. It opens only once keFuInfoData has arrived, but it
                // can always be closed.
                if (message_kefu_layout.getVisibility() == View.GONE) {
                    if (keFuInfoData == null) {
                        return;
                    }
                    message_kefu_layout.setVisibility(View.VISIBLE);
                } else {
                    message_kefu_layout.setVisibility(View.GONE);
                }
                break;
            // img1 to img3 of a group open entries 0 to 2 of that group's data list; for example,
            // message_kefu_zalo_img2 opens keFuInfoData.zalo.data.get(1). getKeFuInfo makes slot i
            // visible when the list has more than i entries.
            case R.id.message_kefu_zalo_img1:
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
            case R.id.message_xinshoubikan:
                //新手必看
                startActivity(new Intent(getActivity(), XSBKActivity.class));
                break;

            // linkUrl holds the last non-empty link stored by getlivelink.
            case R.id.message_link_img:
                //图片链接
                intentWebView2Activity(linkUrl);
                break;

            // Tapping the pinned bar flips between one ellipsized line and unlimited lines,
            // keeping isOneLine in step.
            case R.id.top_msg_tv:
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
        }
    }

    /**
     * Hides the contact panel, then starts an ACTION_VIEW intent for the parsed url and lets the
     * system choose the handler.
     */
    private void intentWebView2Activity(String url) {
        message_kefu_layout.setVisibility(View.GONE);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }


    /**
     * Builds the two conversation popup actions and copies them into mConversationPopActions. The
     * first is pin (name chat_zdliaotian, calls setConversationTop) and the second is delete
     * (calls deleteConversation). Each action casts the data it receives to ConversationInfo.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getString(R.string.chat_zdliaotian));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        conversationPopActions.add(action);

        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName(getString(R.string.bind_shanchu));
        conversationPopActions.add(action);


        // clear then addAll refills the existing list object instead of replacing the field.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);

    }


    /**
     * Builds and shows a new popup for one conversation at (x, y) relative to mBaseView, capturing
     * index and conversationInfo for the click handler. Nothing is shown when there are no
     * actions.
     */
    private void showItemPopMenu(final int index, final ConversationInfo conversationInfo, float x, float y) {
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View popView = layoutInflater.inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the row in the popup list, which matches the action's index because the
                // adapter is given mConversationPopActions itself.
                PopMenuAction action = mConversationPopActions.get(i);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // Relabels the pin action for this conversation: a pinned one shows chat_qxzhiding, an
        // unpinned one chat_zdliaotian. Matching by current name works because the label left by
        // the previous popup stays on the shared action object.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getString(R.string.chat_zdliaotian))) {
                    action.setActionName(getString(R.string.chat_qxzhiding));
                }
            } else {
                if (action.getActionName().equals(getString(R.string.chat_qxzhiding))) {
                    action.setActionName(getString(R.string.chat_zdliaotian));
                }
            }
        }
        // A new adapter is made for each popup, but it shares the same action list.
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // The (int) casts truncate the float coordinates.
        mConversationPopWindow = PopWindowUtil.popupWindow(popView, mBaseView, (int) x, (int) y);
        // Dismisses the popup after 10000 ms (10 s) if it is still open; calling dismiss on a
        // PopupWindow that is no longer showing does nothing.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10000);
    }


    /**
     * Anchors the popup at the row's left edge and vertical middle: a row at y = 300 with height
     * 120 gives y = 300 + 60 = 360. Integer division halves the height, so a height of 121 also
     * adds 60.
     */
    public void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }


    //初始化广播
    private void registerMessageReceiver() {
        // Listens for action "com.zyd.receiver.main" with priority 1000 and turns each JSON
        // payload into a feed row.
        mainReceiver = new MainReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.zyd.receiver.main");
        // Only this app's socket service may post chat messages here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mainReceiver, filter);
        }
        // For each payload: parse it into MsgGet and build a MessageInfo the way loadData does
        // (type 2 for own, 1 for others; text or image by msgGet.type). Then drop the row if its
        // sender is in blackidsList, or else append it, notify and scroll to the bottom.
        mainReceiver.setOnMsgListener(new MainReceiver.OnMsgListener() {
            @Override
            public void onMsgListener(String s) {
                OkLogger.i("-------------------MessageFragment接收到：" + s);
                try {
                    MsgGet msgGet = JSON.parseObject(s, MsgGet.class);
                    //声明消息实体类
                    MessageInfo info = new MessageInfo();
                    info.setSendUserId(msgGet.uid);
                    info.setMsgId(msgGet.id);
                    info.setName(msgGet.nickName);
                    /**
                     * 1代表接收的消息，2代表发送的消息
                     */
                    if (msgGet.uid.equals(BaseApp.getModel().getIds())) {
                        info.setType(2);
                    } else {
                        info.setType(1);
                    }
                    /**
                     * 消息类型，1文本，2 = 图片
                     */
                    switch (msgGet.type) {
                        case 1:
                            info.setFileType("text");
                            info.setContent(msgGet.message);
                            break;
                        case 2:
                            info.setFileType("image");
                            info.setFilepath(msgGet.message);
                            break;
                    }
                    // The avatar comes from image_head here, passed through
                    // GeneralUtil.getImagePath.
                    info.setHeader(GeneralUtil.getImagePath(msgGet.image_head));
                    // Checked after the row is built; a listed sender's message is discarded
                    // without touching the feed.
                    if (blackidsList.contains(info.getSendUserId())) {
                        return;
                    }
                    // notifyItemInserted at the last index redraws only the new row.
                    messageInfos.add(info);
                    chatAdapterNew.notifyItemInserted(messageInfos.size() - 1);
                    chatList.scrollToPosition(chatAdapterNew.getItemCount() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * After a Login event, history and mute status are fetched again, since both requests use
     * BaseApp.getModel().getIds().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(Login event) {
        loadData();
        getMuteStatus();
    }


    /**
     * Handles a MessageInfo posted on EventBus as the member's own outgoing row. It is marked type
     * 2 with send state 3 and appended, and 2000 ms later its send state becomes 5 and the list
     * redraws. At 3000 ms from the start, a fixed text row of type 1 is appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(final MessageInfo messageInfo) {
        messageInfo.setHeader("http://avatar-cdn.example/11111.png");
        messageInfo.setType(2);
        messageInfo.setSendState(3);
        messageInfos.add(messageInfo);
        chatAdapterNew.notifyItemInserted(messageInfos.size() - 1);
        chatList.scrollToPosition(chatAdapterNew.getItemCount() - 1);
        // new Handler() uses the main looper here because ThreadMode.MAIN delivers this method on
        // the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                messageInfo.setSendState(5);
                chatAdapterNew.notifyDataSetChanged();
            }
        }, 2000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MessageInfo info = new MessageInfo();
                info.setContent("这是模拟消息回复");
                info.setType(1);
                info.setFileType("text");
                info.setHeader("http://avatar-cdn.example/11111.png");
                messageInfos.add(info);
                chatAdapterNew.notifyItemInserted(messageInfos.size() - 1);
                chatList.scrollToPosition(chatAdapterNew.getItemCount() - 1);
            }
        }, 3000);
    }

    /**
     * Always refreshes blackidsList, then adjusts the feed by laHeiType: 1 removes every row from
     * event.userId, while 2 and every other value clear the feed and reload history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlackidsEvent event) {
        getBlackids();

        if (event.laHeiType == 1) {
            if (messageInfos == null) {
                return;
            }
            if (messageInfos.size() > 0) {
                // Example with rows [A, B, A] and userId A: i = 0 removes A, giving [B, A]; i--
                // then i++ bring i back to 0 for B; i = 1 removes A, giving [B].
                for (int i = 0; i < messageInfos.size(); i++) {
                    MessageInfo info = messageInfos.get(i);
                    if (TextUtils.equals(info.getSendUserId(), event.userId)) {
                        messageInfos.remove(info);
                        // stay on this index, the next item has moved into it
                        i--;
                        chatAdapterNew.notifyDataSetChanged();
                    }
                }
            }
            return;
        }
        if (event.laHeiType == 2) {
            messageInfos.clear();
            chatAdapterNew.notifyDataSetChanged();
            loadData();
            return;
        }
        messageInfos.clear();
        chatAdapterNew.notifyDataSetChanged();
        loadData();
    }

    /**
     * Posts memberId with OkGo. When the parsed code is 200, it replaces blackidsList's contents
     * with bean.data.ids; other codes keep the old list, and errors are only logged.
     */
    private void getBlackids() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("memberId", BaseApp.getModel().getIds());
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/user/blackids")
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        OkLogger.e("-----------------获取黑名单列表：" + response.body());
                        BlackidsBean bean = JsonUtils.GsonToBean(response.body(), BlackidsBean.class);
                        if (bean.code == 200) {
                            // The list is changed in place, so the receiver's contains check sees
                            // the new ids.
                            blackidsList.clear();
                            blackidsList.addAll(bean.data.ids);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LogUtils.e(response.body() + "2131821475");
                    }
                });
    }


    /**
     * Kept when a later getlivelink response hides the image, but only reachable by clicking while
     * the image is visible.
     */
    private String linkUrl = "";

    /**
     * 获取客服联系方式
     */
    private void getKeFuInfo() {
        // Fetches the contact groups (the zalo, whatsapp, telegram and line fields).
        // message_kefu_main is shown only when the response code is 200, data is non-null and at
        // least one group has a non-empty data list. The request is tagged with this fragment so
        // onDestroy cancels it.
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/message/getKflist")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        OkLogger.e("----------------------" + response.body());
                        KeFuInfoBean bean = JSON.parseObject(response.body(), KeFuInfoBean.class);
                        // Hidden first, so every early return below leaves the button hidden.
                        message_kefu_main.setVisibility(View.GONE);
                        if (bean.code == 200) {
                            keFuInfoData = bean.data;
                            if (keFuInfoData == null) {
                                return;
                            }
                            if ((keFuInfoData.zalo == null || keFuInfoData.zalo.data == null || keFuInfoData.zalo.data.size() == 0)
                                    && (keFuInfoData.whatsapp == null || keFuInfoData.whatsapp.data == null || keFuInfoData.whatsapp.data.size() == 0)
                                    && (keFuInfoData.telegram == null || keFuInfoData.telegram.data == null || keFuInfoData.telegram.data.size() == 0)
                                    && (keFuInfoData.line == null || keFuInfoData.line.data == null || keFuInfoData.line.data.size() == 0)
                            ) {
                                // No group has any entry, so the button stays hidden, though
                                // keFuInfoData is already set.
                                return;
                            }
                            message_kefu_main.setVisibility(View.VISIBLE);

                            // For each group: a null group hides its layout. Otherwise all three
                            // slots load the same group img, the layout is shown, and slot i is
                            // made visible when data has more than i entries; for example, 2
                            // entries make img1 and img2 visible. A group whose data list is null
                            // or empty still shows its layout.
                            if (keFuInfoData.zalo == null) {
                                message_kefu_zalo_layout.setVisibility(View.GONE);
                            } else {
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.zalo.img), message_kefu_zalo_img1, 1);
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.zalo.img), message_kefu_zalo_img2, 1);
                                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(keFuInfoData.zalo.img), message_kefu_zalo_img3, 1);
                                message_kefu_zalo_layout.setVisibility(View.VISIBLE);
                                if (keFuInfoData.zalo.data != null && keFuInfoData.zalo.data.size() > 0) {
                                    if (keFuInfoData.zalo.data.size() > 0) {
                                        message_kefu_zalo_img1.setVisibility(View.VISIBLE);
                                    }
                                    if (keFuInfoData.zalo.data.size() > 1) {
                                        message_kefu_zalo_img2.setVisibility(View.VISIBLE);
                                    }
                                    if (keFuInfoData.zalo.data.size() > 2) {
                                        message_kefu_zalo_img3.setVisibility(View.VISIBLE);
                                    }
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
                                    if (keFuInfoData.whatsapp.data.size() > 0) {
                                        message_kefu_whatsapp_img1.setVisibility(View.VISIBLE);
                                    }
                                    if (keFuInfoData.whatsapp.data.size() > 1) {
                                        message_kefu_whatsapp_img2.setVisibility(View.VISIBLE);
                                    }
                                    if (keFuInfoData.whatsapp.data.size() > 2) {
                                        message_kefu_whatsapp_img3.setVisibility(View.VISIBLE);
                                    }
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
                                    if (keFuInfoData.telegram.data.size() > 0) {
                                        message_kefu_telegram_img1.setVisibility(View.VISIBLE);
                                    }
                                    if (keFuInfoData.telegram.data.size() > 1) {
                                        message_kefu_telegram_img2.setVisibility(View.VISIBLE);
                                    }
                                    if (keFuInfoData.telegram.data.size() > 2) {
                                        message_kefu_telegram_img3.setVisibility(View.VISIBLE);
                                    }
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
                                    if (keFuInfoData.line.data.size() > 0) {
                                        message_kefu_line_img1.setVisibility(View.VISIBLE);
                                    }
                                    if (keFuInfoData.line.data.size() > 1) {
                                        message_kefu_line_img2.setVisibility(View.VISIBLE);
                                    }
                                    if (keFuInfoData.line.data.size() > 2) {
                                        message_kefu_line_img3.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        } else {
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
     * Cancels pending OkGo requests tagged with this fragment, namely getKeFuInfo and getlivelink.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Sends memberId and the device's ANDROID_ID, read through Settings.System, as one value
     * encrypted by GeneralUtil.encryptParams under the key "parameter"; the MyBean result is not
     * used.
     */
    private void getMy() {
        HashMap params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        String android_id = Settings.System.getString(getActivity().getContentResolver(), Settings.System.ANDROID_ID);
        OkLogger.e("---------------------------手机唯一标识：" + android_id);
        params.put("imei", android_id);
        String parameter = GeneralUtil.encryptParams(params);
        Map<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        HttpUtils.my(new SubscriberRes<MyBean>(rootView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(MyBean model) {

            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }


    /**
     * GETs the live link. Code 200 with non-empty data stores it in linkUrl and shows
     * message_link_img; any other code, empty data, a parse exception or a request error hides the
     * image.
     */
    private void getlivelink() {
        OkGo.<String>get(BaseApp.getModel().getBaseUrl() + "api.php/coin/getlivelink")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                        try {
                            LinkBean bean = JSON.parseObject(response.body(), LinkBean.class);
                            if (bean.code == 200) {
                                if (!TextUtils.isEmpty(bean.data)) {
                                    linkUrl = bean.data;
                                    message_link_img.setVisibility(View.VISIBLE);
                                } else {
                                    message_link_img.setVisibility(View.GONE);
                                }
                            } else {
                                message_link_img.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            message_link_img.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        message_link_img.setVisibility(View.GONE);
                    }
                });

    }
}
