package com.pv.pvtrades.websocket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.websocket.entity.MessageInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * "+" page of the group-chat input panel. "Photo" lets the user pick a picture, which is posted on
 * EventBus as an image MessageInfo for the chat to show. The socket carries only picture
 * addresses, and there is no upload call for chat pictures, so the picture is not sent to others.
 */
public class ChatFunctionFragment extends Fragment {

    private static final int REQUEST_PICK_IMAGE = 301;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView photo = new TextView(inflater.getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        photo.setPadding(padding, padding, padding, padding);
        photo.setGravity(Gravity.CENTER);
        photo.setText(R.string.e_chat_function_photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
            }
        });
        return photo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri picture = data.getData();
        if (picture == null) {
            return;
        }
        MessageInfo info = new MessageInfo();
        info.setFileType("image");
        info.setFilepath(picture.toString());
        info.setSendUserId(BaseApp.getModel().getIds());
        info.setName(BaseApp.getModel().getUsername());
        EventBus.getDefault().post(info);
    }
}
