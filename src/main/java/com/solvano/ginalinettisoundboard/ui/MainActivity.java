/*
 * Shows a scrolling list of sound clips and lets the user play a clip, share it or make it a
 * ringtone, while running banner and interstitial ads around those actions. The overridden
 * listener methods playSound, onShareSelected and onRingtoneSelected are the entry points for clip
 * actions. Share and ringtone requests first store the clip in selectedSound, then pass through
 * requestStorageAction, which either acts at once or asks for write-storage permission and resumes
 * from onRequestPermissionsResult with request code 1 or 2. Both actions copy the clip's raw
 * resource into shared storage: as a MediaStore row on API 29 and above, and as a file under
 * getSoundDirectory below that. Per-action counters decide when the preloaded interstitial is
 * shown.
 */
package com.solvano.ginalinettisoundboard.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvano.ginalinettisoundboard.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import adapter.SoundAdapter;

import h.h_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

import model.Sound;

import p2.f_2;
import p2.g_2;
import p2.i_2;
import p2.l_2;

import util.AdEventListener;
import util.AdsInitializationListener;
import util.PermissionCancelListener;
import util.PermissionConfirmListener;
import util.RingtoneUtils;

import w2.o2_2;
import w2.p2_2;
import w2.p_2;
import w2.q2_2;
import w2.r2_2;

import y3.am;
import y3.ev;
import y3.nn;
import y3.r30;
import y3.z30;

/**
 * Per-action state lives in public fields, so the share and ringtone flows depend on selectedSound
 * and ringtoneType being set before they run.
 */
public class MainActivity extends h_2 implements SoundAdapter.SoundAdapterListener {


    /**
     * Layout that hosts the banner view; getAdSize reads its width, so it must be found before
     * getAdSize runs in onCreate.
     */
    public LinearLayout mAdContainer;
    /**
     * Loaded interstitial, or null when none is ready; loadInterstitialAd only starts a new load
     * while this is null.
     */
    public a3.a_2 mInterstitialAd;
    public i_2 mAdView;
    /**
     * Built once in onCreate and reused for the banner and for every interstitial load.
     */
    public f_2 adRequest;
    /**
     * Current player; at most one exists, because playSound releases the old one and onPause
     * releases and clears it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True from the start of an interstitial load until either load callback fires, which blocks
     * overlapping loads.
     */
    public boolean mInterstitialAdIsLoading;
    /**
     * Action counters start at 1, so the modulo checks fire on the 3rd share or ringtone pick and
     * on the 10th play, not on the first.
     */
    public int mShareCount = 1;
    public int mRingtoneCount = 1;
    public int mPlayCount = 1;
    /**
     * Clip that the pending share or ringtone action works on; set by onShareSelected or
     * onRingtoneSelected and read later, possibly after a permission round trip.
     */
    public Sound selectedSound;
    /**
     * Ringtone kind passed through unchanged to RingtoneUtils.applyRingtone.
     */
    public int ringtoneType;
    public RecyclerView soundList;
    public ArrayList<Sound> sounds;
    public LinearLayout snackbarContainer;
    public static final int adLogId = 0;

    /**
     * Copies the selected clip's raw resource into getSoundDirectory and returns the file, or null
     * if the copy throws an IOException. The name drops the characters ? : " * | / < > from the
     * title, so "Are you crazy? No." becomes "Are you crazy No..mp3". An existing file with that
     * name is overwritten.
     */
    public File copySoundToStorage() {
        File folder = new File(getSoundDirectory());
        // mkdirs also creates missing parent folders; if it cannot, the failure surfaces as an
        // IOException when the output stream opens below.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File newMp3 = new File(getSoundDirectory(), selectedSound.title.replaceAll("[?:\"*|/\\<>]", "") + ".mp3");
        // The android.resource URI with the numeric resource ID lets the ContentResolver open the
        // raw clip as an asset descriptor.
        Uri uri = Uri.parse("android.resource://com.solvano.ginalinettisoundboard/" + selectedSound.rawResId);
        ContentResolver contentResolver = getContentResolver();
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
        }
        try {
            byte[] readData = new byte[1024];
            // Try-with-resources closes both streams even when a read or write fails.
            try (FileInputStream fileInputStream = assetFileDescriptor.createInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(newMp3)) {
                // Copies in 1 KB chunks until read returns -1; only the count actually read is
                // written, so the last partial chunk adds no stray bytes.
                int i = fileInputStream.read(readData);

                while (i != -1) {
                    fileOutputStream.write(readData, 0, i);
                    i = fileInputStream.read(readData);
                }
            }
        } catch (IOException io) {
            Log.e("MainActivity", "io exception");
            return null;
        }
        return newMp3;
    }

    /**
     * Creates a MediaStore audio row for the selected clip, fills it with the raw resource's bytes
     * and returns its content URI. It is used on API 29 and above instead of a file path. Any
     * earlier row with the same display name is deleted first, so repeated shares or ringtone
     * picks do not pile up copies.
     */
    public Uri insertIntoMediaStore(){
        ContentValues newSoundDetails = new ContentValues();
        newSoundDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, selectedSound.title + ".mp3");
        newSoundDetails.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        newSoundDetails.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
        // Flagged as ringtone, notification and alarm audio and not as music, matching the values
        // the older path in setAsRingtone writes.
        newSoundDetails.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        newSoundDetails.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        newSoundDetails.put(MediaStore.Audio.Media.IS_ALARM, true);
        newSoundDetails.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // Scans every external audio row, not just this app's rows, and compares display names in
        // Java.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

        while (cursor.moveToNext()) {
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
            // The match uses the unfiltered title plus .mp3, the same DISPLAY_NAME value inserted
            // below; the delete targets that row's ID and also repeats the name as a selection.
            if (title.equals(selectedSound.title + ".mp3")) {
                getContentResolver().delete(
                        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))),
                        MediaStore.Audio.Media.DISPLAY_NAME + " = ? ",
                        new String[]{selectedSound.title + ".mp3"}
                );
            }
            Log.i("tag2", title);
        }
        cursor.close();
        Uri mediaFile =
                getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, newSoundDetails);
        // Errors while copying are only logged, so the caller still receives the URI of the
        // inserted row even if it holds no data or only part of it.
        try (OutputStream outputStream = getContentResolver().openOutputStream(mediaFile)) {
            Uri uri = Uri.parse("android.resource://com.solvano.ginalinettisoundboard/" + selectedSound.rawResId);
            ContentResolver contentResolver = getContentResolver();
            AssetFileDescriptor assetFileDescriptor = null;
            try {
                assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException e) {
            }
            try {
                byte[] readData = new byte[1024];
                try (FileInputStream fis = assetFileDescriptor.createInputStream()) {
                    int i = fis.read(readData);

                    while (i != -1) {
                        outputStream.write(readData, 0, i);
                        i = fis.read(readData);
                    }
                }
            } catch (IOException io) {
                Log.e("MainActivity","io exception");
            }
        } catch (Exception e) {
            Log.e("MainActivity", "io exception");
        }
        return mediaFile;
    }
    /**
     * Stores the clip as a ringtone-capable media entry, then applies it with RingtoneUtils once
     * the app may write system settings. On API 29 and above the entry comes from
     * insertIntoMediaStore. Below that, the clip is copied to a file and registered through
     * MediaStore.MediaColumns.DATA.
     */
    public void setAsRingtone() {
        Uri newUri;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            newUri = insertIntoMediaStore();
        }else {
            File newSound = copySoundToStorage();

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, newSound.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, selectedSound.title);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, newSound.length());
            values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            //Insert it into the database
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSound.getAbsolutePath());

            // Deletes any row already pointing at the same path before inserting, so picking a
            // clip again replaces its entry instead of duplicating it.
            getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
                    new String[]{newSound.getAbsolutePath()});

            newUri = this.getContentResolver().insert(uri, values);
        }
        Log.v("RingtoneUtils", "Setting Ringtone to: " + newUri);
        String message;
        // Before Marshmallow, as reported by RingtoneUtils, no runtime approval is needed; from
        // Marshmallow on, Settings.System.canWrite must be true.
        if (!RingtoneUtils.isMarshmallowOrAbove()) {
            message = "On a Lollipop or below device, so go ahead and change device ringtone";
        } else if (Settings.System.canWrite(getApplicationContext())) {
            message = "On a marshmallow or above device but app has the permission to edit system settings";
        } else {
            // Writing system settings needs the user's approval first
            Log.d("RingtoneUtils",
                    "On android Marshmallow and above but app does not have permission to edit system settings. Opening the manage write settings activity...");
            // The settings screen opens for this package and the method returns without applying
            // the ringtone. The media entry created above already exists, and nothing here resumes
            // the action, so the user picks the ringtone again after granting.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Toast.makeText(this,
                    "Please allow app to edit settings so your ringtone/notification can be updated", Toast.LENGTH_LONG).show();
            return;
        }
        Log.v("RingtoneUtils", message);
        // newUri comes from whichever storage branch ran above, and ringtoneType was set earlier
        // by onRingtoneSelected.
        RingtoneUtils.applyRingtone(this, newUri, ringtoneType);
    }


    /**
     * Shares the selected clip as audio/mp3 through a chooser. On API 29 and above, the URI is the
     * MediaStore row; below that, it is the app's FileProvider URI for the copied file.
     */
    public void shareSound() {
        Uri uri;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = insertIntoMediaStore();
        }else {
            // The returned file is not used, and the same path is rebuilt below, so the name
            // filter here must stay identical to the one in copySoundToStorage.
            copySoundToStorage();
            // The authority is the package name plus .fileprovider, which has to match the
            // provider declared for the app.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                    new File(getSoundDirectory(), selectedSound.title.replaceAll("[?:\"*|/\\<>]", "") + ".mp3"));

        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("audio/mp3");
        startActivity(Intent.createChooser(share, getString(R.string.pleasechoosesharingenvironment)));
    }

    /**
     * Stops and releases any previous clip so only one plays, then starts the new one. mPlayCount
     * starts at 1, so the interstitial is tried on the 10th play, the 20th and each later multiple
     * of ten.
     */
    @Override
    public void playSound(Sound sound) {

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(MainActivity.this, sound.rawResId);
        mediaPlayer.start();
        if (mPlayCount % 10 == 0) {
            showInterstitialAd();
        }
        mPlayCount++;
    }

    /**
     * Builds the sound list, sets up and loads the banner, starts ads initialization unless it is
     * already running or done, and begins preloading an interstitial.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        soundList = findViewById(R.id.recyclerView);
        snackbarContainer = findViewById(R.id.container);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        soundList.setLayoutManager(llm);
        // List order here is the display order passed to SoundAdapter. Each entry pairs the shown
        // title, which is also used for file and media names, with its raw resource.
        sounds = new ArrayList<>();
        sounds.add(new Sound("Who cares x 3", R.raw.who_cares_3));
        sounds.add(new Sound("If I had a mic right now, I'd drop it.", R.raw.mic_drop));
        sounds.add(new Sound("Walk of shame. Same clothes as yesterday.", R.raw.walk_of_shame_same_clothes));
        sounds.add(new Sound("Ok. No hard feelings.", R.raw.ok_no_hard_feelings));
        sounds.add(new Sound("Can you go be depressed over there?", R.raw.can_you_be_depressed_over_there));
        sounds.add(new Sound("Consequences for my actions", R.raw.consequences_for_my_actions));
        sounds.add(new Sound("I hate so many of the words you just used.", R.raw.i_hate_so_many_words));
        sounds.add(new Sound("Sunscreen. Burned.", R.raw.sunscreen_burned));
        sounds.add(new Sound("Oopsie, you said something super dumb.", R.raw.oppsie_is_that_smt_super_dumb));
        sounds.add(new Sound("Yes, I'm amazing.", R.raw.amazing_want_raise));
        sounds.add(new Sound("Yes, I'm very influential", R.raw.yes_i_am_very_influential));
        sounds.add(new Sound("Less talky talk, More solvey solve", R.raw.lesstalkytalk));
        sounds.add(new Sound("Ugh, I'm gonna go over by the bar where I can hear you worse", R.raw.go_where_i_can_hear_u_worse));
        sounds.add(new Sound("Only thing I'm not good at is modesty", R.raw.only_thing_i_am_not_good_at_is_modesty));
        sounds.add(new Sound("I'm so sick of doing everyone's job for them.", R.raw.sick_of_doing_everyones_job));
        sounds.add(new Sound("Well I love to take credit but", R.raw.well_i_love_to_get_credit_but));
        sounds.add(new Sound("Oh ho ho ho! Of course I do.", R.raw.oh_ho_ho_of_course_i_do));
        sounds.add(new Sound("I said dismissed!", R.raw.i_said_dismissed));
        sounds.add(new Sound("Are you crazy? No.", R.raw.are_you_crazy_no));
        sounds.add(new Sound("It's called living in denial, you moron", R.raw.living_in_denial_you_moron));
        sounds.add(new Sound("Buffoons", R.raw.buffoons));
        sounds.add(new Sound("I'm the bully around here", R.raw.i_am_the_buly_around_here));
        sounds.add(new Sound("I was born for politics.", R.raw.i_have_born_for_politics));
        sounds.add(new Sound("You keep talking but we're done here.", R.raw.keep_talking_we_re_done_here));
        sounds.add(new Sound("You guys are such pathetic nerds", R.raw.pathetic_nerds));
        sounds.add(new Sound("Sarcasm is not a good look on you.", R.raw.sarcasm));
        sounds.add(new Sound("She's got a type.", R.raw.shes_got_a_type));
        sounds.add(new Sound("They were amazing.", R.raw.they_were_amazing));
        sounds.add(new Sound("Hey everyone", R.raw.hey_everyone));
        sounds.add(new Sound("Wow bitches really do be crazy", R.raw.wow_bitches_really_do_be_crazy));
        sounds.add(new Sound("Passion speech", R.raw.gina_passion_speech));
        SoundAdapter soundAdapter = new SoundAdapter(MainActivity.this, sounds);
        soundList.setAdapter(soundAdapter);
        // Hardware volume keys then change the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mAdContainer = this.findViewById(R.id.adContainer);

        // This runs before layout, so the container width is 0 here and getAdSize falls back to
        // the screen width.
        g_2 adSize = getAdSize();
        mAdView = new i_2(getApplicationContext());
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        // Initialize the Mobile Ads SDK
        Context applicationContext = getApplicationContext();
        AdsInitializationListener initializationListener = new AdsInitializationListener(this);
        r2_2 settingManager = r2_2.c();
        boolean startInitialization = false;
        // Under the lock in settingManager.a, only a caller that finds both c and d false sets c
        // and goes on to start initialization. When c is already true the listener is just queued,
        // and when d is true b() is called instead.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initializationListener);
            } else if (!settingManager.d) {
                settingManager.c = true;
                settingManager.b.add(initializationListener);
                startInitialization = true;
            } else {
                settingManager.b();
            }
        }
        if (startInitialization) {
            // The null check on the application context happens only on the path that actually
            // starts initialization.
            if (applicationContext == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (settingManager.e) {
                try {
                    settingManager.a(applicationContext);
                    settingManager.f.z1(new q2_2(settingManager));
                    settingManager.f.k3(new ev());
                    Objects.requireNonNull(settingManager.g);
                } catch (RemoteException e) {
                    // A RemoteException is logged, and initialization still continues with the
                    // steps below.
                    z30.h("MobileAdsSettingManager initialization failed", e);
                }
                am.a(applicationContext);
                // The thread depends on two flags. When nn.a and am.J9 are both on, o2_2 runs on
                // the r30.a executor, logged as the bg thread. When nn.b and am.J9 are on, p2_2
                // runs on r30.b. Otherwise e() runs right here on the calling thread.
                if ((Boolean) nn.a.i() && (Boolean) p_2.d.c.a(am.J9)) {
                    z30.b("Initializing on bg thread");
                    r30.a.execute(new o2_2(settingManager, applicationContext));
                } else if ((Boolean) nn.b.i() && (Boolean) p_2.d.c.a(am.J9)) {
                    r30.b.execute(new p2_2(settingManager, applicationContext));
                } else {
                    z30.b("Initializing on calling thread");
                    settingManager.e(applicationContext);
                }
            }
        }

        // adRequest must be assigned before loadInterstitialAd at the end of onCreate, which
        // passes it along.
        adRequest = new f_2(new f_2.a_2());

        // Start loading the ad in the background.
        mAdView.b(adRequest);
        mAdView.setAdListener(new AdEventListener(this));

        // removeAllViews leaves the banner as the container's only child.
        mAdContainer.removeAllViews();
        mAdContainer.addView(mAdView);

        loadInterstitialAd();

    }

    /**
     * Resumes the share or ringtone action after the storage permission prompt; other request
     * codes are ignored. A single granted result runs the pending action. A denial, when c0.a_2.d
     * returns false for the permission, shows a snackbar whose Settings action opens this app's
     * details screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1 = share, 2 = ringtone
        if (requestCode == 1 || requestCode == 2) {
            // Exactly one result must be present and granted. An empty array falls to the else
            // branch, whose length check keeps grantResults[0] from being read.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (requestCode == 1)
                    shareSound();
                else
                    setAsRingtone();

            } else {

                // The snackbar appears only for an explicit denial and only when c0.a_2.d returns
                // false for WRITE_EXTERNAL_STORAGE; otherwise a denial does nothing further.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED
                        && !c0.a_2.d(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    View view = snackbarContainer;
                    CharSequence text = view.getResources().getText(R.string.external_storage_snackbar_message);
                    ViewGroup parentGroup = null;
                    // Walk up to the nearest CoordinatorLayout or the content frame
                    while (true) {
                        if (view instanceof CoordinatorLayout) {
                            parentGroup = (ViewGroup) view;
                            break;
                        }
                        if (view instanceof FrameLayout) {
                            if (view.getId() == android.R.id.content) {
                                parentGroup = (ViewGroup) view;
                                break;
                            }
                            // Any other FrameLayout is kept as a fallback while the walk
                            // continues, so reaching the root uses the last one seen; with none
                            // found, the check below throws.
                            parentGroup = (ViewGroup) view;
                        }
                        ViewParent parent = view.getParent();
                        view = parent instanceof View ? (View) parent : null;
                        if (view == null) {
                            break;
                        }
                    }
                    if (parentGroup == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                    Context context = parentGroup.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // The mtrl layout needs both attributes read through Snackbar.s to resolve; if
                    // either is -1, the design layout is inflated instead.
                    TypedArray styledAttributes = context.obtainStyledAttributes(Snackbar.s);
                    int firstResourceId = styledAttributes.getResourceId(0, -1);
                    int secondResourceId = styledAttributes.getResourceId(1, -1);
                    styledAttributes.recycle();
                    // Inflated with attachToRoot false, so the content view is handed to the
                    // Snackbar constructor rather than added to parentGroup here.
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(
                            firstResourceId != -1 && secondResourceId != -1
                                    ? R.layout.mtrl_layout_snackbar_include
                                    : R.layout.design_layout_snackbar_include,
                            parentGroup, false);
                    Snackbar snackbar = new Snackbar(context, parentGroup, contentLayout, contentLayout);
                    ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(text);
                    // long duration
                    snackbar.e = 0;
                    String actionText = getString(R.string.settings);
                    // The action opens this app's system details page, where the user can grant
                    // the storage permission by hand.
                    View.OnClickListener settingsListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    };
                    TextView actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
                    // With non-empty action text the action view is shown and wired through h5.g_2
                    // with the settings listener; empty text hides the view and clears its
                    // listener, and snackbar.r is set to match each case.
                    if (!TextUtils.isEmpty(actionText)) {
                        snackbar.r = true;
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText(actionText);
                        actionView.setOnClickListener(new h5.g_2(snackbar, settingsListener));
                    } else {
                        actionView.setVisibility(View.GONE);
                        actionView.setOnClickListener(null);
                        snackbar.r = false;
                    }
                    com.google.android.material.snackbar.g_2 snackbarManager = com.google.android.material.snackbar.g_2.b();
                    int duration = snackbar.i();
                    com.google.android.material.snackbar.g_2.b_2 managerCallback = snackbar.m;
                    // Under the lock in snackbarManager.a, the duration from snackbar.i() is
                    // written into record c or record d. d is created from managerCallback when
                    // neither matches, and h() runs when there is no current record or a(current,
                    // 4) returns false.
                    synchronized (snackbarManager.a) {
                        if (snackbarManager.c(managerCallback)) {
                            com.google.android.material.snackbar.g_2.c_2 current = snackbarManager.c;
                            current.b = duration;
                            snackbarManager.b.removeCallbacksAndMessages(current);
                            snackbarManager.g(snackbarManager.c);
                        } else {
                            if (snackbarManager.d(managerCallback)) {
                                snackbarManager.d.b = duration;
                            } else {
                                snackbarManager.d = new com.google.android.material.snackbar.g_2.c_2(duration, managerCallback);
                            }
                            com.google.android.material.snackbar.g_2.c_2 current = snackbarManager.c;
                            if (current == null || !snackbarManager.a(current, 4)) {
                                snackbarManager.c = null;
                                snackbarManager.h();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs share for code 1, or ringtone for any other code, once storage access allows it. On API
     * 30 and above the action runs at once with no permission step. Below that it checks
     * WRITE_EXTERNAL_STORAGE, runs the action when it is granted, and otherwise shows a rationale
     * dialog or requests the permission directly.
     */
    public void requestStorageAction(int requestCode) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (requestCode == 1) {
                shareSound();
            } else {
                setAsRingtone();
            }
        } else {


            boolean hasPermission = (d0.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED);

            if (!hasPermission) {
                // When c0.a_2.d returns true, a non-cancelable dialog explains the need first.
                // PermissionConfirmListener receives requestCode, and PermissionCancelListener
                // backs the Not now button.
                if (c0.a_2.d(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // Show dialog explaining why we need external storage
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("")
                            .setMessage(getString(R.string.external_storage_rationale_message))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.continue_btn_message),
                                    new PermissionConfirmListener(this, requestCode))
                            .setNegativeButton(getString(R.string.not_now_btn_message),
                                    new PermissionCancelListener(this));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                } else {
                    // Passes the permission and the same requestCode, the 1 or 2 that
                    // onRequestPermissionsResult checks.
                    c0.a_2.c(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            requestCode);
                }
            } else {

                if (requestCode == 1) {
                    shareSound();
                } else {
                    setAsRingtone();
                }
            }
        }
    }


    /**
     * Returns the app's folder path on primary shared storage; the folder is not created here, and
     * copySoundToStorage does that. On API 30 and above the root comes from the primary
     * StorageVolume, below that from Environment.getExternalStorageDirectory. shareSound relies on
     * two calls returning the same path.
     */
    public String getSoundDirectory() {
        File file;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            StorageManager storageManager = (StorageManager) getApplicationContext().getSystemService(Context.STORAGE_SERVICE);
            file = storageManager.getPrimaryStorageVolume().getDirectory();
        } else {
            file = Environment.getExternalStorageDirectory();
        }
        return file.getAbsolutePath() + "/ginalinettisoundboard";
    }

    public void loadInterstitialAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (mInterstitialAdIsLoading || mInterstitialAd != null) {
            return;
        }
        // The flag is set before the asynchronous load starts and is cleared in both callbacks, so
        // a failed load lets the next showInterstitialAd call retry.
        mInterstitialAdIsLoading = true;
        a3.a_2.b(this, getString(R.string.interstitial_ad_unit_id),
                adRequest, new a3.b_2() {
                    @Override
                    public void a(l_2 loadAdError) {
                        Log.i("MainActivity", loadAdError.j);

                        mInterstitialAd = null;
                        mInterstitialAdIsLoading = false;
                    }

                    @Override
                    public void b(Object loadedAd) {
                        mInterstitialAd = (a3.a_2) loadedAd;
                        mInterstitialAdIsLoading = false;
                        Log.i("MainActivity", "onAdLoaded");
                        mInterstitialAd.c(new FullScreenCallback(MainActivity.this));
                    }
                });
    }

    /**
     * Shows the preloaded interstitial through e(this) when one is ready; otherwise nothing is
     * shown this time, and a load starts for a later call. The field is not cleared here, so
     * loadInterstitialAd fetches no other ad until it becomes null again.
     */
    public void showInterstitialAd() {
        if (mInterstitialAd != null) {

            mInterstitialAd.e(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }

    /**
     * Opens this app's store listing through the market scheme, with flags that keep it out of
     * history as a separate document task. When no app handles market URIs,
     * ActivityNotFoundException sends the user to the web listing instead.
     */
    @Override
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Stores the clip and ringtone type before requestStorageAction, because setAsRingtone reads
     * both, possibly later after a permission dialog; code 2 selects the ringtone path. With the
     * counter starting at 1, the interstitial is tried on the 3rd pick, the 6th and each later
     * multiple of three, right after the action is requested.
     */
    @Override
    public void onRingtoneSelected(Sound sound, int ringtoneType) {
        selectedSound = sound;
        this.ringtoneType = ringtoneType;
        requestStorageAction(2);
        if (mRingtoneCount % 3 == 0) {
            showInterstitialAd();
        }
        mRingtoneCount++;
    }

    /**
     * Same flow as onRingtoneSelected, with request code 1 and its own mShareCount, so shares and
     * ringtone picks are counted separately.
     */
    @Override
    public void onShareSelected(Sound sound) {
        selectedSound = sound;
        requestStorageAction(1);
        if (mShareCount % 3 == 0) {
            showInterstitialAd();
        }
        mShareCount++;
    }

    /**
     * mAdView is checked for null because it is only assigned partway through onCreate; it is
     * handled before super.onDestroy runs.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.a();
        }
        super.onDestroy();
    }

    /**
     * Releasing the player stops playback when the activity leaves the foreground, and setting the
     * field to null keeps playSound from calling stop on a released player, which MediaPlayer
     * rejects with an exception.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.c();
        }
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }

    /**
     * Mirrors onPause: there mAdView.c() runs before super.onPause, and here mAdView.d() runs
     * after super.onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.d();
        }
    }

    /**
     * Computes an anchored adaptive banner size from the container width in dp and the screen
     * height. Example: 1080 px wide at density 3.0 gives 360 dp. On a 640 dp tall screen the cap
     * is min(90, round(96)) = 90, the 320x50 ratio gives round(56.25) = 56, and the result is
     * 360x56.
     */
    private g_2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = this.mAdContainer.getWidth();

        // The container is 0 wide until it has been laid out, as when called from onCreate, so the
        // full screen width is used.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        // Anchored adaptive banner size for the current orientation
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        int screenHeight;
        DisplayMetrics displayMetrics;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Height in dp, rounded. When resources, metrics or configuration are missing it
            // becomes -1, and g_2.q is used as it is.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        g_2 adSize;
        if (screenHeight == -1) {
            adSize = g_2.q;
        } else {
            // Height is capped at 15% of the screen height and at 90 dp, then raised to at least
            // 50 dp. On a 400 dp tall screen, a 700 dp width gives round(700/728*90) = 87, capped
            // to min(90, 60) = 60.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Widths above 655 dp scale the 728x90 ratio, 527 to 632 dp the 468x60 ratio, and 432
            // dp or less the 320x50 ratio. The bands 633 to 655 and 433 to 526 use fixed heights
            // of 81 and 68.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            adSize = new g_2(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        // Set on both the fallback size and the computed size before returning.
        adSize.d = true;
        return adSize;
    }

}
