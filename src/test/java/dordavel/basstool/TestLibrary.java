/*
 * Test fixture shared by the Robolectric tests. addSongs puts three songs into the shadow
 * MediaStore, and start launches the launcher activity and blocks until the library has loaded.
 * settle, rows and texts let tests wait for background loaders and then read RecyclerView rows.
 * Loaders run on real threads while Robolectric's main looper stays paused, so settle alternates
 * idling the looper with real sleeps. start also gives every MediaPlayer a fixed length and
 * records the newest player in mediaPlayer.
 */
package dordavel.basstool;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Songs in the host's MediaStore, and MainActivity started on them as a user starts it.
 */
public final class TestLibrary {
    /** The player's MediaPlayer, once the first song plays. */
    public static MediaPlayer mediaPlayer;

    /** Alpha, Beta, Gamma by title; Beta, Gamma, Alpha newest first. */
    public static void addSongs() {
        // The durations 125000, 3723000 and 60000 ms show as 2:05, 1:02:03 and 1:00, and the added
        // times 100, 300 and 200 give the newest-first order Beta, Gamma, Alpha.
        addSong("Alpha", "Ann", "First", 125000, 100);
        addSong("Beta", "Bob", "Second", 3723000, 300);
        addSong("Gamma", "Cid", "Third", 60000, 200);
    }

    private static void addSong(String title, String artist, String album, long duration, long dateAdded) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        // The genre name is built from the album name, for example "First genre".
        values.put(MediaStore.Audio.Genres.NAME, album + " genre");
        ContentValues date = new ContentValues();
        date.put(MediaStore.Audio.Media.DATE_ADDED, dateAdded);
        // Inserts the row first, then sets DATE_ADDED with a separate update on the URI that the
        // insert returned.
        resolver.update(resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values), date, null, null);
    }

    /** Starts the manifest's launcher activity as Android would, its permissions granted, and waits for the library. */
    public static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Every data source reports a duration of 300000 ms and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300000, 0));
        // Keeps the most recently created player, so tests inspect the one that played last.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mediaPlayer = player);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Takes the launcher class from the manifest's launch intent, so the fixture never names
        // the activity class itself.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Polls every 5 ms, up to 1000 times or roughly five seconds, until getProPresetItems is
        // no longer null, which counts as the library having loaded.
        for (int wait = 0; App.getProPresetItems() == null; wait++) {
            Assert.assertTrue("the library did not load", wait < 1000);
            Thread.sleep(5);
        }
        settle();
        return activity;
    }

    public static void open(Activity activity, int menuItem) throws InterruptedException {
        shadowOf(activity).clickMenuItem(menuItem);
        settle();
    }

    /** Lets the loader threads post to the UI thread, then runs what they posted. */
    public static void settle() throws InterruptedException {
        // Three rounds, each advancing the looper 40 ms and sleeping 40 ms in real time, give
        // loader threads time to post; the final idle runs whatever is left.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<View> rows(RecyclerView list) {
        // Lays the list out at 480 by 800 so that RecyclerView creates its rows; only rows that
        // fit are children, so only those are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            // Assumes that every row has a TextView with this id; a row without one makes
            // findViewById return null and this line throw.
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
