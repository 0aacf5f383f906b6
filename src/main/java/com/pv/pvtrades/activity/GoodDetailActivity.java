/*
 * Shows one product's detail screen and the purchase sheet opened from it. initAllMembersView
 * reads the productId extra, asks DetailPresenter for the detail and gives the four lists their
 * layout managers. model then stores the GoodDetailBean and fills the banner, texts, avatar and
 * the picture, review, recommended and liked lists. onViewClicked routes each click by view id,
 * and several branches return early until model has run. Collect state lives in mIs_collect, read
 * by the click handler and flipped by collect; showBuy builds a bottom layer whose spec choice and
 * quantity feed ConfirmBuyActivity.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.LikeAdapter;
import com.pv.pvtrades.adapter.PicDetailAdapter;
import com.pv.pvtrades.adapter.PraiseAdapter;
import com.pv.pvtrades.adapter.TuiAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.GoodDetailBean;
import com.pv.pvtrades.presenter.DetailPresenter;
import com.pv.pvtrades.utils.AndroidBottomSoftBar;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.DetailView;
import com.pv.pvtrades.widget.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Implements DetailView for GoodDetailBean, whose model and collect callbacks update this screen.
 */
public class GoodDetailActivity extends ToolBarColorActivity<DetailPresenter> implements DetailView<GoodDetailBean> {
    /**
     * Passed as the last argument of glideLoad for the banner and the purchase sheet image; the
     * avatar passes 2 instead.
     */
    private static final int TYPE_ADD = 1;

    /**
     * Assigned by GoodDetailActivity$$ViewBinder rather than in this class, and set back to null
     * by its unbind; they are package-visible so the binder can reach them.
     */
    BGABanner mBanner;
    ImageView mIvCollect;
    CircleImageView mIvHeadPic;
    TextView mTvNickname;
    TextView mTvId;
    RecyclerView mRecycleView1;
    RecyclerView mRecycleView2;
    RecyclerView mRecycleView3;
    RecyclerView mRecycleView4;
    TextView mTvPrice;
    TextView mTvSellNum;
    TextView mTvGoodName;
    LinearLayout mLlMore;


    private String mProductId;
    /**
     * Set only when a spec tag is selected in the purchase sheet; the sheet's buy button returns
     * without navigating while it is null.
     */
    private String mSpecsId;
    private String mCustom_tel;
    /**
     * Null until model runs, which is why the shop and buy clicks return early on null.
     */
    private GoodDetailBean mDetailBean;
    /**
     * Only 1 and 2 are acted on: 1 shows the collected icon and a click removes the collect, 2
     * shows the other icon and a click adds it. The default 0 matches neither, so the icon click
     * does nothing.
     */
    private int mIs_collect;
    private PicDetailAdapter mPicAdapter;
    private TuiAdapter mAdapter;
    private LikeAdapter mLikeAdapter;
    /**
     * One Bundle reused for every navigation from this screen; each use clears it first so a key
     * from an earlier click, such as productId, cannot ride along with storeId.
     */
    private Bundle mBundle;
    private TagAdapter<GoodDetailBean.Specs> mTagAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_good_detail;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        AndroidBottomSoftBar.assistActivity(findViewById(android.R.id.content),this);

        // This productId only feeds the request; mProductId is later taken from the returned bean
        // instead.
        Bundle extras = getIntent().getExtras();
        String productId = extras.getString("productId");
        // The request is issued before the layout managers are set; the lists receive their
        // adapters only later, in model.
        presenter.detail(rootView,productId);

        //图片详情列表
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        mRecycleView1.setLayoutManager(manager1);

        //评价列表
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        mRecycleView2.setLayoutManager(manager2);

        //推荐列表
        GridLayoutManager manager3 = new GridLayoutManager(getContext(), 3);
        // Recommended items sit three per row; the liked list below uses two per row.
        mRecycleView3.setLayoutManager(manager3);

        //喜欢列表
        GridLayoutManager manager4 = new GridLayoutManager(getContext(), 2);
        mRecycleView4.setLayoutManager(manager4);

        mBundle = new Bundle();

    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter(getContext());
    }

    /**
     * Flips the local state and icon without re-reading the bean: 1 becomes 2 with the uncollected
     * icon and its toast, 2 becomes 1 with the collected icon. Any other value leaves everything
     * unchanged.
     */
    @Override
    public void collect(List<String> mList) {
        //收藏的先判断收藏状态
        if (mIs_collect == 1) {
            mIs_collect = 2;
            mIvCollect.setImageResource(R.mipmap.shoucang);
            toast(getString(R.string.shopping_qxshoucang));
        } else if (mIs_collect == 2) {
            mIs_collect = 1;
            mIvCollect.setImageResource(R.mipmap.chanpin_shoucang2);
            toast(getString(R.string.shopping_scchenggong));
        }
    }

    @Override
    public void model(GoodDetailBean data) {
        mDetailBean = data;
        mProductId = mDetailBean.productId;
        // The collect state comes from the bean's is_collect here and is afterwards changed only
        // locally, by collect.
        mIs_collect = mDetailBean.is_collect;
        mCustom_tel = mDetailBean.tel;

        if (mIs_collect == 2) {
            mIvCollect.setImageResource(R.mipmap.shoucang);
        } else if (mIs_collect == 1) {
            mIvCollect.setImageResource(R.mipmap.chanpin_shoucang2);
        }

        // Each slide's image_path is passed through getImagePath before being loaded into that
        // page's ImageView.
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, GoodDetailBean.Slide>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, GoodDetailBean.Slide slide, int position) {
                String imagePath = GeneralUtil.getImagePath(slide.image_path);
                GlideLoad.getInstance().glideLoad(getContext(),imagePath,itemView,TYPE_ADD);
            }
        });

        //轮播图数据来自网络
        mBanner.setData(mDetailBean.slide,null);

        //设置一些数据
        //1.价格
        mTvPrice.setText(mDetailBean.sell_price);
        //2.月销量
        mTvSellNum.setText(getString(R.string.shopping_yuexiao)+"："+mDetailBean.sell_count);
        //3.商品名字
        mTvGoodName.setText(mDetailBean.product_name);
        //4.头像
        String head = GeneralUtil.getImagePath(mDetailBean.image_head);
        GlideLoad.getInstance().glideLoad(getContext(),head,mIvHeadPic,2);
        //5.昵称
        mTvNickname.setText(mDetailBean.nickName);
        //6.商品编号
        mTvId.setText(mDetailBean.product_count+"");
        //7.图片详情列表填充数据
        mPicAdapter = new PicDetailAdapter(getContext(), mDetailBean.images);
        mPicAdapter.bindToRecyclerView(mRecycleView1);
        //8.好评列表
        PraiseAdapter praiseAdapter = new PraiseAdapter(getContext(),this,mDetailBean.comments);
        praiseAdapter.bindToRecyclerView(mRecycleView2);
        // The empty view covers a review list with no entries, and the check below hides the
        // ll_more entry in that same case.
        praiseAdapter.setEmptyView(R.layout.activity_praise_empty);

        //展开图标是否显示
        if (mDetailBean.comments.size() == 0) {
            mLlMore.setVisibility(View.GONE);
        } else {
            mLlMore.setVisibility(View.VISIBLE);
        }
        //9.推荐列表
        mAdapter = new TuiAdapter(getContext(), mDetailBean.tui);
        mAdapter.bindToRecyclerView(mRecycleView3);
        mAdapter.setEmptyView(R.layout.activity_empty);
        // A tap on a recommended item opens another instance of this activity for that item's
        // productId, read from the adapter's current data at the tapped position.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodDetailBean.Tui> tui = mAdapter.getData();
                mBundle.clear();
                mBundle.putString("productId",tui.get(position).productId);
                startActivity(GoodDetailActivity.class,mBundle);
            }
        });
        //10.你若喜欢列表
        mLikeAdapter = new LikeAdapter(getContext(), mDetailBean.like);
        mLikeAdapter.bindToRecyclerView(mRecycleView4);
        mLikeAdapter.setEmptyView(R.layout.activity_empty);
        mLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodDetailBean.Like> like = mLikeAdapter.getData();
                mBundle.clear();
                mBundle.putString("productId",like.get(position).productId);
                startActivity(GoodDetailActivity.class,mBundle);
            }
        });

    }

    /**
     * Every view the binder wires to this method has a case here; the switch routes on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_more:
                // mProductId stays null until model runs, so reviews cannot be opened before the
                // detail has loaded.
                if (mProductId == null) return;
                //查看评价
                mBundle.clear();
                mBundle.putString("productId",mProductId);
                startActivity(PraiseActivity.class,mBundle);
                break;
            case R.id.ll_enter:
                if (mDetailBean == null) return;
                mBundle.clear();
                mBundle.putInt("storeId",mDetailBean.storeId);
                startActivity(GoodShopActivity.class,mBundle);
                break;
            case R.id.btn_buy:
                //点击购买弹窗
                if (mDetailBean == null) return;
                showBuy();
                break;
            case R.id.btn_custom:
                // A null or empty tel shows a toast; otherwise ACTION_DIAL opens the dialer with
                // the number filled in, without placing the call itself.
                if (mCustom_tel != null && !mCustom_tel.equals("")) {
                    //拨打客服电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mCustom_tel));
                    startActivity(intent);
                } else {
                    toast(getString(R.string.shopping_kfdhzwkaitong));
                }
                break;
            case R.id.iv_collect:
                // Only sends the request here; the icon and mIs_collect change later, when collect
                // is called.
                if (mIs_collect == 1) {
                    presenter.delCollect(rootView,mProductId);
                    //取消收藏
                } else if (mIs_collect == 2) {
                    presenter.addCollect(rootView,mProductId);
                }
                break;
        }
    }

    /**
     * Builds and shows the purchase sheet from mDetailBean, so callers must check it is non-null
     * first, as the btn_buy case does. The sheet closes on an outside touch, the back key or
     * iv_dismiss.
     */
    private void showBuy() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_choose_buy)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentInAnim(R.anim.dialog_bottom_in)
                .contentOutAnim(R.anim.dialog_bottom_out)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        // Runs as the sheet appears and fills it, so the spec tags are rebuilt and
                        // the quantity reset to 1 on each showing.
                        final TextView tv_price = (TextView) anyLayer.getView(R.id.tv_price);
                        final TextView tv_left = (TextView) anyLayer.getView(R.id.tv_left);
                        TextView tvProvince = (TextView) anyLayer.getView(R.id.tv_province);
                        TextView tvCity = (TextView) anyLayer.getView(R.id.tv_city);
                        ImageView ivPic = (ImageView) anyLayer.getView(R.id.iv_pic);
                        TextView tvNum = (TextView) anyLayer.getView(R.id.tv_num);
                        final TagFlowLayout id_flowlayout = (TagFlowLayout) anyLayer.getView(R.id.id_flowlayout);
                        final LayoutInflater mInflater = LayoutInflater.from(getContext());
                        List<GoodDetailBean.Specs> specses = mDetailBean.specs;
                        mTagAdapter = new TagAdapter<GoodDetailBean.Specs>(specses) {

                            @Override
                            public View getView(FlowLayout parent, int position, GoodDetailBean.Specs specs) {
                                // Inflating with attachToRoot false returns the TextView itself,
                                // leaving the flow layout to add it.
                                TextView tv = (TextView) mInflater.inflate(R.layout.tag_tv, id_flowlayout, false);
                                tv.setText(specs.specs_name);
                                return tv;
                            }

                            @Override
                            public void onSelected(int position, View view) {
                                super.onSelected(position, view);
                                //position即选中的序号
                                //更新商品的价格
                                tv_price.setText(" " + mDetailBean.specs.get(position).sell_price);
                                //更新商品剩余库存
                                tv_left.setText(mDetailBean.specs.get(position).store_count+"");
                                //记录选中的specsId
                                mSpecsId = mDetailBean.specs.get(position).specsId;
                            }
                        };
                        id_flowlayout.setAdapter(mTagAdapter);
                        //默认选中
                        mTagAdapter.setSelectedList(new int[]{0});

                        String imagePath = GeneralUtil.getImagePath(mDetailBean.list_img);
                        GlideLoad.getInstance().glideLoad(getContext(),imagePath,ivPic,TYPE_ADD);
                        tvProvince.setText(mDetailBean.send_area);
                        // Quantity starts at 1; iv_minus never takes it below that.
                        tvNum.setText("1");
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.iv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.btn_buy, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // The sheet is closed before the spec check, so a null mSpecsId simply
                        // closes it.
                        anyLayer.dismiss();
                        //购买前，获取规格和数量
                        if (mSpecsId == null) return;
                        // The quantity is read back from tv_num as text and passed on as a String
                        // next to the chosen specsId, in a new Bundle rather than mBundle.
                        TextView tvNum1 = (TextView) anyLayer.getView(R.id.tv_num);
                        String num = tvNum1.getText().toString().trim();
                        Bundle bundle = new Bundle();
                        bundle.putString("num",num);
                        bundle.putString("specsId",mSpecsId);
                        startActivity(ConfirmBuyActivity.class,bundle);
                    }
                })
                .onClick(R.id.iv_plus, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        TextView tvNum = (TextView) anyLayer.getView(R.id.tv_num);
                        TextView tvLeft = (TextView) anyLayer.getView(R.id.tv_left);
                        //判断不能超过最大库存
                        String num = tvNum.getText().toString().trim();
                        String left = tvLeft.getText().toString().trim();
                        //字符串转成int
                        int l = Integer.parseInt(left);
                        int n = Integer.parseInt(num);
                        n++;
                        // n was already incremented, so n - 1 is the shown count: with 3 shown and
                        // 5 left, 3 < 5 holds and 4 is shown; with 5 shown and 5 left, 5 < 5 fails
                        // and the stock toast appears.
                        if (n - 1 < l) {
                            tvNum.setText(n+"");
                            //不能超过最大库存
                        } else {
                            toast(getString(R.string.shopping_gmslbndykucun));
                        }
                    }
                })
                .onClick(R.id.iv_minus, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        TextView tvNum = (TextView) anyLayer.getView(R.id.tv_num);
                        String num = tvNum.getText().toString().trim();
                        int n = Integer.parseInt(num);
                        // Stops at 1: with 1 shown it only toasts, while with 3 shown the
                        // pre-decrement writes 2.
                        if (n == 1) {
                            toast(getString(R.string.shopping_gmslbnweiling));
                        } else {
                            tvNum.setText(--n + "");
                        }
                    }
                })
                .show();
    }

}
