/*
 * Shows one page of gifts in a plain grid: the constructor cuts the page's slice from the full
 * list, getView binds price, image, selection border and currency icon, and a per-row holder
 * reports taps with the slice position. The page size comes from TCAudienceActivity.item_grid_num.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.GiftBean;
import com.pv.pvtrades.chat.liveroom.audience.TCAudienceActivity;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：礼物列表布局adapter
 */
public class GiftListAdapter extends BaseAdapter {
    private Context context;
    public OnItemClickListener mOnItemClickListener;
    /**
     * This page's slice; it is filled once in the constructor.
     */
    private List<GiftBean.Gift> dataList = new ArrayList<>();

    public GiftListAdapter(Context context, List<GiftBean.Gift> data, int page) {
        this.context = context;
        int start = page * TCAudienceActivity.item_grid_num;
        int end = start + TCAudienceActivity.item_grid_num;
        // Same paging as GiftAdapter: indices page*n to page*n+n, stopping at the list end.
        for (int i = start; i < data.size() && i < end; i++) {
            dataList.add(data.get(i));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == contentView) {
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
            viewHolder = new ViewHolder(position, contentView);
            viewHolder.iv_img = (ImageView) contentView.findViewById(R.id.iv_img);
            viewHolder.tv_price = (TextView) contentView.findViewById(R.id.tv_price);
            viewHolder.rl_gift = (RelativeLayout) contentView.findViewById(R.id.rl_gift);
            viewHolder.iv1 = (ImageView) contentView.findViewById(R.id.iv1);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
            // A recycled cell takes the new position so its click reports the item it now shows.
            viewHolder.position = position;
        }
        GiftBean.Gift giftModel = dataList.get(position);

        if (giftModel != null) {
            viewHolder.tv_price.setText(giftModel.price);
            GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(giftModel.image), viewHolder.iv_img, 1);
            // The border marks the chosen gift; both branches set it so recycled cells lose an old
            // highlight.
            if (giftModel.is_choose) {
                viewHolder.rl_gift.setBackground(context.getResources().getDrawable(R.drawable.shape_gift_stroke));
            } else {
                viewHolder.rl_gift.setBackground(context.getResources().getDrawable(R.drawable.shape_gift_stroke_unchoice));
            }
        }

        // sendType picks the currency icon and which amount fills the price text: "1" price, "2"
        // beans, "3" poundage; other values keep the text set above and the icon already in the
        // view.
        if ("1".equals(giftModel.sendType)) {
            viewHolder.iv1.setImageResource(R.mipmap.liwu_weibi);
            viewHolder.tv_price.setText(giftModel.price);
        } else if ("2".equals(giftModel.sendType)) {
            viewHolder.iv1.setImageResource(R.mipmap.liwu_img2);
            viewHolder.tv_price.setText(giftModel.beans);
        } else if ("3".equals(giftModel.sendType)) {
            viewHolder.iv1.setImageResource(R.mipmap.liwu_img3);
            viewHolder.tv_price.setText(giftModel.poundage);
        }

        return contentView;
    }

    private class ViewHolder implements View.OnClickListener {
        ImageView iv1;
        private ImageView iv_img;
        private TextView tv_price;
        private RelativeLayout rl_gift;
        private int position;

        public ViewHolder(int position, View itemView) {
            // The whole cell is the click target, and it reports the position of the item the
            // cell currently shows.
            itemView.setOnClickListener(this);
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }

    /**
     * The position is within this page's slice, so position 0 is entry page*item_grid_num of the
     * full list.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
