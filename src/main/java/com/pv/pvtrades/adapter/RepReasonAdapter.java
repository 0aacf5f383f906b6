/*
 * Lists groups of report reasons, each row holding its own vertical list of reason texts. Tapping
 * a reason opens the video report screen with the video id and the chosen text, adding member data
 * when a member id was given. It then finishes the hosting ReportReasonActivity.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ReportReasonActivity;
import com.pv.pvtrades.activity.ReportVideoActivity;
import com.pv.pvtrades.bean.RepReasonBean;

import java.util.List;

/*
 * 举报理由个人资料列表
 * */
public class RepReasonAdapter extends BaseQuickAdapter<RepReasonBean, BaseViewHolder> {

    private Context context;
    /**
     * videoId and memberId are copied into every report Intent; memberId may be empty.
     */
    private String videoId;
    private String memberId;

    public RepReasonAdapter(Context context, List<RepReasonBean> list, String videoId, String memberId) {
        super(R.layout.item_report_reason, list);
        this.context = context;
        this.videoId = videoId;
        this.memberId = memberId;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepReasonBean item) {
        helper.setText(R.id.tv_name, item.name);
        // A new layout manager and ReasonAdapter are built on every bind, so the nested list
        // always shows this group's second list.
        RecyclerView recyclerView = helper.getView(R.id.recycle_view_1);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        ReasonAdapter reasonAdapter = new ReasonAdapter(context, item.second);
        recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> strings = adapter.getData();
                Intent intent = new Intent(context, ReportVideoActivity.class);
                intent.putExtra("videoId", videoId);
                intent.putExtra("content", strings.get(position));
                // Only a non-empty memberId adds the type "16" and memberIds extras; otherwise the
                // report carries just the video id and the content.
                if (!TextUtils.isEmpty(memberId)) {
                    intent.putExtra("type", "16");
                    intent.putExtra("memberIds", memberId);
                }
                // context must be a ReportReasonActivity, or the cast that follows throws
                // ClassCastException after the new activity has already started.
                context.startActivity(intent);
                ((ReportReasonActivity) context).finish();
            }
        });
    }

    /*
     * 举报理由列表
     * */
    public class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;

        public ReasonAdapter(Context context, List<String> list) {
            super(R.layout.item_report_item, list);
            this.context = context;
        }

        /**
         * Each reason string fills one row's name.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }
}
