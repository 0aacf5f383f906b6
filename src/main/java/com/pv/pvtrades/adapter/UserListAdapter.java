/*
 * Serves a ListView from the member list it holds. Counts, items and ids come straight from that
 * list, and getView fills a recycled or newly inflated row with the member's nickname and avatar.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.UserListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

/**
 * Rows of the @-mention picker: each member's avatar (a round view) and nickname. It shows the list it was
 * given, so changes to that list show after notifyDataSetChanged.
 */
public class UserListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Held by reference, so getCount and getView always read the list's current contents.
     */
    private final List<UserListBean.ListBean> mList;

    public UserListAdapter(Context context, List<UserListBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the member type, so callers can read the member without a cast.
     */
    @Override
    public UserListBean.ListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled; the nickname and avatar are set on every
        // call, so a reused row shows nothing of its previous member.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_list, parent, false);
        }
        UserListBean.ListBean item = mList.get(position);
        ImageView head = (ImageView) convertView.findViewById(R.id.iv_headPic);
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        name.setText(item.nickName);
        // image_head is turned into a full URL by GeneralUtil.getImagePath before it is loaded.
        GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(item.image_head), head, 2);
        return convertView;
    }
}
