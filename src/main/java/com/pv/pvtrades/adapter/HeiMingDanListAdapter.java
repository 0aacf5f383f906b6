/*
 * A ListView adapter over a list of ListBean entries, built by recycling rows through the
 * convertView and ViewHolder tag pattern. Each item_heimingdan_list row shows the head image
 * through Glide and the nickname. Taps are forwarded to the OnHeiClickListener given at
 * construction: the tv_yichu button goes to setBtnClick and the whole row to setItemClick, both
 * with the row position. The listener must be non-null, or the first tap throws.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.HeiMingDanListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单列表讯息
 */

public class HeiMingDanListAdapter extends BaseAdapter {
    Context context;
    OnHeiClickListener listener;
    /**
     * The constructor replaces this empty list with the caller's list reference. A caller that
     * edits its list and calls notifyDataSetChanged therefore sees the change, and passing null
     * makes getCount throw.
     */
    private List<HeiMingDanListBean.ListBean> dataSource = new ArrayList<>();

    public HeiMingDanListAdapter(Context context, List<HeiMingDanListBean.ListBean> data,OnHeiClickListener listener) {
        this.dataSource = data;
        this.context = context;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across data changes.
        return position;
    }

   /**
    * Only the position is passed back, and the listener looks up the entry in its own copy of the
    * list.
    */
   public interface OnHeiClickListener {
       void setBtnClick(int pos);
       void setItemClick(int pos);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against the parent with attach false gives the row the parent's layout
            // params without adding it twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_heimingdan_list, parent, false);
            holder = new ViewHolder();
            holder.iv_headPic = (CircleImageView) convertView.findViewById(R.id.iv_headPic);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_yichu = (TextView) convertView.findViewById(R.id.tv_yichu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(GeneralUtil.getImagePath(dataSource.get(position).getImage_head())).into(holder.iv_headPic);
        holder.tv_name.setText(dataSource.get(position).getNickName());
        // Listeners are set again on every bind, not only at inflation. A recycled row must report
        // the position it now shows, and listeners made once would keep the position of the row's
        // first use.
        holder.tv_yichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setBtnClick(position);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setItemClick(position);
            }
        });
        return convertView;
    }

       static class ViewHolder {
           CircleImageView iv_headPic;
           TextView tv_name;
           TextView tv_yichu;
       }
}
