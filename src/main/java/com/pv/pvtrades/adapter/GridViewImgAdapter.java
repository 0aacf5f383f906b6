/*
 * Backs a GridView with the given list of picture paths. getCount and getItem read the list
 * directly, and getView fills one image view per position, reusing recycled cells.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

/**
 * GridView adapter for a feedback entry's pictures: one center-cropped image per path. Server
 * paths are made full URLs with GeneralUtil.getImagePath.
 */
public class GridViewImgAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> images;

    /**
     * The list is kept as given, not copied, and its size is read again on every getCount.
     */
    public GridViewImgAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow an image when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when no recycled one is offered; a reused cell keeps its views
        // and only gets a new image request.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_img, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_img);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(images.get(position)), imageView, 1);
        return convertView;
    }
}
