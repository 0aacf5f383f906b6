/*
 * Binds top-level comments into item_comment: avatar, nickname, time, like count and like state,
 * an auth badge, parsed content, and a nested MyListView of replies backed by a fresh
 * ItemCommentAdapter. Each CommentList keeps its own expand state in isOpen, which every bind
 * reads back, so scrolling keeps a comment open or closed. Taps on the like view, reply like
 * views, the more bar and the comment area go through one OnCollectViewClickListener, with
 * positions reduced by the header count. Report and avatar taps start activities directly after a
 * login check on BaseApp's model ids. Fetching more replies is left to the host through
 * onCommentMore.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.ReportReasonActivity;
import com.pv.pvtrades.activity.UserInfoActivity;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.CommentBean;
import com.pv.pvtrades.utils.ExpressionUtil;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.MyListView;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.widget.CollectView;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<CommentBean.CommentList, BaseViewHolder> {

    private Context context;

    public ItemAdapter(Context context, List<CommentBean.CommentList> data) {
        super(R.layout.item_comment, data);
        this.context = context;
        // Holds the same list reference passed to super, which convert reads to fetch replies by
        // index.
        this.data=data;
    }

    List<CommentBean.CommentList> data;
    /**
     * Null until setOnCollectViewClickListener is called; every forward checks for null, so taps
     * before registration are dropped.
     */
    private OnCollectViewClickListener mOnCollectViewClickListener = null;

    @Override
    protected void convert(final BaseViewHolder helper, final CommentBean.CommentList item) {
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic), 2);
        helper.setText(R.id.tv_nickname, item.nickName);
        helper.setText(R.id.tv_time, item.create_time);
        //点赞数
        if (item.goods < 0) {
            // A negative like count is clamped to 0 in the bean itself, not just on screen, so
            // later reads also see 0.
            item.goods = 0;
        }
        helper.setText(R.id.tv_like, "" + item.goods);
        final ImageView ivHeadPic = (ImageView) helper.getView(R.id.iv_headPic);
        final ImageView ivJubao = (ImageView) helper.getView(R.id.iv_jubao);
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        TextView tvIsAuth = (TextView) helper.getView(R.id.tv_is_auth);
        if ("1".equals(item.is_auth)) {
            tvIsAuth.setVisibility(View.VISIBLE);
        } else {
            tvIsAuth.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_content, ExpressionUtil.prase(context, tv_content, item.content));
        final TextView tv_size = (TextView) helper.getView(R.id.tv_size);
        final LinearLayout llMore = (LinearLayout) helper.getView(R.id.ll_more);
        final MyListView listView = (MyListView) helper.getView(R.id.listView);

        // Adapter position minus header count gives the bean's index in data; with one header,
        // adapter position 3 maps to index 2. This is the same object as item as long as data is
        // the list the adapter shows.
        final List<CommentBean.CommentList.CommentItemList> listItem = data.get(helper.getAdapterPosition() - getHeaderLayoutCount()).listItem;
        // Reply like taps report the group index recomputed at tap time, so it follows the comment
        // if rows shift, plus the reply's own position.
        listView.setAdapter(new ItemCommentAdapter(context, item.videoId, listItem, new ItemCommentAdapter.OnItemCollectViewClickListener() {
            @Override
            public void onItemClick(CollectView collectView, int position) {
                if (mOnCollectViewClickListener != null) {
                    mOnCollectViewClickListener.onClickItemCollection(helper, collectView, helper.getAdapterPosition() - getHeaderLayoutCount(), position);
                }
            }
        }));
        //根据是否传进来的回复数量 来设置显示文案及可否点击展开
        if (item.child_num < 1) {
            listView.setVisibility(View.GONE);
            llMore.setVisibility(View.GONE);
        } else {
            if (item.isOpen) {
                listView.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.VISIBLE);
                tv_size.setText(ResUtils.getString(R.string.chat_zkgdhuifu));
                if (item.listItem.size() >= item.child_num) {
                    tv_size.setText(ResUtils.getString(R.string.chat_shouqi));
                }
            } else {
                listView.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tv_size.setText(ResUtils.getString(R.string.chat_zhankai) + item.child_num + ResUtils.getString(R.string.chat_thuifu));
            }
        }
        //判读是否举报查看是自己的评论
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            helper.getView(R.id.jubao_layout).setVisibility(View.VISIBLE);
        } else {
            if (BaseApp.getModel().getIds().equals(item.memberId)) {
                helper.getView(R.id.jubao_layout).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.jubao_layout).setVisibility(View.VISIBLE);
            }
        }

        llMore.setOnClickListener(new View.OnClickListener() {//点击展开二级评论列表
            @Override
            public void onClick(View v) {
                // If not all replies are loaded, the host is asked for more through onCommentMore
                // and the list stays or becomes open. If all are loaded, an open comment collapses
                // and a closed one expands with the chat_shouqi label. So isOpen ends true except
                // in the collapse case.
                if (item.isOpen) {
                    if (item.listItem.size() < item.child_num) {
                        tv_size.setText(ResUtils.getString(R.string.chat_zkgdhuifu));
                        if (mOnCollectViewClickListener != null) {
                            mOnCollectViewClickListener.onCommentMore(helper, helper.getAdapterPosition() - getHeaderLayoutCount());
                        }
                        item.isOpen = true;
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        item.isOpen = false;
                        tv_size.setText(ResUtils.getString(R.string.chat_zhankai) + item.child_num + ResUtils.getString(R.string.chat_thuifu));
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    if (item.listItem.size() < item.child_num) {
                        tv_size.setText(ResUtils.getString(R.string.chat_zkgdhuifu));
                        if (mOnCollectViewClickListener != null) {
                            mOnCollectViewClickListener.onCommentMore(helper, helper.getAdapterPosition() - getHeaderLayoutCount());
                        }
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        tv_size.setText(ResUtils.getString(R.string.chat_shouqi));
                        listView.setVisibility(View.VISIBLE);
                    }
                    item.isOpen = true;
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });

        final CollectView cvLike = helper.getView(R.id.cv_like);

        // Only is_good 1 counts as liked, and both states are set because the view may be
        // recycled.
        if (item.is_good == 1) {
            cvLike.setChecked(true);
        } else {
            cvLike.setChecked(false);
        }
        cvLike.setOnClickListener(new CollectView.OnClickListener() {
            @Override
            public void onClick(CollectView cv) {
                if (mOnCollectViewClickListener != null) {
                    // The position is computed when tapped rather than captured at bind, so it
                    // stays correct after inserts or removals above.
                    mOnCollectViewClickListener.onClick(helper, cv, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
        ivJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged-out users are sent to LoginActivity and taps on their own comment do
                // nothing. Otherwise ReportReasonActivity opens with the author's id under the key
                // "memberIds".
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {//去登录
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {//判读是否举报查看是自己的评论
                    if (BaseApp.getModel().getIds().equals(item.memberId)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("memberIds", item.memberId);
                    context.startActivity(new Intent(context, ReportReasonActivity.class).putExtras(bundle));
                }


            }
        });
        ivHeadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same login and self check as the report icon, but opens
                // UserInfoActivity with the author's id under the key "memberId".
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {//去登录
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {//判读是否举报查看是自己的评论
                    if (BaseApp.getModel().getIds().equals(item.memberId)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("memberId", item.memberId);
                    context.startActivity(new Intent(context, UserInfoActivity.class).putExtras(bundle));
                }
            }
        });


        LinearLayout llComment = (LinearLayout) helper.getView(R.id.ll_comment);
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCollectViewClickListener != null) {
                    // Tapping the comment body is forwarded as onComment with the header-adjusted
                    // position.
                    mOnCollectViewClickListener.onComment(helper, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
        // A long press on ll_comment goes through BaseQuickAdapter's child long-click listener,
        // separate from the tap forwarded to onComment.
        helper.addOnLongClickListener(R.id.ll_comment);
    }

    /**
     * Replaces any earlier listener, and passing null turns off all forwarded callbacks.
     */
    public void setOnCollectViewClickListener(OnCollectViewClickListener listener) {
        mOnCollectViewClickListener = listener;
    }

    public interface OnCollectViewClickListener {

        void onClick(BaseViewHolder helper, CollectView cv, int position);

        void onClickItemCollection(BaseViewHolder helper, CollectView cv, int groupPosition, int childPosition);

        void onCommentMore(BaseViewHolder helper, int position);

        void onComment(BaseViewHolder helper, int position);

        void onStop(BaseViewHolder helper, int position);
    }
}
