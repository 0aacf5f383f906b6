/*
 * Shows user search results with a nickname, an avatar and a follow button. Taps on the follow
 * button and on the avatar go to the item-child click listener.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.SearchListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

/*
 * 搜索结果用户
 * */
public class SearchAdapter extends BaseQuickAdapter<SearchListBean.SearchList, BaseViewHolder> {

    private Context context;

    public SearchAdapter(Context context, List<SearchListBean.SearchList> list) {
        super(R.layout.item_ta_attention, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.SearchList item) {
        helper.setText(R.id.tv_name, item.nickName);//昵称
        ImageView imageView = helper.getView(R.id.iv_headPic);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), imageView, 2);
        // An is_focus of 1 shows the followed label on a grey background, and 2 shows the follow
        // label on purple. Any other value leaves the button as the holder last had it.
        if (item.is_focus == 1) {
            helper.setText(R.id.tv_attention, R.string.voide_yguanzhu);
            helper.setBackgroundRes(R.id.tv_attention, R.drawable.shape_attention_grey_bg);
        } else if (item.is_focus == 2) {
            helper.setText(R.id.tv_attention, R.string.voide_guanzhu);
            helper.setBackgroundRes(R.id.tv_attention, R.drawable.shape_purple_bg);
        }
        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.iv_headPic);
    }
}
