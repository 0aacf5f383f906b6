/*
 * Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Easemob chat UI source module. It is served
 * by no registry (the Maven ease-im-kit has a different API), and it sits on the Easemob SDK, which
 * has its own stand-in here; this one shows the in-process conversations of that stand-in.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

/**
 * Chat screen for the conversation named by the arguments "userId" (a user or room id) and
 * "chatType" (3 is a chat room): a title bar, the message list and a text input with a send
 * button. Messages go through {@link EMClient#chatManager()}, so all screens of this process on
 * the same id see each other's messages.
 */
public class EaseChatFragment extends Fragment {

    private static final int CHAT_TYPE_CHAT_ROOM = 3;

    protected EaseTitleBar titleBar;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String toChatUsername;
    private int chatType;
    private ListView messageList;
    private EditText inputText;
    private Button sendButton;
    private ArrayAdapter<String> messageAdapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (TextUtils.equals(message.getTo(), toChatUsername)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshMessages();
                        }
                    });
                    return;
                }
            }
        }
    };

    /**
     * This stub builds a plain title bar, message list and text box with a Send button in code;
     * EaseUI inflates its own layout with a fuller input menu.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageList = new ListView(getContext());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(getContext());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputText = new EditText(getContext());
        inputBar.addView(inputText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(getContext());
        sendButton.setText("Send");
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            toChatUsername = args.getString("userId");
            chatType = args.getInt("chatType", 1);
        }
        initView();
        // A chat room is not joined here, unlike EaseUI, which joins the room before showing a
        // chat-room conversation.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshMessages();
    }

    /**
     * Sets up the title, the message list and the send button. Subclasses may adjust the views
     * after calling through.
     */
    protected void initView() {
        String title = toChatUsername;
        if (chatType == CHAT_TYPE_CHAT_ROOM) {
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(toChatUsername);
            if (room != null) {
                title = room.getName();
            }
        }
        titleBar.setTitle(title);
        messageAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        messageList.setAdapter(messageAdapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage();
            }
        });
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    private void sendTextMessage() {
        String text = inputText.getText().toString().trim();
        if (text.isEmpty() || toChatUsername == null) {
            return;
        }
        inputText.setText("");
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, final String error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private void refreshMessages() {
        if (getView() == null || toChatUsername == null) {
            return;
        }
        messageAdapter.clear();
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages()) {
            // Each row is a plain "sender: text" string, unlike EaseUI's chat rows with avatars
            // and bubbles.
            messageAdapter.add(message.getFrom() + ": " + message.getText());
        }
        if (messageAdapter.getCount() > 0) {
            messageList.setSelection(messageAdapter.getCount() - 1);
        }
    }

    /**
     * Hooks a screen can supply to customise the chat.
     */
    public interface EaseChatFragmentHelper {
        /**
         * Nothing in this stub takes or calls these hooks, unlike EaseUI, whose fragment calls the
         * helper it is given on the matching events.
         */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
