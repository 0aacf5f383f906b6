/*
 * Drives real-name verification: the user types a name and ID number, picks a province and city
 * from a two-level picker, and submits them through ShiMingPresenter, whose answers return through
 * the Cast1View callbacks success, realSuccess and successToken. Province data is parsed from a
 * bundled province.json on a worker thread, and mHandler sets isLoaded on the main thread so the
 * address picker opens only after parsing ends. Each ID photo slot uploads in two steps: the
 * picked image's path is stored and a token is requested with the slot's code, then successToken
 * uploads the file and keeps the returned key. The success and realSuccess callbacks open
 * RealNameAuthStateActivity with an is_ok code and close this screen.
 */
package com.pv.pvtrades.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.JsonUtil.GetJsonDataUtil;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.JsonBean;
import com.pv.pvtrades.bean.ShiMingBean;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.bean.ZFBMessageBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.presenter.ShiMingPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.Cast1View;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class RealNameActivity extends ToolBarColorActivity<ShiMingPresenter> implements Cast1View<ShiMingBean> {

    /**
     * These views are assigned by RealNameActivity$$ViewBinder during ButterKnife.bind and nulled
     * by its unbind, which is why they are package-private rather than private.
     */
    EditText mEtName;
    EditText mEtNum;
    ImageView mIvFront;
    ImageView mIvObserve;
    TextView tvAddress;
    /**
     * Trimmed input captured when bt_ok is pressed; the FACE branch of onActivityResult resubmits
     * these same values together with the liveness image URL.
     */
    private String name, num;
    /**
     * Upload keys for the front and reverse photos. Each is cleared when a new photo is picked for
     * its slot and set again in the upload callback.
     */
    private String mFrontImg;
    private String mOverseImg;
    private List<LocalMedia> selectList;
    /**
     * Local compressed paths of the last photo picked for each slot; successToken chooses between
     * them by its code.
     */
    private String mFrontPath;
    private String mOversePath;
    private boolean isLoaded = false;
    /**
     * Message codes handled by mHandler: start parsing, parsing finished, parsing failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;

    /**
     * Picker data filled by initJsonData. Entry i of options2Items holds the city names of
     * province i in options1Items, and the picker relies on that index pairing.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Request codes given to the photo picker and liveness screen and returned to
     * onActivityResult. FRONT_IMG and OBVERSE_IMG also pass through presenter.getToken to
     * successToken to tell the two uploads apart.
     */
    public static final int FRONT_IMG = 11;
    public static final int OBVERSE_IMG = 12;
    public static final int IDCARD_IMG = 13;
    public static final int FACE = 14;
    private UploadManager mUploadManager;
    private String url;
    /**
     * The Handler is created on the main thread, so its messages are handled there.
     * MSG_LOAD_SUCCESS is sent from the worker thread, so isLoaded is only written on the main
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Until this is set, taps on tv_address are ignored.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(RealNameActivity.this, getString(R.string.adds_dqjzshibai), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    private String address;
    private String certifyId;
    private String bizCode;
    /**
     * Cleared when a returned intent carries queryResult=true. If it is still set when onResume
     * runs, a toast with certifyId is shown.
     */
    private boolean waitForResult = false;

    /**
     * Asks for storage permissions, starts the province parse, builds the upload manager,
     * initialises the face SDK and reads the verify SDK's bizCode. It then checks the launch
     * intent for a returned verification result.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        checkPermissions();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);//加载城市信息
        initQCloud();//七牛云初始化
        FaceSDKManager.getInstance().initialize(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android");
        bizCode = ServiceFactory.build().getBizCode(this);
        queryCertifyResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        queryCertifyResult(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitForResult) {
            waitForResult = false;
            Toast.makeText(this, getString(R.string.bind_ywcxrzjieguo) + ", certifyId : " + certifyId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the queryResult parameter from the intent's data URI. Intents without data are
     * ignored, as is any value other than the exact string "true".
     */
    protected void queryCertifyResult(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String queryResult = uri.getQueryParameter("queryResult");
        if ("true".equals(queryResult)) {
            waitForResult = false;
            Toast.makeText(this,
                    getString(R.string.bind_jgytiaoqi) + "，"
                    + getString(R.string.bind_ywcxrzjieguo) + ", certifyId : " + certifyId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化七牛云上传工具
     */
    private void initQCloud() {
        // Files larger than putThreshhold, 1024*1024 = 1,048,576 bytes, go up in chunks of
        // 512*1024 = 524,288 bytes; smaller files go in a single request.
        Configuration config = GeneralUtil.storageHost(new Configuration.Builder())//create the configuration class.
                .chunkSize(512 * 1024)        // the size of chunk in the http request
                .putThreshhold(1024 * 1024)   // to put file use http to upload
                .connectTimeout(10)           // the connect timeout time, unit: s
                .responseTimeout(20)          // the response timeout time, unit: s
                .build();
        mUploadManager = new UploadManager(config);// using the configuration to create a upload manager.
    }

    /**
     * Missing storage permissions are requested. A refusal only shows a toast; nothing else here
     * depends on the answer.
     */
    private void checkPermissions() {
        SoulPermission.getInstance()
                .checkAndRequestPermissions(
                        Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        , new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {

                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                toast(getString(R.string.other_jjcqxjbzcdingwei));
                            }
                        });

    }

    @Override
    protected String provideTitle() {
        return getString(R.string.menu_smrenzheng);
    }


    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.real_name_activity;
    }

    @Override
    public ShiMingPresenter createPresenter() {
        return new ShiMingPresenter(getContext());
    }


    /**
     * Shared click handler for bt_ok and tv_address, wired up by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Name, ID number and address are trimmed and checked in that order. The first empty
            // field shows its toast and stops the submit. Valid input goes to presenter.real with
            // null for the face image URL.
            case R.id.bt_ok:
                name = mEtName.getText().toString().trim();
                num = mEtNum.getText().toString().trim();
                address = tvAddress.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast(getString(R.string.bind_zsxmbnweikong));
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    toast(getString(R.string.bind_sfzhbnweikong));
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    toast(getString(R.string.adds_xxdzbnweikong));
                    return;
                }
                certifyId = "2cf8ac59ac87d016f0cdd4d77c598e04";
                presenter.real(rootView, num, name, address, null);
                break;
            case R.id.tv_address:
                // Before parsing finishes a tap does nothing, so the picker never opens over empty
                // lists.
                if (isLoaded)
                    showPickerView();
                break;
        }
    }

    /**
     * Collects the member id, entered name, ID number, area and a return scheme into a map, which
     * GeneralUtil.encryptParams turns into one "parameter" value. On success, the reply's url,
     * certify_id and biz_code are passed to the verify SDK's startService under the keys url,
     * certifyId and bizCode.
     */
    public void getMessage() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("trueName", mEtName.getText().toString().trim());
        param.put("card", mEtNum.getText().toString().trim());
        param.put("area", tvAddress.getText().toString().trim());
        param.put("schema", "exampleapp://main");
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        SubscriberRes<ZFBMessageBean> subscriber = new SubscriberRes<ZFBMessageBean>(rootView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(ZFBMessageBean model) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", model.url);
                jsonObject.put("certifyId", model.certify_id);
                jsonObject.put("bizCode", model.biz_code);
                ServiceFactory.build().startService(RealNameActivity.this, jsonObject, new ICallback() {
                    @Override
                    public void onResponse(Map<String, String> response) {
                        String resultStatus = response.get("resultStatus");
                        boolean isSuccess = "9001".equals(resultStatus);
                    }
                });
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.getZFBMessage(subscriber, params);
    }

    /**
     * Null or empty permission names are ignored. On API 23 and up the method ends in the first
     * branch and requests the permission only when it is not yet granted, so the liveness screen
     * opens later from onRequestPermissionsResult. Below API 23 it starts the liveness screen
     * directly with FACE. Any exception is printed and swallowed.
     */
    public void requestPermissions(int code, String permission) {
        if (permission == null || permission.length() <= 0) {
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    shouldShowRequestPermissionRationale(permission);
                    requestPermissions(new String[]{permission}, code);
                }
                return;
            }
            startActivityForResult(FaceLivenessExpActivity.class, FACE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every granted entry starts the liveness screen. If nothing was granted, the camera is
     * requested again with code 99 only while the system would still show the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean hasPermission = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            hasPermission = true;
            startActivityForResult(FaceLivenessExpActivity.class, FACE);
        }
        // The retry calls this class's two-argument requestPermissions, which checks the grant
        // state again before asking.
        if (!hasPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            requestPermissions(99, Manifest.permission.CAMERA);
        }
    }

    /**
     * Builds a dialog-style two-level picker over options1Items and options2Items. On selection
     * the label shows the province and city separated by a space. presenter.setArea gets the same
     * text with every occurrence of the adds_sheng and adds_shi strings removed, because
     * String.replace removes all matches.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText() + " " + options2Items.get(options1).get(options2);
                tvAddress.setText(tx);
                if (tx.contains(getString(R.string.adds_sheng))) {
                    tx = tx.replace(getString(R.string.adds_sheng), "");
                }
                if (tx.contains(getString(R.string.adds_shi))) {
                    tx = tx.replace(getString(R.string.adds_shi), "");
                }

                presenter.setArea(tx);
            }
        })
                .isDialog(true)
                .setBackgroundId(0)
                .setBgColor(0)
                .setDividerColor(0)
                .setSubmitColor(getResources().getColor(R.color.colorThemeText))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(0)
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2.0f)
                .build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread started by mHandler. options1Items is replaced with the parsed
     * list, while options2Items is appended one city list per province in the same order, keeping
     * the indices aligned. MSG_LOAD_SUCCESS is sent even when parsing produced an empty list.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array and maps each element to a JsonBean with Gson. Malformed text, or a
     * non-object element that makes optJSONObject return null, raises an exception that is
     * printed; the entries parsed before it are returned. An empty list means nothing was parsed.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Bottom sheet offering camera, gallery or cancel for one photo slot. CODE is passed on as the
     * picker's request code, so onActivityResult knows which slot the photo belongs to. The camera
     * option crops in a frame that cannot be reshaped and compresses the result at quality 50.
     */
    private void showPopPhoto(final int CODE) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        PictureSelector.create(RealNameActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)
                                .setOutputCameraPath("/CustomPath")
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .cropCompressQuality(50)// 裁剪压缩质量
                                .circleDimmedLayer(false)
                                .freeStyleCropEnabled(false)
                                .isDragFrame(true)
                                .forResult(CODE);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        choosePic(false, CODE);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .show();
    }

    /**
     * Gallery picking limited to exactly one image, cropped in a freely sized frame and
     * compressed. standard toggles the circular dimmed crop overlay. The result returns to
     * onActivityResult with CODE.
     */
    private void choosePic(boolean standard, final int CODE) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(50)// 裁剪压缩质量
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(standard)
                .isDragFrame(true)
                .forResult(CODE);//结果回调onActivityResult code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields through the generated RealNameActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. For a photo slot, the first item's compressed
        // path is previewed and stored, the slot's old key is cleared and a token is requested;
        // the upload itself happens in successToken. For FACE, type 1 resubmits the saved name,
        // number and address with imgUrl. Any other type, including a missing extra read as 0,
        // shows a failure toast.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            selectList = null;
            // Each slot keeps its own picked path, so its upload sends the photo picked for it.
            selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case FRONT_IMG:
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), mIvFront, 1);
                    mFrontImg = null;
                    mFrontPath = selectList.get(0).getCompressPath();
                    presenter.getToken(rootView, FRONT_IMG);
                    break;
                case OBVERSE_IMG:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), mIvObserve, 1);
                    mOverseImg = null;
                    mOversePath = selectList.get(0).getCompressPath();
                    presenter.getToken(rootView, OBVERSE_IMG);
                    break;
                case FACE:
                    int type = data.getIntExtra("type", 0);
                    String imgUrl = data.getStringExtra("imgUrl");
                    if (type == 1) {
                        presenter.real(rootView, num, name, address, imgUrl);
                    } else {
                        toast(getString(R.string.bind_rlsbshibai));
                    }
                    break;
            }
        }
    }

    @Override
    public void success(ShiMingBean shiMingBean) {
        // Opens the result screen with is_ok 2; that screen shows its action button leading to
        // PayRealActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("is_ok", 2);
        startActivity(RealNameAuthStateActivity.class, bundle);
        finishActivity();
    }

    @Override
    public void successToken(Token token, final int code) {
        if (selectList == null) return;
        File file = new File(code == FRONT_IMG ? mFrontPath : mOversePath);
        String qiniuToken = token.token;
        showDyDialog();
        mUploadManager.put(file, null, qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, org.json.JSONObject res) {
                try {
                    if (res != null && code == FRONT_IMG) {
                        mFrontImg = res.getString("key");
                    } else if (res != null && code == OBVERSE_IMG) {
                        mOverseImg = res.getString("key");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideDyDialog();
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                } else {
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);
    }

    @Override
    public void realSuccess(ShiMingBean shiMingBean) {
        if ("1".equals(shiMingBean.code)) {
            Bundle bundle = new Bundle();
            bundle.putInt("is_ok", 5);
            startActivity(RealNameAuthStateActivity.class, bundle);
            finishActivity();
        } else {
            ToastUtil.toastShortMessage(shiMingBean.msg);
            Bundle bundle = new Bundle();
            bundle.putInt("is_ok", 4);
            startActivity(RealNameAuthStateActivity.class, bundle);
            finishActivity();
        }
    }
}
