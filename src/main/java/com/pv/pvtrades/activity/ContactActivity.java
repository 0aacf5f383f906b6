/*
 * Shows the user's contacts in two lists and opens chats or profiles from them. After setup it
 * asks the presenter for contacts, and model receives the ContactBean. The friends go into a
 * FriendAdapter on the RecyclerView. The focus entries become ContactItemBeans for the
 * ContactListView. Tapping a ContactListView entry, or the chat icon on a friend row, opens
 * ChatActivity with one-to-one ChatInfo. Tapping a friend's head picture opens UserInfoActivity
 * with that member's id.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.FriendAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ContactBean;
import com.pv.pvtrades.chat.ChatActivity;
import com.pv.pvtrades.presenter.ContactPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.EntityView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends ToolBarColorActivity<ContactPresenter> implements EntityView<ContactBean> {

    RecyclerView mRecycleView;
    ContactListView mContactListview;

    /**
     * Kept across model calls and cleared before each refill, so loading again replaces entries
     * instead of adding duplicates.
     */
    private List<ContactItemBean> mData = new ArrayList<>();
    private FriendAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contactlist;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.chat_lianxiren);
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The layout manager is set before the request, so the list is ready for the adapter that
        // model attaches later.
        mRecycleView.setLayoutManager(layoutManager);

        // Asynchronous request; the contacts arrive in model.
        presenter.contact(rootView);
    }

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter();
    }

    @Override
    public void model(ContactBean result) {
        //通讯录列表
        mAdapter = new FriendAdapter(getContext(), result.friends);
        mAdapter.bindToRecyclerView(mRecycleView);
        mData.clear();
        // Each focus entry is mapped to a ContactItemBean, with its head image path resolved
        // through getImagePath.
        for (ContactBean.Focus bean : result.focus) {
            ContactItemBean contact = new ContactItemBean();
            contact.setId(bean.memberId);
            contact.setNickname(bean.nickName);
            contact.setImage_head(GeneralUtil.getImagePath(bean.image_head));
            mData.add(contact);
        }
        mContactListview.loadFriendListData(mData);

        // Set again on every model call, so it replaces the previous listener.
        mContactListview.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                ChatInfo chatInfo = new ChatInfo();
                // C2C marks a one-to-one conversation, keyed by the contact's id.
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(contact.getId());
                chatInfo.setChatName(contact.getNickname());
                Intent intent = new Intent(ContactActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data, which holds the ContactBean.Friend items
                // from result.friends.
                ContactBean.Friend item = (ContactBean.Friend) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_headPic:
                        Bundle bundle = new Bundle();
                        bundle.clear();
                        bundle.putString("memberId", item.memberId);
                        startActivity(UserInfoActivity.class, bundle);
                        break;
                    // The chat icon builds the same one-to-one ChatInfo as a tap on the contact
                    // list, using the friend's memberId and nickName.
                    case R.id.iv_chat:
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        chatInfo.setId(item.memberId);
                        chatInfo.setChatName(item.nickName);
                        Intent intent = new Intent(ContactActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                }
            }
        });
    }
}
