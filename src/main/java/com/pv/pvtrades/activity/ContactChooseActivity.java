/*
 * Lets the user pick a contact and sends them a video as a custom one-to-one IM message. Setup
 * asks for contacts and reads "type" and "video" from the extras: type 1 carries a
 * VideoListBean.VideoList, type 2 an AttListBean.AttList. model fills the friend list and the
 * ContactListView the same way the contacts screen does, but a tap in either opens a confirm
 * dialog. Confirming writes the video's id, title, image and owner id to JSON, wraps it in a
 * TIMCustomElem and sends it to the chosen member. A toast reports success or failure.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.FriendAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.AttListBean;
import com.pv.pvtrades.bean.ContactBean;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.helper.ChatLayoutHelper;
import com.pv.pvtrades.presenter.ContactPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.base.EntityView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ContactChooseActivity extends ToolBarColorActivity<ContactPresenter> implements EntityView<ContactBean> {
    RecyclerView mRecycleView;
    ContactListView mContactListview;

    private List<ContactItemBean> mData = new ArrayList<>();
    private FriendAdapter mAdapter;

    /**
     * Chooses which video field is read: 1 means mVideo, and any other value means mVideo2. Only
     * types 1 and 2 store a video.
     */
    private int mType;
    private VideoListBean.VideoList mVideo;
    private AttListBean.AttList mVideo2;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contactlist;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.adds_xzyglianxiren);
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);

        // The request is sent before the extras are read; the contacts arrive later in model,
        // which does not use the video fields.
        presenter.contact(rootView);

        Bundle bundle = getIntent().getExtras();
        mType = bundle.getInt("type");

        // For any type other than 1 or 2, both video fields stay null, yet the dialog and the send
        // code still read mVideo2.
        if (mType == 1) {
            mVideo = (VideoListBean.VideoList) bundle.getSerializable("video");
        } else if (mType == 2) {
            mVideo2 = (AttListBean.AttList) bundle.getSerializable("video");
        }
    }

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter();
    }

    @Override
    public void model(ContactBean result) {
        //通讯录列表
        mAdapter = new FriendAdapter(getContext(), result.friends);
        // The adapter is set directly, then bound, and then given the activity_empty layout to
        // show when the friends list is empty.
        mRecycleView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setEmptyView(R.layout.activity_empty);
        mData.clear();
        // Focus entries are converted the same way as on the contacts screen; mData is cleared
        // first so reloads don't duplicate them.
        for (ContactBean.Focus bean : result.focus) {
            ContactItemBean contact = new ContactItemBean();
            contact.setId(bean.memberId);
            contact.setNickname(bean.nickName);
            contact.setImage_head(GeneralUtil.getImagePath(bean.image_head));
            mData.add(contact);
        }
        mContactListview.loadFriendListData(mData);

        mContactListview.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                showMsgConfirm(contact.getImage_head(), contact.getNickname(), contact.getId());
            }
        });

        // Here a tap anywhere on a friend row counts, not taps on child views.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContactBean.Friend item = (ContactBean.Friend) adapter.getData().get(position);
                // The friend's raw image path is resolved here, so showMsgConfirm gets a resolved
                // path from both lists.
                showMsgConfirm(GeneralUtil.getImagePath(item.image_head), item.nickName, item.memberId);
            }
        });
    }

    /**
     * Shows a centred confirm dialog for the chosen member. Touching outside it, pressing back or
     * tapping cancel closes it without sending; tapping affirm sends the video.
     */
    private void showMsgConfirm(final String image_head, final String nickName, final String memberId) {
        AnyLayer.with(ContactChooseActivity.this)
                .contentView(R.layout.pop_msg_confirm)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer henLayer) {
                        // The dialog's views are looked up and filled each time it is shown, with
                        // the member's avatar, name and the video cover.
                        TextView tvNickName = henLayer.getView(R.id.tv_nickname);
                        ImageView ivHeadPic = henLayer.getView(R.id.iv_headPic);
                        ImageView ivCover = henLayer.getView(R.id.riv_cover);

                        GlideLoad.getInstance().glideLoad(getApplicationContext(), image_head, ivHeadPic, 2);
                        // The type picks the video source, so the cover comes from whichever bean
                        // was passed in.
                        GlideLoad.getInstance().glideLoad(getApplicationContext(), GeneralUtil.getImagePath(mType == 1 ? mVideo.video_img : mVideo2.video_img), ivCover, 1);
                        tvNickName.setText(nickName);

                    }

                    @Override
                    public void onShown(AnyLayer layer) {

                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View view) {
                        layer.dismiss();
                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View view) {
                        // The dialog is closed before the message is built, so it closes even if
                        // adding the element fails.
                        layer.dismiss();
                        MessageInfo msg = new MessageInfo();
                        ChatLayoutHelper.VideoMessageData data = new ChatLayoutHelper.VideoMessageData();
                        // Each field is taken from mVideo for type 1 and from mVideo2 otherwise;
                        // Gson then writes this data object as the JSON payload.
                        data.setVideoId(mType == 1 ? mVideo.videoId : mVideo2.videoId);
                        data.setContent(mType == 1 ? mVideo.video_title : mVideo2.video_title);
                        data.setVideo_img(mType == 1 ? mVideo.video_img : mVideo2.video_img);
                        data.setMemberId(mType == 1 ? mVideo.memberId : mVideo2.memberId);
                        String clickUrl = new Gson().toJson(data);
                        TIMMessage timMessage = new TIMMessage();
                        TIMCustomElem elem = new TIMCustomElem();
                        // The JSON is stored as bytes in the platform's default charset, which is
                        // UTF-8 on Android.
                        elem.setData(clickUrl.getBytes());
                        // A non-zero return from addElement means the element was not added; the
                        // code logs this and stops without sending or showing a toast.
                        if (timMessage.addElement(elem) != 0) {
                            Log.d("msg", "addElement failed");
                            return;
                        }
                        msg.setTIMMessage(timMessage);
                        msg.setImgHeight(240);
                        msg.setImgWidth(180);
                        msg.setExtra("[" + getString(R.string.shopping_shiping) + "]");
                        msg.setMsgType(144);

                        // Gets the one-to-one conversation with the chosen member.
                        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, memberId);

                        // Only the wrapped TIMMessage is sent. The callback shows a failure toast
                        // on error and a success toast otherwise.
                        conversation.sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int code, String desc) {
                                toast(getString(R.string.other_qqshibai));
                            }

                            @Override
                            public void onSuccess(TIMMessage timMessage) {
                                toast(getString(R.string.voide_fxchenggong));
                            }
                        });
                    }
                })
                .show();
    }
}
