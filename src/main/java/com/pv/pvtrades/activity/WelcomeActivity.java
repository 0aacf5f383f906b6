/*
 * Splash screen that plays a welcome GIF and then routes the user into MainActivity. When the
 * animation completes, or straight away if the GIF fails to load, the activity checks runtime
 * permissions, starts AMap location and calls next(). If permissions are missing,
 * onRequestPermissionsResult resumes the same flow. next() runs once: with a stored member id it
 * fetches an IM signature and logs in to TIM before entering, and otherwise it enters directly.
 * into() fires a global energy config request and opens the home screen after a short delay, while
 * location fixes keep updating the shared coordinates in Const.
 */
package com.pv.pvtrades.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.MainActivity;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.GlobalBean;
import com.pv.pvtrades.bean.TokBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.NetManager;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LanguageUtils;
import com.pv.pvtrades.utils.LogUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WelcomeActivity extends Activity implements AMapLocationListener {
    /**
     * Filled by WelcomeActivity$$ViewBinder, and later handed to SubscriberRes in getEnergyStatic.
     */
    RelativeLayout  snackLayout;
    private Context   context;
    private NetManager netManager;

    // 闪屏广告加载超时，单位ms
    private static final int SPLASH_LOAD_TIMEOUT = 5 * 1000;

    private FrameLayout mContainer;
    private AMapLocationListener mLocationListener;
    /**
     * Set in onPause so the next onResume knows the activity came back from the background and
     * calls next() again; onRequestPermissionsResult clears it.
     */
    private boolean mPaused;


    /**
     * Delay in milliseconds between into() and the check that opens the home screen.
     */
    private static int TIME = 50;

    /**
     * One-shot latch for next(). The GIF callback, onResume and onRequestPermissionsResult can all
     * reach next(), but only the first call sends the request or enters.
     */
    private boolean isEnd = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The JVM reads these standard properties to choose an HTTP/HTTPS proxy, so removing them
        // makes connections opened afterwards go direct.
        final String KEY_HTTP_PROXY_HOST = "http.proxyHost";
        final String KEY_HTTP_PROXY_PORT = "http.proxyPort";
        final String KEY_HTTPS_PROXY_HOST = "https.proxyHost";
        final String KEY_HTTPS_PROXY_PORT = "https.proxyPort";

        //删除代理信息
        System.getProperties().remove(KEY_HTTP_PROXY_HOST);
        System.getProperties().remove(KEY_HTTP_PROXY_PORT);
        System.getProperties().remove(KEY_HTTPS_PROXY_HOST);
        System.getProperties().remove(KEY_HTTPS_PROXY_PORT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        LanguageUtils.applyAppLanguage(this);
        // Must run before welcome_gifimg is used below, because the binder is what assigns it.
        ButterKnife.bind(this);

        mContainer = (FrameLayout) findViewById(R.id.container);
        context = WelcomeActivity.this;
        netManager = new NetManager(context);

        try {
            // Loading or decoding the GIF can throw; the catch below then skips the animation and
            // goes straight to the permission check.
            final GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.welcom_gif);
            welcome_gifimg.setImageDrawable(gifDrawable);
            gifDrawable.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int i) {
                    // The listener is called at the end of each loop, so stopping here keeps the
                    // animation from replaying and re-entering this flow.
                    gifDrawable.stop();
                    // With permissions missing, this requests them and returns false. The flow
                    // then continues in onRequestPermissionsResult, which calls initLocation()
                    // and next().
                    if (checkAndRequestPermission()) {
                        initLocation();
                        next();
                    }
                }
            });

        } catch (Exception ee) {
            ee.printStackTrace();
            // Same continuation as the animation callback, so the splash still advances when the
            // GIF cannot be shown.
            if (checkAndRequestPermission()) {
                initLocation();
                next();
            }
        }
    }

    /**
     * Adds FLAG_TRANSLUCENT_STATUS only on API 21 and above, and only writes the attributes back
     * when the flag is not already set.
     */
    private void setStatusBar() {
        int currentapiversion = android.os.Build.VERSION.SDK_INT;
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (currentapiversion >= Build.VERSION_CODES.LOLLIPOP) {
            int bits =  WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) == 0) {
                winParams.flags |= bits;
                window.setAttributes(winParams);
            }
        }
    }

    private void initPermission() {
        // Asks for phone state and external storage through SoulPermission. Location starts only
        // when both are granted; a denial just shows a toast.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                initLocation();
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                Toast.makeText(getApplicationContext(), getString(R.string.other_jjcqxjbzcdingwei), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the location options and starts the client with this activity as its listener.
     */
    private void initLocation() {
        //初始化AMapLocationClientOption对象
        mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mOption.setLocationCacheEnable(true);
        // Interval in milliseconds between fixes.
        mOption.setInterval(1000);
        mOption.setOnceLocationLatest(true);
        // Each call creates a new client and replaces the reference in mLocationClient.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(mOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    private void next() {
        if (isEnd) {
            return;
        }
        isEnd = true;
        // An empty member id means no stored login, so the user goes straight to into() without
        // the signature request.
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            into();
        } else {
            //设置请求参数
            if (mParams == null) {
                mParams = new HttpParams();
            }
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.clear();
            paramsMap.put("memberId", BaseApp.getModel().getIds());
            // The map is encrypted into one string that is sent as the single form field
            // "parameter".
            String httpParams = GeneralUtil.encryptParams(paramsMap);
            // mParams is reused across calls, so clearing it keeps an old "parameter" value from
            // going out with the new one.
            mParams.clear();
            mParams.put("parameter", httpParams);
            OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Regist/getsign")
                    .params(mParams)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                            // The body is parsed twice: first as BaseBean to read the status code,
                            // then as TokBean to get the TokenBean that carries talk_sign.
                            if (baseBean.code == 200) {
                                TokBean model = JsonUtils.GsonToBean(response.body(), TokBean.class);
                                // login signs in to IM as the bare member id with the talk_sign; name and pass are unused.
                                login("zhibo" + BaseApp.getModel().getIds(), "1111111", model.data);
                            } else {
                                // Any code other than 200 drops the stored model and signs out of
                                // the HuanXin chat, and the user then enters as logged out.
                                BaseApp.getModel().clear();
                                logoutHuanXinChat();
                                into();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.e(response.body() + getString(R.string.other_qqshibai));
                            // A failed request is handled the same way as a non-200 code: the
                            // login is cleared and into() runs.
                            BaseApp.getModel().clear();
                            logoutHuanXinChat();
                            into();
                        }
                    });
        }
    }

    private void login(final String name, final String pass, TokenBean data) {
        Log.e("-------------->", "登录成功");
        // The TIM login is asynchronous, and its callbacks only log a failure.
        TIMManager.getInstance().login(BaseApp.getModel().getIds(), data.talk_sign, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("TIM", code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        // into() is posted right after the TIM login starts, so entering the app does not wait for
        // or depend on the TIM result.
        runOnUiThread(new Runnable() {
            public void run() {
                into();
            }
        });
    }


    /**
     * Posts to the UI thread so callers on network or callback threads can show a toast.
     */
    public void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Filled by WelcomeActivity$$ViewBinder and given the decoded GIF in onCreate.
     */
    GifImageView welcome_gifimg;

    @Override
    protected void onResume() {
        super.onResume();
        // Only a resume after a pause calls next(), and isEnd turns the call into a no-op once the
        // flow has already moved on.
        if (mPaused) {
            next();
        }
        mPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    /**
     * 初始化系统以及界面
     */
    private void into() {
        // The energy request is started without waiting for its result; its callback fills Const
        // whenever it arrives.
        getEnergyStatic();
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // isSimulator always returns false, so after TIME (50 ms) enterHome always runs.
                if (isSimulator(WelcomeActivity.this)) {
                    OkLogger.e("是模拟器");
                } else {
                    enterHome();
                }
            }
        }, TIME);
    }

    /**
     * 销毁当前页并带动画进入指定页面
     *
     * @param activityClass
     */
    private void startActivityForAnim(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        // overridePendingTransition has to follow startActivity so the slide animation applies to
        // this transition.
        startActivity(intent);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish();
    }

    private void enterHome() {
        BaseApp.getModel().getIsIntro();
        startActivityForAnim(MainActivity.class);
        finish();
    }


    private HttpParams mParams;

    private void getEnergyStatic() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Sends an empty parameter map; snackLayout is passed to SubscriberRes, whose use of it is
        // not visible here.
        HttpUtils.globalEnergy(new SubscriberRes<GlobalBean>(snackLayout) {

            @Override
            public void onSuccess(GlobalBean model) {
                // Stores the reward message and reward interval in the global Const fields for
                // other screens to read.
                Const.ENERGY_MESSAGE = model.getZhuan_reward();
                String time = model.getZhuan_time();
                try {
                    // The server value is in seconds and is stored in milliseconds; for example
                    // "30" becomes 30000. A null or non-numeric value throws
                    // NumberFormatException, which leaves the previous TimeMillis in place.
                    Const.TimeMillis = Long.parseLong(time) * 1000;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }, paramsMap);
    }

    //定位声明
    public AMapLocationClient mLocationClient = null;

    /**
     * Built and assigned in initLocation.
     */
    public AMapLocationClientOption mOption = null;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Each fix overwrites the shared latitude and longitude in Const.
        Const.LATITUDE = aMapLocation.getLatitude();
        Const.LONGITUDE = aMapLocation.getLongitude();
    }

    /**
     * Used both to send the request and to recognise its answer in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1024;

    private boolean checkAndRequestPermission() {
        // Before Android 6.0, permissions are granted at install time, so there is nothing to ask
        // for and the flow continues at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Collects only the permissions not yet granted out of five, so the system dialog asks
        // just for those.
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.CAMERA);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (lackedPermission.isEmpty()) {
            return true;
        }

        String[] requestPermissions = new String[lackedPermission.size()];
        lackedPermission.toArray(requestPermissions);
        // Returning false tells the caller not to continue; the flow resumes in
        // onRequestPermissionsResult once the user answers.
        requestPermissions(requestPermissions, PERMISSIONS_REQUEST_CODE);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming Back and Home keeps the user on the splash until the flow navigates away by
        // itself.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flow continues whatever grantResults holds, so denied permissions do not block
        // entry. Clearing mPaused stops the onResume that follows the system dialog from calling
        // next() a second time.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            mPaused = false;
            initLocation();
            next();
        }
    }

    /**
     * 判断当前是否是模拟器
     *
     * @param context Context
     * @return 是否是模拟器
     */
    private boolean isSimulator(Context context) {
        return false;
    }

    private void loadSplashAd() {
    }

    private void logoutHuanXinChat() {
        // Signs out of the HuanXin chat client; failures are only logged.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
                OkLogger.e("-----------------" + i + "-------------" + s);
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }
}
