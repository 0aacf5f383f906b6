/*
 * Base for repositories, giving them the chat room manager from the shared HuanXinHelper instance.
 */
package com.pv.pvtrades.huanxin.repositories;

import com.hyphenate.chat.EMChatRoomManager;
import com.pv.pvtrades.huanxin.HuanXinHelper;

public class BaseEMRepository {

   public EMChatRoomManager getChatRoomManager(){
       return HuanXinHelper.getInstance().getChatroomManager();
   }

}
