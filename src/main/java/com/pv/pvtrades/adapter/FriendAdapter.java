/*
 * Lists friends with avatar and nickname; taps on the avatar and on the chat icon are passed to
 * the host as child clicks.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ContactBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<ContactBean.Friend, BaseViewHolder> {

    private Context context;

    public FriendAdapter(Context context, List<ContactBean.Friend> data) {
        super(R.layout.item_friendlist, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean.Friend item) {
        helper.addOnClickListener(R.id.iv_headPic);
        helper.addOnClickListener(R.id.iv_chat);

        helper.setText(R.id.tv_name, item.nickName);
        // Loads the avatar with display mode 2, the same mode used for avatars in the feed.
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head),  (ImageView) helper.getView(R.id.iv_headPic), 2);

    }
}
