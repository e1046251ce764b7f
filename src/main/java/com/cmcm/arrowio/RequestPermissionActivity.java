/*
 * Splash activity that lets the user into AppActivity only after the phone-state permission check.
 * onCreate schedules verifyDeviceIdPermissions, which asks for all three permissions when the
 * first one is missing. onRequestPermissionsResult then either asks again for one permission whose
 * rationale the system would show, or opens AppActivity two seconds later in a new task.
 * isAppFirstRun is a separate helper over the "config" preferences file.
 */
package com.cmcm.arrowio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

/**
 * Splash screen leading to AppActivity. Below API 23 it moves on at once. From 23 on it moves on
 * after 2 seconds when the permission was already granted, else from onRequestPermissionsResult.
 */
public class RequestPermissionActivity extends Activity {
    /**
     * The three permissions asked for; onRequestPermissionsResult walks all of them.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Links requestPermissions to the matching case in onRequestPermissionsResult. Results with
     * any other code are ignored.
     */
    private static final int REQUEST_PERMISSIONS = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("RequestPermissionActivity==================Oncreate==============11111111");
        setContentView(R.layout.activity_mainsplash);
        System.out.println("SDK_INT--------onCreate1");
        // Runtime permissions exist from API 23. The delayed runnable asks for them, and opens
        // AppActivity itself only when they were granted before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //进入延迟的handler
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    System.out.println("SDK_INT--------onCreate2");
                    // When this returns false, the system dialog is up and this activity stays
                    // open. The flow continues in onRequestPermissionsResult.
                    if (verifyDeviceIdPermissions(RequestPermissionActivity.this, PERMISSIONS, REQUEST_PERMISSIONS)) {
                        startActivity(new Intent().setClass(RequestPermissionActivity.this, AppActivity.class));
                        finish();
                    }
                }
            }, 2000);
        } else {
            startActivity(new Intent().setClass(this, AppActivity.class));
            finish();
        }
    }

    /**
     * Only permissions[0] is checked, but the whole array is requested when permissions[0] is
     * missing. Returns true only if permissions[0] was already granted. An exception is printed and
     * the method returns true.
     */
    public boolean verifyDeviceIdPermissions(Activity activity, String[] permissions, int requestCode) {
        boolean granted = true;
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, permissions[0]);
            System.out.println("SDK_INT----" + permission + permissions[0] + Build.VERSION.SDK_INT);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(RequestPermissionActivity.this, "为保证功能使用，请授权允许访问IMEI,IMSI权限", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            // Reflects the state before the request. A grant given in the dialog is seen only
            // through the result callback.
            granted = permission == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println("SDK_INT---onRequestPermissionsResult" + requestCode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (requestCode) {

                case REQUEST_PERMISSIONS:
                    // After the break this stays true, so the delayed launch is skipped. The next
                    // result callback runs the loop again.
                    boolean showRationale = false;
                    for (int i = 0; i < PERMISSIONS.length; i++) {
                        // Returns false for a permission that is granted, never asked, or denied
                        // with "don't ask again". AppActivity therefore opens only once every
                        // permission is in one of those states. Example: READ_PHONE_STATE denied
                        // once gives true at index 0, so only that permission is asked again.
                        showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSIONS[i]);
                        System.out.println("SDK_INT--------ffa" + showRationale + PERMISSIONS[i]);
                        if (showRationale) {
                            Toast.makeText(RequestPermissionActivity.this, "请勾选“不再询问”", Toast.LENGTH_LONG).show();
                            ActivityCompat.requestPermissions(RequestPermissionActivity.this, new String[]{PERMISSIONS[i]}, REQUEST_PERMISSIONS);
                            break;
                        }
                    }
                    if (!showRationale) {
                        new Handler().postDelayed(new Runnable(){
                            @Override
                            public void run(){
                                // Launched with FLAG_ACTIVITY_NEW_TASK. This activity finishes in
                                // the same runnable.
                                startActivity(new Intent().setClass(RequestPermissionActivity.this, AppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                finish();

                            }
                        }, 2000);
                    }
                    break;
            }
        }
    }

    /**
     * 判断是否为应用第一次被点开
     */
    public static boolean isAppFirstRun(Activity ctx) {

        // 创建sp对象
        SharedPreferences prefs = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        // 创建sp编辑器
        SharedPreferences.Editor ed = prefs.edit();
        // 获取boolean值，判断是否是第一次被运行
        boolean isfirst = prefs.getBoolean("first_run", true);
        // True only while "first_run" is absent from the file. Both branches write false, so every
        // later call returns false.
        if (isfirst) { // 是第一次
            ed.putBoolean("first_run", false);
            // 将新的值保存到配置文件中
            ed.commit();

            return true;
        } else { // 不是第一次
            ed.putBoolean("first_run", false);
            // 将新的值保存到配置文件中
            ed.commit();
            return false;
        }
    }
}
