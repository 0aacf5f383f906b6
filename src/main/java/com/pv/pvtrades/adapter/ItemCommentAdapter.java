/*
 * Binds a list of comment entries to list rows, each showing the avatar, nickname, an auth badge,
 * the like count and the comment text parsed as HTML. Taps on the like control call the listener,
 * then flip the entry's liked flag and count in place. Taps on report or avatar open login when no
 * user id is stored, otherwise open the report or profile screen. A long press on the user's own
 * comment, or on one with is_delete "1", stores that entry and its position in two fields and
 * shows a TipDialog. Confirming the dialog posts a delete request; when it succeeds, the stored
 * position is removed and a RefreshEvent is broadcast.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.ReportReasonActivity;
import com.pv.pvtrades.activity.UserInfoActivity;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.CommentBean;
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.dialog.TipDialog;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.widget.CircleImageView;
import com.pv.pvtrades.widget.CollectView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * List adapter for the comments of one video; every row is built from the dataSource entry at the
 * same index.
 */
public class ItemCommentAdapter extends BaseAdapter {
    Context context;
    /**
     * The list handed to the constructor is kept as the same object, so like toggles and deletions
     * made here also show in the caller's list.
     */
    private List<CommentBean.CommentList.CommentItemList> dataSource = new ArrayList<>();
    /**
     * Receives like taps; when it is null the like control does nothing, not even the local
     * toggle.
     */
    private OnItemCollectViewClickListener mOnCollectViewClickListener = null;
    private TipDialog tipDialog;
    /**
     * Entry chosen by the latest qualifying long press; the dialog's submit reads it at click
     * time, and when it is still null submit only closes the dialog.
     */
    private CommentBean.CommentList.CommentItemList commentListChoice = null;
    /**
     * Index that is removed from dataSource once a delete succeeds; it starts at 0 and is set
     * together with commentListChoice.
     */
    private int positionChoice = 0;
    /**
     * Sent with each delete request and in the RefreshEvent, so the rest of the app can refresh
     * this video.
     */
    private String videoId = "";

    public ItemCommentAdapter(Context context, final String videoId, List<CommentBean.CommentList.CommentItemList> dataSource, OnItemCollectViewClickListener listener) {
        this.dataSource = dataSource;
        // A null list becomes an empty one, so getCount and getView work with no data.
        if (this.dataSource == null) this.dataSource = new ArrayList<>();
        this.context = context;
        mOnCollectViewClickListener = listener;
        this.videoId = videoId;

        // One dialog is made per adapter and reused for every long press; its submit handler
        // deletes whatever commentListChoice holds at that moment.
        tipDialog = new TipDialog(context);
        tipDialog.setOnSubmitClickListener(new TipDialog.OnSubmitClickListener() {
            @Override
            public void onClick(View view) {
                if (commentListChoice != null) {
                    deleteVideoOperate(commentListChoice.commentId, videoId, commentListChoice.memberId);
                } else {
                    tipDialog.dismiss();
                }
            }
        });
    }


    @Override
    public int getCount() {
        // Guards again against a null list so the count is 0 rather than an exception.
        if (dataSource == null) dataSource = new ArrayList<>();
        return dataSource.size();
    }

    @Override
    public Object getItem(int i) {
        return dataSource.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just its position, so ids are not stable when entries are removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        final View view;
        // A row layout is inflated only when no recycled view is supplied; its children are looked
        // up once and kept in the tag. Because rows are reused, every visibility, text and
        // listener below is set again on each bind.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_comment_z, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.item_comment_z_layout = view.findViewById(R.id.item_comment_z_layout);
            viewHolder.tv_content = view.findViewById(R.id.tv_content);
            viewHolder.tv_nickname = view.findViewById(R.id.tv_nickname);
            viewHolder.img_head = view.findViewById(R.id.img_head);
            viewHolder.tv_is_auth =  view.findViewById(R.id.tv_is_auth);
            viewHolder.cv_like = view.findViewById(R.id.cv_like);
            viewHolder.tv_like =  view.findViewById(R.id.tv_like);
            viewHolder.jubao_layout = view.findViewById(R.id.jubao_layout);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        //是否认证
        if ("1".equals(dataSource.get(position).is_auth)){
            // Only an is_auth of exactly "1" shows the badge; any other value, null included,
            // hides it.
            viewHolder.tv_is_auth.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_is_auth.setVisibility(View.GONE);
        }
        // Adding "" makes the count a String, so it is shown as text.
        viewHolder.tv_like.setText( dataSource.get(position).goods + "");
        // is_good 1 means the current user has liked this comment; any other value shows the
        // control unchecked.
        if (dataSource.get(position).is_good == 1) {//是否已点赞
            viewHolder.cv_like.setChecked(true);
        } else {
            viewHolder.cv_like.setChecked(false);
        }
        // With no stored user id the report area is shown, and tapping it leads to login; when
        // logged in it is hidden only on the user's own comments.
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            viewHolder.jubao_layout.setVisibility(View.VISIBLE);
        } else {
            if (BaseApp.getModel().getIds().equals(dataSource.get(position).memberId)) {
                viewHolder.jubao_layout.setVisibility(View.GONE);
            } else {
                viewHolder.jubao_layout.setVisibility(View.VISIBLE);
            }
        }
        //点赞
        viewHolder.cv_like.setOnClickListener(new CollectView.OnClickListener() {
            @Override
            public void onClick(CollectView v) {
                // The listener is told first, then the local data is flipped. For example is_good
                // 1 with goods 5 becomes is_good 2 with goods 4; any is_good other than 1 becomes
                // 1 and goods goes up by one.
                if (mOnCollectViewClickListener != null) {
                    mOnCollectViewClickListener.onItemClick(v, position);
                    //更新本地点赞数据
                    if (dataSource.get(position).is_good ==
                            1) {
                        dataSource.get(position).is_good =
                                2;
                        dataSource.get(position).goods--;
                    } else {
                        dataSource.get(position).is_good =
                                1;
                        dataSource.get(position).goods++;
                    }
                    // Rebinding every row shows the new checked state and count.
                    ItemCommentAdapter.this.notifyDataSetChanged();
                }
            }
        });
        //举报
        viewHolder.jubao_layout.setOnClickListener(new
                                                           View.OnClickListener() {
                                                               @Override
                                                               public void onClick(View view) {
                                                                   // Reporting needs a login; the own-comment check
                                                                   // repeats the visibility rule above, so a tap that
                                                                   // slips through does nothing.
                                                                   if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                                                                       context.startActivity(new Intent(context, LoginActivity.class));
                                                                   } else {
                                                                       if (BaseApp.getModel().getIds().equals(dataSource.get(position).memberId)) {
                                                                           return;
                                                                       }
                                                                       Bundle bundle = new Bundle();
                                                                       // The report screen gets the comment author's id
                                                                       // under the key "memberIds".
                                                                       bundle.putString("memberIds", dataSource.get(position).memberId);
                                                                       context.startActivity(new Intent(context, ReportReasonActivity.class).putExtras(bundle));
                                                                   }
                                                               }
                                                           }
        );
        //头像
        viewHolder.img_head.setOnClickListener(new
                                                       View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View view) {
                                                               OkLogger.e("-----------------当前用户id："+BaseApp.getModel().getIds() +"   评论的用户id："+dataSource.get(position).memberId);
                                                               // Opening a profile needs a login, and tapping one's
                                                               // own avatar does nothing; otherwise the author's id
                                                               // is passed under the key "memberId".
                                                               if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                                                                   context.startActivity(new Intent(context, LoginActivity.class));
                                                               } else {
                                                                   if (BaseApp.getModel().getIds().equals(dataSource.get(position).memberId)) {
                                                                       return;
                                                                   }
                                                                   Bundle bundle = new Bundle();
                                                                   bundle.putString("memberId", dataSource.get(position).memberId);
                                                                   context.startActivity(new Intent(context, UserInfoActivity.class).putExtras(bundle));
                                                               }
                                                           }
                                                       }
        );
        // The avatar path goes through GeneralUtil.getImagePath before loading, with mode 2 passed
        // to the loader.
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(dataSource.get(position).image_head),  viewHolder.img_head, 2);
        viewHolder.tv_nickname.setText(dataSource.get(position).nickName);
        Spanned HtmlfromHtml;
        // From API 24 the mode-taking overload is used; the one-argument form serves older
        // versions, and both give legacy HTML parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlfromHtml = Html.fromHtml(dataSource.get(position).content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            HtmlfromHtml = Html.fromHtml(dataSource.get(position).content);
        }
        viewHolder.tv_content.setText(HtmlfromHtml);
        // The entry is captured here so the long-press handler keeps the entry this row was bound
        // to.
        final CommentBean.CommentList.CommentItemList commentItemList = dataSource.get(position);
        viewHolder.item_comment_z_layout.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Deleting is offered only to a logged-in user, and only for their own
                        // comment or one flagged is_delete "1"; both the entry and its position
                        // are stored before the dialog opens.
                        if (!TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                            if (BaseApp.getModel().getIds().equals(commentItemList.memberId) || commentItemList.is_delete.equals("1")) {
                                //弹出删除框
                                commentListChoice = commentItemList;
                                positionChoice = position;
                                tipDialog.show();
                            }
                        }
                        // Returning false reports the long click as not consumed.
                        return false;
                    }
                }
        );
        return view;
    }

    /**
     * Called by a row's like control with that row's position, before the adapter flips the local
     * like state.
     */
    public interface OnItemCollectViewClickListener {
        public void onItemClick(CollectView view, int position);
    }

    /**
     * 按照videoid 评论作者id 评论id删除此评论(修改视频下的评论)
     */
    private void deleteVideoOperate(String commentId, final String videoId, String
            commentMemberId) {
        // The request is posted as form parameters, with type 23 selecting the delete action.
        HttpParams params = new HttpParams();
        params.put("commentId", commentId);
        params.put("videoId", videoId);
        params.put("commentMemberId", commentMemberId);
        params.put("type", 23);     //23：删除评论
        OkLogger.e("---------------删除评论接口：" + BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate");
        OkLogger.e("---------------删除评论内容：" + JSON.toJSONString(params));
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as a BaseBean, and only code 200 counts as success;
                        // the message is shown in a toast whatever the code.
                        BaseBean bean = JSON.parseObject(response.body(), BaseBean.class);
                        if
                                (bean.code == 200) {
                            //通知刷新该视频的数据
                            EventBus.getDefault().post(new RefreshEvent("refresh",
                                    videoId, -1, -1));
                            //刷新评论列表
                            dataSource.remove(positionChoice);
                            notifyDataSetChanged();
                        }
                        Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show();
                    }

                    // onFinish runs after the request ends, so the dialog is closed once the
                    // request is over, whether or not the server accepted the delete.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        tipDialog.dismiss();
                    }
                });
    }

    /**
     * Holds the row's child views so they are found only once for each inflated row.
     */
    static class ViewHolder {
        TextView tv_nickname;
        TextView tv_content;
        CircleImageView img_head;
        LinearLayout item_comment_z_layout;
        LinearLayout jubao_layout;
        CollectView cv_like;
        TextView tv_like,tv_is_auth;
    }
}
