/*
 * Robolectric tests that drive MainActivity as a user would: start() builds and sets up the
 * activity and drains the main looper, and the tests then click rows, long-press them and pick
 * dialog items. Results are read back from Robolectric's shadows: started intents, MediaPlayer
 * states, MediaStore rows, toasts, logs and dialogs. Several tests lower Build.VERSION.SDK_INT to
 * reach older-platform branches, and restoreSdk puts back the level captured when the test
 * instance was made.
 */
package com.solvano.ginalinettisoundboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.solvano.ginalinettisoundboard.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import a3.a_2;
import w2.r2_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PACKAGE = "com.solvano.ginalinettisoundboard";
    /**
     * List position of the row titled "Are you crazy? No.", whose clip is R.raw.are_you_crazy_no.
     * Its ? is kept in the MediaStore name but dropped from the file name below Q.
     */
    private static final int ARE_YOU_CRAZY = 18;

    /**
     * Read when JUnit makes the instance, which happens once per test and before any belowAndroid
     * call, so it holds the unchanged level.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Every data source gets media info of 570 ms with no preparation delay, so any clip the
        // activity loads can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(570, 0));
    }

    @After
    public void restoreSdk() {
        // SDK_INT is a static field, so a lowered value would otherwise carry into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private void start() {
        // setup() runs create, start, postCreate, resume and visible, so the rows and the banner
        // are laid out before the test reads them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs what has been posted to the main looper, such as load callbacks and list layout,
        // which Robolectric holds until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void belowAndroid(int sdkInt) {
        // Example: belowAndroid(Q) sets level 28, the last level below Q (29).
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt - 1);
    }

    /** The row at the position, scrolled into view. */
    private View row(int position) {
        activity.soundList.setSelection(position);
        idle();
        // getChildAt counts only visible rows, so the first visible position is subtracted: with
        // row 24 first visible, position 30 is child 6.
        return activity.soundList.getChildAt(position - activity.soundList.getFirstVisiblePosition());
    }

    /** Long-presses the row and picks the option: ringtone, notification, alarm, share, rate. */
    private void pick(int position, int option) {
        row(position).performLongClick();
        // Expects the newest dialog to be the options dialog the long press just opened; idle then
        // runs anything the choice posted.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        idle();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The request code of the permission request started next, which asks for storage. */
    private int storageRequest() {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric puts the permission intent in both its for-result queue and its plain
        // started queue. This check also takes it out of the plain one, so a later nextStarted
        // sees only what followed.
        assertSame(request.intent, nextStarted());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        return request.requestCode;
    }

    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The activity wraps its ACTION_SEND in a chooser; the inner intent is returned so tests
        // can read its EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp3", send.getType());
        return send;
    }

    private byte[] clip(int rawResId) throws IOException {
        try (InputStream in = activity.getResources().openRawResource(rawResId)) {
            // The packaged bytes, to compare with the copies that the share and ringtone paths
            // write.
            return in.readAllBytes();
        }
    }

    /** The MediaStore rows named displayName, as uris. */
    private Uri[] mediaRows(String displayName) {
        // Matches on display name alone, so each earlier insert under the same name adds a row,
        // which lets tests count duplicates.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.DISPLAY_NAME + " = ?",
                new String[]{displayName}, null)) {
            Uri[] rows = new Uri[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                rows[i] = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
            return rows;
        }
    }

    private byte[] read(Uri uri) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void launchListsTheClipsShowsTheBannerAndStartsTheAds() {
        // Sets the static instance field of r2_2 back to null before launch, so whatever earlier
        // tests left there does not carry into this one.
        ReflectionHelpers.setStaticField(r2_2.class, "instance", null);
        start();

        // 31 clips at positions 0 to 30; the last one is checked below after it is scrolled into
        // view.
        assertEquals(31, activity.soundList.getAdapter().getCount());
        assertEquals("Who cares x 3", ((TextView) row(0)).getText().toString());
        assertEquals("Passion speech", ((TextView) row(30)).getText().toString());
        assertEquals(1, activity.mAdContainer.getChildCount());
        assertSame(activity.mAdView, activity.mAdContainer.getChildAt(0));
        // Both log listeners tag with the activity's simple class name, hence MainActivity.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.equals("Ads initialized: ready")));
    }

    @Test
    public void tapPlaysTheRowsClipAndReplacesTheLastPlayer() {
        start();

        row(1).performClick();
        // Read after each click because the activity makes a new player for each play.
        MediaPlayer first = activity.mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        // Clips play from an android.resource uri built from the package and the raw id, so the
        // data source must equal this exactly.
        assertEquals(DataSource.toDataSource("android.resource://" + PACKAGE + "/" + R.raw.mic_drop),
                shadowOf(first).getDataSource());

        row(4).performClick();
        MediaPlayer second = activity.mediaPlayer;
        // END is the state after release, so starting a second clip must release the first.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(second).getState());
        assertEquals(DataSource.toDataSource("android.resource://" + PACKAGE + "/" + R.raw.can_you_be_depressed_over_there),
                shadowOf(second).getDataSource());

        controller.pause();
        // Pausing must release the player and clear the field.
        assertNull(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void shareStoresOneMediaStoreCopyAndSendsIt() throws IOException {
        start();

        pick(ARE_YOU_CRAZY, 3);
        // Drops the first share's chooser, so the assert below reads the second one.
        nextStarted();
        pick(ARE_YOU_CRAZY, 3);

        Uri[] rows = mediaRows("Are you crazy? No..mp3");
        // One row after two shares: the second share reused the first copy and sent the same uri.
        assertEquals(1, rows.length);
        assertArrayEquals(clip(R.raw.are_you_crazy_no), read(rows[0]));
        assertEquals(rows[0], shared(nextStarted()).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareBelowAndroidQCopiesTheClipToStorageAndSendsItsContentUri() throws IOException {
        start();
        belowAndroid(Build.VERSION_CODES.Q);
        // Granted up front, so the share copies at once instead of asking first.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        pick(ARE_YOU_CRAZY, 3);

        // Below Q the copy is a plain file under ginalinettisoundboard, named from the title
        // without its ?.
        File copy = new File(Environment.getExternalStorageDirectory(), "ginalinettisoundboard/Are you crazy No..mp3");
        try (InputStream in = new FileInputStream(copy)) {
            assertArrayEquals(clip(R.raw.are_you_crazy_no), in.readAllBytes());
        }
        Uri sent = shared(nextStarted()).getParcelableExtra(Intent.EXTRA_STREAM);
        // A content uri, not a file one, yet it must read back the packaged bytes.
        assertEquals("content", sent.getScheme());
        assertArrayEquals(clip(R.raw.are_you_crazy_no), read(sent));
    }

    @Test
    public void notificationPickMakesTheClipTheDefaultNotificationSound() {
        start();
        // Read before the pick, to prove that only the notification default changes.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);

        pick(0, 1);

        // The clip is inserted under the title plus .mp3, and that row becomes the notification
        // default.
        Uri[] rows = mediaRows("Who cares x 3.mp3");
        assertEquals(1, rows.length);
        assertEquals(rows[0], RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
        assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void ringtoneWithoutWriteSettingsAccessOpensThatSettingsScreen() {
        start();
        // Refuses the WRITE_SETTINGS app op for this app's uid and package, so a ringtone pick
        // cannot write the default.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), PACKAGE, AppOpsManager.MODE_ERRORED);
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);

        pick(0, 0);

        // Instead of writing, the pick must open this app's page of the write-settings screen,
        // show the toast and leave the ringtone as it was.
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + PACKAGE), settings.getData());
        assertEquals("Please allow app to edit settings so your ringtone/notification can be updated",
                ShadowToast.getTextOfLatestToast());
        assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void rationaleContinueRequestsStoragePermissionAndNotNowOnlyCloses() {
        start();
        // Level 29: storage is still requested here, and the rationale flag makes the dialog come
        // before the request.
        belowAndroid(Build.VERSION_CODES.R);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        pick(0, 3);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.external_storage_rationale_message),
                shadowOf(rationale).getMessage().toString());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // 1 is the share pick's code, the same code that
        // grantedStoragePermissionRunsTheWaitingShare answers later.
        assertEquals(1, storageRequest());

        // A ringtone pick also asks for storage at this level, so the rationale dialog opens
        // again.
        pick(0, 0);
        rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(rationale.isShowing());
        // Not now must close the dialog and request nothing.
        assertNull(nextStarted());
    }

    @Test
    public void grantedStoragePermissionRunsTheWaitingShare() {
        start();
        belowAndroid(Build.VERSION_CODES.R);

        pick(ARE_YOU_CRAZY, 3);
        assertEquals(1, storageRequest());
        // Nothing else is started until the grant arrives.
        assertNull(nextStarted());

        // Plays the system's reply to request 1; the waiting share must then run and send the uri
        // of the MediaStore row.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(mediaRows("Are you crazy? No..mp3")[0], shared(nextStarted()).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void storageDenialForGoodShowsOneSnackbarThatLeadsToTheAppSettings() {
        start();
        belowAndroid(Build.VERSION_CODES.R);
        ViewGroup content = activity.findViewById(android.R.id.content);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};

        // Two denials in a row, with codes 1 and 2, must add only one snackbar.
        activity.onRequestPermissionsResult(1, permissions, denied);
        activity.onRequestPermissionsResult(2, permissions, denied);
        // The content view holds the layout at index 0 and the snackbar at index 1.
        assertEquals(2, content.getChildCount());
        SnackbarContentLayout snackbar = (SnackbarContentLayout) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals(activity.getString(R.string.external_storage_snackbar_message),
                snackbar.getMessageView().getText().toString());
        assertEquals("Settings", snackbar.getActionView().getText().toString());

        // The action opens this app's details screen and removes the snackbar.
        snackbar.getActionView().performClick();
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:" + PACKAGE), details.getData());
        assertEquals(1, content.getChildCount());

        activity.onRequestPermissionsResult(1, permissions, denied);
        assertEquals(2, content.getChildCount());
        // 2750 ms is Material's long duration; after it, the snackbar shown by the third denial
        // must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2750));
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void rateAppOpensTheStoreAppOrElseTheWebPage() {
        start();
        // With this set, Robolectric throws on startActivity for an intent that no activity
        // resolves, so the first pick, where only the web page resolves, must fall back to it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri market = Uri.parse("market://details?id=" + PACKAGE);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());

        pick(0, 4);
        assertEquals(web, nextStarted().getData());

        // Once the store uri resolves as well it is preferred, and it must carry exactly these
        // three flags.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), new ResolveInfo());
        pick(0, 4);
        Intent store = nextStarted();
        assertEquals(market, store.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                store.getFlags());
    }

    @Test
    public void bannerTakesTheAdaptiveSizeOfTheScreen() {
        // Sizes are set in dp and read back from pixels through the density: a portrait screen 411
        // dp wide gives a banner 64 dp high, and a landscape screen 891 dp wide gives 62 dp.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-port");
        start();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(411, Math.round(activity.mAdView.getWidth() / density));
        assertEquals(64, Math.round(activity.mAdView.getHeight() / density));

        RuntimeEnvironment.setQualifiers("w891dp-h411dp-land");
        // A new launch, so the banner is built for the new qualifiers.
        start();
        assertEquals(891, Math.round(activity.mAdView.getWidth() / density));
        assertEquals(62, Math.round(activity.mAdView.getHeight() / density));
    }

    @Test
    public void bannerPausesResumesAndIsDestroyedWithTheScreen() {
        start();
        // The banner's state must follow the activity's pause, resume and destroy.
        controller.pause();
        assertEquals("paused", activity.mAdView.state);
        controller.resume();
        assertEquals("resumed", activity.mAdView.state);
        controller.pause().stop().destroy();
        assertEquals("destroyed", activity.mAdView.state);
    }

    @Test
    public void interstitialShowsOnEveryTenthPlayAndThirdShareThenLoadsAnew() {
        start();
        // A launch must already hold a loaded ad.
        a_2 preloaded = activity.mInterstitialAd;
        assertNotNull(preloaded);

        // Plays 1 to 9 keep the ad. The tenth play, on the same row as the others, shows it, and
        // its dismissal clears the field.
        for (int play = 1; play < 10; play++) {
            row(0).performClick();
        }
        assertSame(preloaded, activity.mInterstitialAd);
        row(0).performClick();
        assertNull(activity.mInterstitialAd);

        // With no ad held, showing starts a load instead; idle runs its callback, which stores a
        // different ad.
        activity.showInterstitialAd();
        assertTrue(activity.mInterstitialAdIsLoading);
        idle();
        a_2 next = activity.mInterstitialAd;
        assertNotSame(preloaded, next);

        // Shares keep their own count: the third share shows the ad and clears it.
        pick(0, 3);
        pick(0, 3);
        assertSame(next, activity.mInterstitialAd);
        pick(0, 3);
        assertNull(activity.mInterstitialAd);
    }
}
