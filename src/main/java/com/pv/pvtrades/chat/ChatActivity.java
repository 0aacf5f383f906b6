/*
 * Shows and sends the messages of one IM conversation in a RecyclerView. mChatInfo is assigned
 * before super.onCreate, so it is set before any base-class setup runs, and later setup reads it.
 * mMessages is the single list behind the adapter. Local history is put at its front once, while
 * messages from the listener and from successful sends go at its end. Each addition is skipped if
 * an equal message is already there. The IM listener is added in initAllMembersView and removed in
 * onDestroy.
 */
package com.pv.pvtrades.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ChatSettingActivity;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.helper.ChatLayoutHelper;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One chat (extra "chatInfo", a one-to-one or group ChatInfo): the conversation's messages, mine
 * on the right, with text and shared-video cards (a card opens its video), and an input that
 * sends text. New messages of this conversation show as they arrive. In a one-to-one chat the
 * toolbar button opens the chat settings of the peer.
 */
public class ChatActivity extends ToolBarColorActivity {

    /**
     * loadHistory runs once, so at most this many stored messages are loaded, and older ones are
     * never fetched by this screen.
     */
    private static final int HISTORY_COUNT = 50;

    private ChatInfo mChatInfo;
    private TIMConversation mConversation;
    /**
     * Ordered oldest first, and its index is the adapter position, so every change is followed by
     * a notify call.
     */
    private final List<TIMMessage> mMessages = new ArrayList<>();
    private MessageAdapter mAdapter;
    private RecyclerView mMessageList;
    private EditText mInput;

    private final TIMMessageListener mMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            // Only messages whose conversation has the same type and peer id as mChatInfo are
            // shown; the contains check keeps a message that a send or the history already added
            // from appearing twice.
            for (TIMMessage msg : msgs) {
                TIMConversation conversation = msg.getConversation();
                if (conversation != null && conversation.getType() == mChatInfo.getType()
                        && TextUtils.equals(conversation.getPeer(), mChatInfo.getId())
                        && !mMessages.contains(msg)) {
                    showMessage(msg);
                }
            }
            // Returning false leaves the messages for the SDK's other listeners, such as a live
            // room's.
            return false;
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because the setup, the title and the button code all
        // dereference mChatInfo.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mMessageList = (RecyclerView) findViewById(R.id.rv_messages);
        mInput = (EditText) findViewById(R.id.et_input);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        mMessageList.setLayoutManager(layoutManager);
        mAdapter = new MessageAdapter();
        mMessageList.setAdapter(mAdapter);

        findViewById(R.id.bt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        View settings = findViewById(R.id.tv_edit);
        // Only one-to-one chats have a peer whose settings can be opened by memberId, so group
        // chats hide the button.
        if (mChatInfo.getType() == TIMConversationType.C2C) {
            settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("memberId", mChatInfo.getId());
                    startActivity(ChatSettingActivity.class, bundle);
                }
            });
        } else {
            settings.setVisibility(View.GONE);
        }

        // The listener is added before history loads, so messages that arrive meanwhile are
        // appended first and then removed from the history batch.
        mConversation = TIMManager.getInstance().getConversation(mChatInfo.getType(), mChatInfo.getId());
        TIMManager.getInstance().addMessageListener(mMessageListener);
        loadHistory();
    }

    private void loadHistory() {
        // A null last message asks for the newest page.
        mConversation.getLocalMessage(HISTORY_COUNT, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // Newest first as the SDK gives them; the list shows the oldest first.
                List<TIMMessage> history = new ArrayList<>(messages);
                Collections.reverse(history);
                // Drops entries already shown by the listener or a send. For example, 50 loaded
                // with 1 already shown puts 49 in front of it.
                history.removeAll(mMessages);
                mMessages.addAll(0, history);
                mAdapter.notifyDataSetChanged();
                scrollToEnd();
            }
        });
    }

    private void sendText() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        // A nonzero result means the element was not added; returning before clearing keeps the
        // typed text.
        if (message.addElement(elem) != 0) {
            return;
        }
        // Cleared before the send result, so on error the text is gone and only the toast reports
        // it.
        mInput.setText("");
        mConversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // Skipped when the listener has already added this message.
                if (!mMessages.contains(sent)) {
                    showMessage(sent);
                }
            }
        });
    }

    private void showMessage(TIMMessage message) {
        mMessages.add(message);
        mAdapter.notifyItemInserted(mMessages.size() - 1);
        scrollToEnd();
    }

    private void scrollToEnd() {
        // With an empty list the position would be -1.
        if (!mMessages.isEmpty()) {
            mMessageList.scrollToPosition(mMessages.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        TIMManager.getInstance().removeMessageListener(mMessageListener);
        super.onDestroy();
    }

    @Override
    protected String provideTitle() {
        return mChatInfo.getChatName();
    }

    @Override
    protected String provideButton() {
        return getString(R.string.e_chat_settings);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen calls the IM SDK directly and has no presenter.
        return null;
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.bind(mMessages.get(position));
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }

    private static class MessageHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final TextView text;
        final View videoCard;
        final ImageView videoImage;
        final TextView videoContent;

        MessageHolder(View itemView) {
            super(itemView);
            row = (LinearLayout) itemView;
            text = (TextView) itemView.findViewById(R.id.tv_text);
            videoCard = itemView.findViewById(R.id.ll_video);
            videoImage = (ImageView) itemView.findViewById(R.id.iv_video_img);
            videoContent = (TextView) itemView.findViewById(R.id.tv_video_content);
        }

        void bind(TIMMessage message) {
            // Own messages sit at the end (right) and others at the start, as the row is a
            // LinearLayout.
            row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
            final Context context = itemView.getContext();
            // Returns null for messages that are not shared-video cards; a recycled holder must
            // reset both views either way.
            final ChatLayoutHelper.VideoMessageData video = ChatLayoutHelper.parseVideoMessage(message);
            if (video != null) {
                text.setVisibility(View.GONE);
                videoCard.setVisibility(View.VISIBLE);
                videoContent.setText(video.getContent());
                GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(video.getVideo_img()), videoImage, 1);
                // Captures this row's video, so rebinding replaces the listener with the new
                // message's.
                videoCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatLayoutHelper.openVideo(context, video);
                    }
                });
                return;
            }
            videoCard.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            // Only text elements are joined in element order, so a message without one shows an
            // empty bubble.
            StringBuilder content = new StringBuilder();
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                if (elem instanceof TIMTextElem) {
                    content.append(((TIMTextElem) elem).getText());
                }
            }
            text.setText(content);
        }
    }
}
