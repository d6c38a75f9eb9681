/*
 * Shows a splash screen, prepares the game data and, after a fixed delay, shows an interstitial
 * before opening MainActivity. On create it looks for a game file under the app's internal
 * files/data directory and, if none is found, extracts the first .obb from the app's external obb
 * folder into it. It then checks storage permission, and every branch starts the timer; when it
 * fires, a loaded AdMob interstitial is shown and its close opens MainActivity, otherwise
 * MainActivity opens directly with a StartApp ad. Either way the splash finishes.
 */
package com.pelsalor.PSPEmulator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.pelsalor.PSPEmulator.util.AsyncTaskExecutor;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.progress.ProgressMonitor;

public class SplashActivity extends Activity {
    /**
     * Delay in milliseconds between the permission check and the ad attempt.
     */
    private static int Durasi = 4000;
    private InterstitialAd mInterstitialAd;
    private ProgressDialog pd;
    /**
     * When true, the ad load is covered by a non-cancelable progress dialog that is dismissed once
     * the ad loads.
     */
    private Boolean showProgress = false;
    String hashKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Extraction runs only when no game file exists yet, so later launches reuse the extracted
        // files.
        if (getFileGame() == null) {
            extracting();
        }
        cekpermisi();

        // Disable the auto splash of StartApp.
        StartAppSDK.init(this, AdsClasses.STARTAPP_ID, true);
        StartAppAd.disableSplash();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdsClasses.ADMOB_INTERSTITIAL);
        // requestInterstitial runs before pd is created; this works only because showProgress is
        // still false, so the dialog is not touched yet.
        requestInterstitial();
        pd = new ProgressDialog(this);

    }
    private void requestInterstitial() {
        // Load the ad.
        if (showProgress) {
            pd.setCancelable(false);
            pd.show();
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Navigation hangs on this listener once the ad is shown: onAdClosed is the only path to
        // MainActivity from that point, and a failed load is left for showInterstitial's else
        // branch to handle.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (showProgress) {
                    pd.dismiss();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Fail silently.
            }

            @Override
            public void onAdClosed() {
                // Proceed to the main screen.
                Intent i = new Intent(SplashActivity.this,MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise start the main screen and show a StartApp ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            showProgress = false;
            mInterstitialAd.show();
        } else {
            showProgress = false;
            Intent i = new Intent(SplashActivity.this,MainActivity.class);
            startActivity(i);
            // StartApp is the fallback ad when AdMob has nothing loaded by the time the timer
            // fires.
            StartAppAd.showAd(this);
            finish();
        }
    }


    private void extracting(){
        // Searches external storage under Android/obb/<package name>; only the first entry ending
        // in .obb is extracted, taken in the unsorted listing order.
        File dataDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/"+getPackageName());
        if(dataDir.exists()&&dataDir.list().length>0) {
            for(File m : dataDir.listFiles()){
                if(m.getAbsolutePath().endsWith(".obb")){
                    unzip(m.getAbsolutePath());
                    break;
                }
            }

        }
    }

    private void  unzip(String path){
        try  {
            ZipFile zipFile = new ZipFile(path);
            // With run-in-thread set, extractAll returns at once and the extraction continues on a
            // background thread, reported through the progress monitor.
            zipFile.setRunInThread(true);
            if (zipFile.isEncrypted()) {
                zipFile.setPassword(hashKey);
            }
            // Output goes to files/data in internal storage, the directory getFileGame scans on
            // the next launch.
            zipFile.extractAll(new File(SplashActivity.this.getFilesDir(),"data").getAbsolutePath());

            AsyncTaskExecutor.executeConcurrently(new AsyncTask<ProgressMonitor, Integer, Boolean>() {
                private boolean running = true;

                @Override
                protected Boolean doInBackground(ProgressMonitor... params) {
                    // running starts true, so the state is sampled once: READY gives true, BUSY
                    // publishes the current percentage and gives false, and any other state or an
                    // exception also gives false.
                    ProgressMonitor progressMonitor = params[0];
                    try {
                        // Checks the monitor state once.
                        if (running) {
                            switch (progressMonitor.getState()) {
                                case ProgressMonitor.STATE_READY:
                                    // State is ready and not busy to do anything.
                                    running = false;
                                    return true;
                                case ProgressMonitor.STATE_BUSY:
                                    publishProgress(progressMonitor.getPercentDone());
                                    break;
                            }
                            running = false;
                            return false;
                        }
                        return true;
                    } catch (Exception e) {
                        running = false;
                        return false;
                    }
                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                    super.onProgressUpdate(values);
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                }
            }, zipFile.getProgressMonitor());

        } catch (Exception e) {
            // Errors opening or extracting the archive are only printed; the splash still moves on
            // to the timer, the ad and MainActivity.
            e.printStackTrace();

        }
    }

    /**
     * okboss is called before the permission request, so the four-second timer starts whatever the
     * user answers, and also when the user denied it before and no request is made. Below API 23
     * the permission is granted at install.
     */
    public void cekpermisi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                okboss();
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this,
                            new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            23);
                }
            }else{
                okboss();
            }
        }else{
            okboss();
        }
    }
    /**
     * Returns the first entry whose path ends in iso, cso or elf; the test has no dot, so any name
     * ending in those letters matches. Returns null when files/data does not exist or holds no
     * match.
     */
    private String getFileGame(){
        File dataDir = new File(getFilesDir(), "data");
        if(dataDir.exists()){
            for(File m : dataDir.listFiles()){
                if(m.getAbsolutePath().endsWith("iso")){
                    return m.getAbsolutePath();
                }
                if(m.getAbsolutePath().endsWith("cso")){
                    return m.getAbsolutePath();
                }
                if(m.getAbsolutePath().endsWith("elf")){
                    return m.getAbsolutePath();
                }
            }
        }
        return null;
    }

    public void okboss() {
        // The Handler binds to the looper of the calling thread, here the main thread in onCreate,
        // so showInterstitial runs there after Durasi milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        }, Durasi);
    }
}
