/*
 * Cordova launcher activity that sets up EagleSDK, checks two runtime permissions, and loads the
 * web page once the X5 web core reports back or after a two-second fallback. onCreate calls
 * beforeCheck. On Android M and above, missing permissions are requested, and
 * onRequestPermissionsResult either starts the game or shows a dialog that leads to the app's
 * settings screen. hasDoDenied records that trip to settings so onRestart can check again. The
 * restart, new-intent, activity-result, resume, pause, stop and destroy overrides pass the event
 * to EagleSDK after calling super.
 */
package com.beldedor.wnlove;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored
     * there.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    /**
     * Set by either X5 callback; the delayed runnable in startGame reads it to decide whether to
     * load the page itself.
     */
    private boolean webCoreInited = false;


    /**
     * Filled by checkAndRequestPermissions and not cleared afterwards; it only supplies the
     * request array.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    private void beforeCheck() {
        // Android 6.0 check permissions first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        } else {
            // Below API 23, permissions are granted at install time, so the game starts directly.
            startGame();
        }
    }

    private void checkAndRequestPermissions() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // With nothing missing, no system dialog appears and the game starts at once; otherwise
        // the answer arrives later in onRequestPermissionsResult.
        if (mNeedRequestPMSList.size() == 0) {
            startGame();
        } else {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);

            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }
    /**
     * Set when the user is sent to the settings screen, so that onRestart knows to check
     * permissions when the activity returns.
     */
    private boolean hasDoDenied;

    /**
     * Checks the live state of both permissions. A partial grant, for example phone state granted
     * but storage denied, therefore still returns false.
     */
    private boolean hasNecessaryPMSGranted() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    private void showPermissionDialog() {
        // The dialog cannot be cancelled, so the user must pick a button: the negative one acts
        // like Back, and the positive one opens this app's details page in system settings.
        new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("")
                .setMessage("")
                .setCancelable(false)
                .setNegativeButton("", (dialog, which) -> {
                    onBackPressed();
                })
                .setPositiveButton("", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    hasDoDenied = true;
                }).show();
    }

    private void startGame() {
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d(""," onCoreInitFinished");
                webCoreInited = true;
            }
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d(""," onViewInitFinished is " + isX5Core);
                // Loads launchUrl only while appView is still null, so it does not load again
                // after the fallback timer has already set up the view.
                if (appView == null) loadUrl(launchUrl);
                webCoreInited = true;
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), callback);
        // Fall back to loading the page if the X5 core has not reported back in time
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If neither callback has fired within 2000 ms, the page is loaded without waiting
                // any longer.
                if (!webCoreInited)
                {
                    loadUrl(launchUrl);
                }
            }
        }, 2000);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EagleSDK.getInstance().init(this);
        Bundle bundle = getIntent().getExtras();
        // With the cdvStartInBackground extra set, the task is moved behind other apps, but
        // start-up still continues below.
        if (bundle != null && bundle.getBoolean("cdvStartInBackground", false)){
            moveTaskToBack(true);
        }
        beforeCheck();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_PERMISSIONS_CODE:
                // The outcome is taken from the current permission state rather than from
                // grantResults, so the dialog appears whenever either permission is still missing.
                if (!hasNecessaryPMSGranted()) {
                    showPermissionDialog();
                } else {
                    startGame();
                }
                break;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EagleSDK.getInstance().onRestart();
        // Reacts only after a trip to settings. The flag is cleared first, so a later restart
        // checks again only if the dialog sends the user to settings once more.
        if (hasDoDenied) {
            hasDoDenied = false;
            if (hasNecessaryPMSGranted()) {
                startGame();
            } else {
                showPermissionDialog();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EagleSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        EagleSDK.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EagleSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EagleSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EagleSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EagleSDK.getInstance().onDestroy();
    }
}
