/*
 * Lists feedback entries in a ListView, each with its text, reply text, two times and an optional
 * image grid. Inflated rows are reused through a tag-held holder, and each bind builds a fresh
 * GridViewImgAdapter for that entry's images.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.FeedListBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackListAdapter extends BaseAdapter {
    /**
     * The empty default is replaced by the constructor argument, so the caller's list is used as
     * is and its changes appear after notifyDataSetChanged.
     */
    private List<FeedListBean.ListBean> dataSource = new ArrayList<>();
    Context context;

    public FeedBackListAdapter(Context context, List<FeedListBean.ListBean> dataSource) {
        this.dataSource = dataSource;
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views looked up once; a recycled row gets its holder back
        // from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_list, parent, false);
            holder = new ViewHolder();
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_content_bottom = (TextView) convertView.findViewById(R.id.tv_content_bottom);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_time_bottom = (TextView) convertView.findViewById(R.id.tv_time_bottom);
            holder.gridView = (GridView) convertView.findViewById(R.id.gridView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_content.setText(dataSource.get(position).content);
        holder.tv_content_bottom.setText(dataSource.get(position).return_content);
        holder.tv_time.setText(dataSource.get(position).create_time);
        holder.tv_time_bottom.setText(dataSource.get(position).return_time);
        // The grid shows only when the entry has at least one image; null and empty lists hide it,
        // so a recycled row never keeps old images visible.
        if (dataSource.get(position).image != null && dataSource.get(position).image.size() > 0) {
            holder.gridView.setVisibility(View.VISIBLE);
            GridViewImgAdapter gridViewImgAdapter = new GridViewImgAdapter(context, dataSource.get(position).image);
            holder.gridView.setAdapter(gridViewImgAdapter);
        } else {
            holder.gridView.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_content;
        TextView tv_content_bottom;
        TextView tv_time;
        TextView tv_time_bottom;
        GridView gridView;
    }
}
