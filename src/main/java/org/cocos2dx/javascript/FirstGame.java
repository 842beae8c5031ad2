/*
 * Launch screen that holds back the game until a one-time policy consent and a runtime permission
 * request are done. onCreate calls userpolicy, which asks for permissions at once when consent is
 * stored, or else shows a consent dialog whose accept button stores it first.
 * checkAndRequestPermissions then either calls goactivity directly or goes through the system
 * request and onRequestPermissionsResult. goactivity starts the ad and analytics SDKs and, one
 * second later, replaces this screen with AppActivity. Back is swallowed throughout.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.sanweiapp.sllxc.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 开始游戏
 */
public class FirstGame extends BaseActivity {

    /**
     * Assigned in userpolicy and used again by the accept button, so userpolicy must run before
     * that click.
     */
    private SharedPreferences gamesp;
    /**
     * Holds the permissions found missing; entries are never cleared, and the retry button
     * re-requests the whole list.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstgame);
        userpolicy();
        // Runs after userpolicy has already shown the dialog or started the permission flow.
        closeAndroidPDialog();
    }
    /**
     * Called once the permission flow ends, whether permissions were granted or declined. The SDKs
     * start before the delay, and finishing this screen means Back from the game does not return
     * here.
     */
    public void goactivity(){
        initsdk();
        android.os.Handler handler = new Handler();
        // The Handler is created on the UI thread, so the Runnable runs there after 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent().setClass(FirstGame.this, AppActivity.class);
                startActivity(it);
                finish();
            }
        }, 1000);
    }
    //小米sdk初始化
    public void initsdk(){

        String miAppId = "";
        String miAppKey = "";
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .build();
        // Both callbacks are empty, so navigation goes ahead whether configuration succeeds or
        // fails.
        MiMoNewSdk.init(this, miAppId, miAppKey, config, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                //初始化配置成功
            }

            @Override
            public void onFailed(int i) {
                //初始化配置失败
            }
        });
        //友盟sdk初始化
        String UMENG_APPKEY = "";
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, UMENG_APPKEY);
        // Page tracking is set right after init so pages are collected without manual calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);

    }
    public void userpolicy(){
        gamesp = getSharedPreferences("gamesp_yhxy", Context.MODE_PRIVATE);
        String userpolicy=gamesp.getString("userpolicy",null);
        // Any stored value counts as consent; only a missing key (null) shows the dialog.
        if (userpolicy != null){
            checkAndRequestPermissions();
        }else{
            Dialog dialog = new Dialog(FirstGame.this,R.style.dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yhxyyszx_diglog);
            // Not cancelable, so Back or an outside touch cannot close it; only close, which also
            // finishes this screen, or accept leaves it.
            dialog.setCancelable(false);

            TextView yhxy=(TextView)dialog.findViewById(R.id.yhxy);
            TextView yszc=(TextView)dialog.findViewById(R.id.yszc);
            Button gogame=(Button)dialog.findViewById(R.id.gogame);
            TextView close=(TextView)dialog.findViewById(R.id.close);
            yhxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            yhxy.getPaint().setAntiAlias(true);//抗锯齿
            yszc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            yszc.getPaint().setAntiAlias(true);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            gogame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // apply writes to disk later, but the value is in memory at once, so a later
                    // read in this process already sees consent.
                    gamesp.edit().putString("userpolicy","yes").apply();
                    checkAndRequestPermissions();
                }
            });

            yhxy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //用户协议页面
                    Intent intent = new Intent();
                    // Both links open the same viewer with a different asset page and an empty
                    // label; the dialog stays open underneath.
                    intent.putExtra("url", "file:///android_asset/yhxyContent.htm");
                    intent.putExtra("label","");
                    intent.setClass(FirstGame.this, YhyszcActivity.class);
                    startActivity(intent);

                }
            });
            yszc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //隐私政策页面
                    Intent intent = new Intent();
                    intent.putExtra("url", "file:///android_asset/yszc.html");
                    intent.putExtra("label","");
                    intent.setClass(FirstGame.this, YhyszcActivity.class);
                    startActivity(intent);
                }
            });

            dialog.show();
        }
    }
    // 请求权限
    private void checkAndRequestPermissions() {
        // Only these two permissions are checked; if both are already granted the list stays empty
        // and goactivity runs at once.
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (mNeedRequestPMSList.size() == 0) {
            goactivity();
        } else {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            // Request code 100 is the one matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 100);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Other codes are ignored. The current permission state is checked again rather than
        // grantResults. Retry re-requests and comes back here; cancel enters the game without the
        // permissions.
        if (requestCode == 100) {
            if (hasNecessaryPMSGranted()) {
                goactivity();
            } else {
                new AlertDialog.Builder(FirstGame.this, AlertDialog.THEME_HOLO_LIGHT)
                        .setCancelable(false)
                        .setMessage("应用缺少一些权限授权，部分功能可能无法正常使用。如有需要，请点击\"授予权限\"完成授权。")
                        .setPositiveButton("授予权限", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String[] permissions = new String[mNeedRequestPMSList.size()];
                                mNeedRequestPMSList.toArray(permissions);
                                ActivityCompat.requestPermissions(FirstGame.this, permissions, 100);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                goactivity();
                            }
                        })
                        .create().show();
            }

        }
    }
    /**
     * 是否获取到了所有必须的访问权限
     */
    private boolean hasNecessaryPMSGranted() {
        // True only when both permissions are granted; one missing one leads to the retry dialog.
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) && PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * The first block only looks up a hidden constructor and makes it accessible. The second sets
     * mHiddenApiWarningShown on the current ActivityThread to true. Each block catches and prints
     * its own failure, so a missing class or field on another Android version does not stop
     * startup.
     */
    private static void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false without calling super, so it neither finishes this screen nor closes
        // the dialog path; other keys keep default handling.
        if (keyCode == event.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
