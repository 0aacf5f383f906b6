/*
 * Shows logistics tracking entries as a vertical timeline, each row with a status text, a time, a
 * dot and a connecting line. The entry at position 0 gets a larger red dot and the colorExpress
 * color; all others get a small gray dot and colorExpressGrey. Each bind sets size, color and line
 * rules again, since holders are reused across positions.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ExpInfoBean;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.List;

/**
 * 描述：物流详情item Adapter
 */
public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter
        .LogisticsAdapterHolder> {

    /**
     * Made once from the constructor's Context and reused for every row.
     */
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Kept as the caller's list; the count and each row read it directly.
     */
    private List<ExpInfoBean> bean;

    public LogisticsAdapter(Context context, List<ExpInfoBean> bean) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.bean = bean;
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    @Override
    public LogisticsAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false lets the row's layout params come from the parent
        // without adding it twice.
        return new LogisticsAdapterHolder(mLayoutInflater.inflate(R.layout
                .logistics_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LogisticsAdapterHolder holder, int position) {
        // Any exception while binding is printed and dropped, so the row keeps whatever it showed
        // before.
        try {
            holder.tv_status.setText(bean.get(position).AcceptStation);
            holder.tv_time.setText(bean.get(position).AcceptTime);
            // Only the first entry in the list is highlighted: a 20dp red dot, text in
            // colorExpress, and a line that starts below the dot.
            if (position == 0) {
                holder.iv_status.setImageResource(R.drawable.logistics_shape_circle_red);
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(SmartUtil
                        .dp2px(20), SmartUtil.dp2px(20));
                params1.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_status.setLayoutParams(params1);
                holder.tv_time.setTextColor(context.getResources().getColor(R.color
                        .colorExpress));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color
                        .colorExpress));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SmartUtil
                        .dp2px(1), -1);
                // Starting the line below the dot keeps it from running above the first entry.
                params.addRule(RelativeLayout.BELOW, R.id.iv_status);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_line.setLayoutParams(params);
            } else {
                // Every other entry gets a 10dp gray dot, grey text and a centered line with no
                // BELOW rule, so a recycled first row loses its highlight.
                holder.iv_status.setImageResource(R.drawable.logistics_shape_circle_gray);
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(SmartUtil
                        .dp2px(10), SmartUtil.dp2px(10));
                params1.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_status.setLayoutParams(params1);
                holder.tv_time.setTextColor(context.getResources().getColor(R.color
                        .colorExpressGrey));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color
                        .colorExpressGrey));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SmartUtil.dp2px
                        (1), -1);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_line.setLayoutParams(params);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：物流详情item视图
     */
    public static class LogisticsAdapterHolder extends RecyclerView.ViewHolder {
        ImageView iv_line;
        ImageView iv_status;
        TextView tv_status;
        TextView tv_time;

        LogisticsAdapterHolder(View view) {
            super(view);
            iv_line = view.findViewById(R.id.iv_line);
            iv_status = view.findViewById(R.id.iv_status);
            tv_status = view.findViewById(R.id.tv_status);
            tv_time = view.findViewById(R.id.tv_time);

        }

    }



}
