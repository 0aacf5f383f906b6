/*
 * Shows and edits a store's profile. onResume asks the presenter for store data, and model fills
 * the store image and three item rows from it. onViewClicked either opens another screen with
 * parts of the loaded bean, fetches the express companies for a wheel picker, or picks a photo for
 * the store image. Each edit is staged on the presenter with a setter (setExpress, setStore_img,
 * setSend_area) and then sent with presenter.change; success reloads the image from the reply.
 * Entries from province.json can also be parsed into two index-aligned lists for an options
 * picker, and a Handler receives the load-state messages.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.itheima.wheelpicker.WheelPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.JsonUtil.GetJsonDataUtil;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ExpressBean;
import com.pv.pvtrades.bean.JsonBean;
import com.pv.pvtrades.bean.StoreImgBean;
import com.pv.pvtrades.bean.StoreInfoBean;
import com.pv.pvtrades.presenter.StoreInfoPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.StoreInfoView;
import com.pv.pvtrades.widget.MyItemView;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ShopInfoActivity extends ToolBarColorActivity<StoreInfoPresenter> implements StoreInfoView<StoreInfoBean> {

    /**
     * Package-visible so that the generated ViewBinder in the same package can assign them; they
     * are null before bind and after unbind.
     */
    TextView mTvToday;
    TextView mTvTotal;
    ImageView mIvStoreImg;
    MyItemView mMivName;
    MyItemView mMivExpress;
    MyItemView mMivReturn;

    private Bundle mBundle;//用于页面传值
    /**
     * Last store data delivered to model; it is null until the presenter's first reply, and the
     * clicks that need it are ignored until then.
     */
    private StoreInfoBean mInfoBean;
    private String mStoreId;
    /**
     * Result of the last picture pick; only the first entry is read.
     */
    private List<LocalMedia> selectList;
    private String mFilePath;

    /**
     * Created at most once, on the first MSG_LOAD_DATA message.
     */
    private Thread thread;
    /**
     * Distinct message codes that mHandler switches on.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Set when MSG_LOAD_SUCCESS arrives, which initJsonData sends after both option lists are
     * filled.
     */
    private boolean isLoaded = false;

    /**
     * options1Items holds the parsed top-level entries, and options2Items.get(i) holds the city
     * names of entry i, so the two lists must stay index-aligned for the picker.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * A Handler built with no Looper argument uses the Looper of the thread that creates it, here
     * the main thread that constructs the activity, so the toast in MSG_LOAD_FAILED runs on the UI
     * thread.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(ShopInfoActivity.this,getString(R.string.adds_dqjzshibai),Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_dpziliao);
    }


    /**
     * Runs on every return to the foreground, so the store data is fetched again after the screens
     * opened from onViewClicked close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.storeInfo(rootView);
        // The bundle is recreated here, before any click on this screen can use it.
        mBundle = new Bundle();
    }

    @Override
    public StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter();
    }

    /**
     * The single click target for all six bound views; it picks the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_store_img:
                showPopPhoto();
                break;
            case R.id.miv_name:
                // Ignore the tap until model has supplied mInfoBean.
                if (mInfoBean == null) return;
                // The bundle is shared, so it is cleared first and no key from an earlier
                // navigation reaches the next screen.
                mBundle.clear();
                mBundle.putString("storeName", mInfoBean.store_name);
                startActivity(StoreNameActivity.class,mBundle);
                break;
            case R.id.miv_express:
                // No local data is needed here: the presenter fetches the list and hands it back
                // through expressList, which opens the wheel.
                presenter.expressList(rootView);
                break;
            case R.id.miv_return:
                if (mInfoBean == null) return;
                mBundle.clear();
                mBundle.putSerializable("info", mInfoBean);
                startActivity(ReturnAddActivity.class,mBundle);
                break;
            case R.id.tv_edit:
                if (mInfoBean == null) return;
                mBundle.clear();
                mBundle.putSerializable("wallet", mInfoBean.wallet);
                startActivity(BalanceActivity.class,mBundle);
                break;
            case R.id.miv_place:
                break;
        }
    }

    /**
     * On confirm, the chosen entry's text and city name are joined with a space, e.g. entry 2 and
     * city 0 give the text of entry 2, a space, then options2Items.get(2).get(0). That value is
     * staged through setSend_area and sent with change. The indexes come straight from the picker,
     * so both lists must already be filled by initJsonData.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ShopInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " " + options2Items.get(options1).get(option2);
                presenter.setSend_area(tx);
                presenter.change(rootView);
            }
        })

                .isDialog(true)//是否显示为对话框样式
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .setBgColor(0x00000000)
                .setDividerColor(0x00000000)
                .setSubmitColor(getResources().getColor(R.color.colorThemeText))//确定按钮文字颜色
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(0x00000000)
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(2.0f)
                .build();

        // Passing two lists gives two columns, with the second column drawn from options2Items at
        // the index selected in the first.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();

    }

    /**
     * Presenter callback with the store data; it caches the bean for the click handlers and fills
     * the visible rows.
     */
    @Override
    public void model(StoreInfoBean info) {
        mInfoBean = info;
        mStoreId = mInfoBean.storeId;
        // With an empty image path no load is started, and the image view keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(info.store_img))
            GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(info.store_img), mIvStoreImg, 2);
        mMivName.setStatus(info.store_name);
        mMivExpress.setStatus(info.company_name);
        // The return row shows only whether an area is set, not the address itself.
        if (TextUtils.isEmpty(info.area))
            mMivReturn.setStatus(getString(R.string.other_wu));
        else
            mMivReturn.setStatus(getString(R.string.bind_yshezhi));
    }

    /**
     * Names and beans share indexes, so the wheel position picks both the label shown and the bean
     * whose expressId is staged.
     */
    private void showExpress(final List<ExpressBean> data) {
        final List<String> expressList = new ArrayList<>();
        expressList.clear();
        for (ExpressBean bean : data) {
            expressList.add(bean.company_name);
        }
        AnyLayer.with(this)
                .contentView(R.layout.pop_sex)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        WheelPicker wheelPicker = (WheelPicker) anyLayer.getView(R.id.wp_type);
                        wheelPicker.setData(expressList);
                        ((TextView) anyLayer.getView(R.id.tv_title)).setText(getString(R.string.shopping_xzkdgongsi));
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // With an empty list there is no item to read, so the layer just closes.
                        if (data.size() <= 0) {
                            anyLayer.dismiss();
                            return;
                        }
                        WheelPicker wheelPicker = (WheelPicker) anyLayer.getView(R.id.wp_type);
                        // For example, wheel position 2 shows expressList.get(2) on the row and
                        // stages data.get(2).expressId on the presenter.
                        String type = (String) wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());
                        mMivExpress.setStatus(type);
                        presenter.setExpress(data.get(wheelPicker.getCurrentItemPosition()).expressId);
                        // Submits the staged express id right away, so the choice needs no
                        // separate save step.
                        presenter.change(rootView);
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    /**
     * Bottom layer with camera, gallery and cancel actions. Camera and gallery both use request
     * code 188, so a single onActivityResult branch handles either source.
     */
    private void showPopPhoto() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        // 相机拍照
                        PictureSelector.create(ShopInfoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)
                                .setOutputCameraPath("/CustomPath")
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .cropCompressQuality(50)
                                .circleDimmedLayer(true)// 是否圆形裁剪
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                .isDragFrame(true)
                                .forResult(188);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        choosePic(true, 188);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    /**
     * Opens the gallery for exactly one image (minimum and maximum are both 1), with cropping and
     * compression enabled. isCircleDimmedLayer sets the circular crop mask, and the result returns
     * to onActivityResult under requestCode.
     */
    private void choosePic(boolean isCircleDimmedLayer, int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(50)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(isCircleDimmedLayer)// 是否圆形裁 剪
                .isDragFrame(true)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode other than RESULT_OK, such as a cancelled pick, changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Reads the compressed path of the single selected image; both launch paths
                    // request compression.
                    mFilePath = selectList.get(0).getCompressPath();
                    // The image is rounded, turned into a string by GeneralUtil.bitmapToString,
                    // staged as the new store image and then submitted with change; success later
                    // shows the stored version.
                    Bitmap bitmap = ImageUtil.toRoundBitmap(ImageUtil.getBitmapFormPath(mFilePath));
                    String bs = GeneralUtil.bitmapToString(getContext(), bitmap);
                    presenter.setStore_img(bs);
                    presenter.change(rootView);
                    break;
            }
        }
    }

    /**
     * Called after a successful image change; the avatar is reloaded from the path in the reply,
     * not from the local bitmap.
     */
    @Override
    public void success(StoreImgBean bean) {
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.store_img), mIvStoreImg, 2);
    }

    /**
     * Presenter callback for the request started by the miv_express click.
     */
    @Override
    public void expressList(List<ExpressBean> data) {
        showExpress(data);
    }

    /**
     * Reads province.json, parses it into options1Items and appends one list of city names per
     * entry to options2Items in the same order, then posts MSG_LOAD_SUCCESS to mark the data as
     * loaded.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        // options1Items is replaced while options2Items is appended to, so the two stay aligned
        // only if options2Items starts empty.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> aeraList = new ArrayList<>();

            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                cityList.add(jsonBean.get(i).getCityList().get(j).getName());
                ArrayList<String> aeraArrayList = new ArrayList<>();
                if (jsonBean.get(i).getCityList().get(j).getArea() == null
                        || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                    aeraArrayList.add("");
                } else {
                    for (int k = 0; k < jsonBean.get(i).getCityList().get(j).getArea().size(); k++) {
                        aeraArrayList.add(jsonBean.get(i).getCityList().get(j).getArea().get(k));
                    }
                }
                aeraList.add(aeraArrayList);
            }
            options2Items.add(cityList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array string into beans one element at a time with Gson. Any failure, such as
     * a null string or an element that is not an object, prints the stack trace and returns the
     * beans read so far, so bad input gives a shorter or empty list and no exception.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();

            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

}
