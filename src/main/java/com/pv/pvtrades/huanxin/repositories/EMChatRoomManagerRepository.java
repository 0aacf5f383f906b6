/*
 * Static helpers over the EMClient singleton. One asks the server for a page of public chat rooms.
 * The other logs in with the user name and password written in the call and reports the outcome in
 * a toast. Both results arrive through SDK callbacks, and the chat room callbacks do nothing with
 * theirs.
 */
package com.pv.pvtrades.huanxin.repositories;

import android.app.Activity;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMPageResult;
import com.lzy.okgo.utils.OkLogger;

public class EMChatRoomManagerRepository extends BaseEMRepository{


    /**
     * 从服务器分页获取聊天室
     */
   public static void getChatRoomList(int page, int pageSize){

       // page and pageSize go straight to the SDK, and the callback receives an EMPageResult of
       // EMChatRoom.
       EMClient.getInstance().chatroomManager().asyncFetchPublicChatRoomsFromServer(page, pageSize, new EMValueCallBack<EMPageResult<EMChatRoom>>() {
           @Override
           public void onSuccess(EMPageResult<EMChatRoom> emPageResult) {

           }

           @Override
           public void onError(int i, String s) {

           }
       });

   }


    public static void login(Activity context) {

        EMClient.getInstance().login("demo_user", "YOUR_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Toasts have to be shown from the UI thread, so the SDK callback posts the work
                // to the activity's UI thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "登录失败：" + error, Toast.LENGTH_SHORT).show();
                        // The error code and message are also logged through OkLogger, besides the
                        // toast.
                        OkLogger.e("-----------------" + code + "-------------" + error);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }
}
