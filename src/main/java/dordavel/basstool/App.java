/*
 * Holds process-wide state behind static methods that all go through the instance set in onCreate,
 * so none of them may run before the Application is created. load starts a single background read
 * of MediaStore, which fills songs by title, songs newest first, albums, artists, genres and
 * playlists. Each list stays null until it is assigned, and the fragments poll the getters until
 * then. selectItem records the playing item, recomputes Constant.positionInAlbum, creates the
 * Player on first use and notifies listeners. The current list lives in
 * Constant.mListSongPlaylist, which Player.step and MusicPlayerActivity share.
 */
package dordavel.basstool;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.valnobex.music.bostt.constant.Constant;
import com.valnobex.music.bostt.object.SongStruct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dordavel.basstool.listeners.OnUpdateListener;
import dordavel.basstool.model.AudioItem;

/**
 * The application: the music library, the current list and the playing song. Each list stays null
 * until the background load has read it (the fragments' loaders wait for that).
 */
public class App extends Application {
    /**
     * Set in onCreate; Player reads its rewind and visualizer settings from this store.
     */
    public static SharedPreferences prefs;
    /** Made on the first play. */
    public static Player player;
    public static String versionName;
    /** Stored true once the store page was opened from the app. */
    public static final String prefsKey = "dordavel.basstool.KEY_RATED";
    /**
     * Every static accessor dereferences this, so each one needs onCreate to have run first.
     */
    private static App instance;

    /**
     * Each list is assigned once, by the loader thread, after it is complete; volatile makes the
     * finished list visible to the UI thread that polls the getter.
     */
    private volatile ArrayList<AudioItem> rateItems;
    private volatile ArrayList<AudioItem> thirdRateItems;
    private volatile ArrayList<AudioItem> adapterItems;
    private volatile ArrayList<AudioItem> equalizerItems;
    private volatile ArrayList<AudioItem> modeItems;
    private volatile ArrayList<AudioItem> proPresetItems;
    /**
     * Copy-on-write lets a listener be added or removed while selectItem is iterating; the loop
     * walks a snapshot and never throws ConcurrentModificationException.
     */
    private final List<OnUpdateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * AudioItemAdapter compares rows with this by identity, so it must be the very object taken
     * from one of the lists.
     */
    private AudioItem playingItem;
    /**
     * Makes load a one-time call, even though MainActivity calls it again on every creation and
     * from the permission result.
     */
    private boolean loadStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        player = null;
        // If the lookup fails, versionName stays null.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Songs by title. */
    public static ArrayList<AudioItem> getRateItems() {
        return instance.rateItems;
    }

    /** The current list, once the songs are loaded. */
    public static ArrayList<SongStruct> getSecondRateItems() {
        // loadLibrary sets the current list before it assigns rateItems, so a non-null rateItems
        // means the list is already in place.
        return instance.rateItems == null ? null : Constant.mListSongPlaylist;
    }

    /** Songs, newest first. */
    public static ArrayList<AudioItem> getThirdRateItems() {
        return instance.thirdRateItems;
    }

    /** Albums. */
    public static ArrayList<AudioItem> getAdapterItems() {
        return instance.adapterItems;
    }

    /** Artists. */
    public static ArrayList<AudioItem> getEqualizerItems() {
        return instance.equalizerItems;
    }

    /** Genres. */
    public static ArrayList<AudioItem> getModeItems() {
        return instance.modeItems;
    }

    /** Playlists. */
    public static ArrayList<AudioItem> getProPresetItems() {
        return instance.proPresetItems;
    }

    public static AudioItem getPlayingItem() {
        return instance.playingItem;
    }

    public static void addUpdateListener(OnUpdateListener listener) {
        instance.listeners.add(listener);
    }

    public static void removeUpdateListener(OnUpdateListener listener) {
        instance.listeners.remove(listener);
    }

    /** Makes list the current list; the playing song keeps its place in it, else the first. */
    public static void setCurrentList(ArrayList<SongStruct> list) {
        Constant.mListSongPlaylist = list;
        // indexOf gives -1 when the playing item is not in the new list or nothing has played yet,
        // and max turns that into 0. For example, a list without the playing song starts at
        // position 0. list must not be null, and with duplicate entries the first match wins.
        Constant.positionInAlbum = Math.max(0, list.indexOf(instance.playingItem));
    }

    /** Plays item and tells every update listener. */
    public static void selectItem(Context context, AudioItem item) {
        instance.playingItem = item;
        // Passing the same list again only recomputes positionInAlbum for the new item.
        setCurrentList(Constant.mListSongPlaylist);
        if (player == null) {
            // The application context keeps the long-lived static Player from holding on to the
            // calling activity.
            player = new Player(context.getApplicationContext());
        }
        // This blocks the caller until the song is prepared, because Player.play prepares
        // synchronously.
        player.play(item);
        for (OnUpdateListener listener : instance.listeners) {
            // Listeners are told the new position; MusicPlayerActivity ignores it and rebuilds its
            // list.
            listener.onEvent(Constant.positionInAlbum);
        }
    }

    /** Opens this app's store page and stores flag under prefsKey. */
    public static void launch(Context context, boolean flag) {
        // The flag is stored before the store page opens, so it is recorded even though the app is
        // left.
        prefs.edit().putBoolean(prefsKey, flag).apply();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /** Starts the one load of the music library from MediaStore, on a background thread. */
    public static void load(Context context) {
        if (instance.loadStarted) {
            return;
        }
        instance.loadStarted = true;
        final App app = instance;
        final ContentResolver resolver = context.getContentResolver();
        new Thread(new Runnable() {
            @Override
            public void run() {
                app.loadLibrary(resolver);
            }
        }).start();
    }

    private void loadLibrary(ContentResolver resolver) {
        // The columns are in the order query maps them: id, title (also the sort key), artist,
        // duration and date added. The bound argument keeps only rows whose IS_MUSIC is not 0.
        ArrayList<AudioItem> songs = query(resolver, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{BaseColumns._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED},
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"});
        // A separate copy, so the sort below leaves songs in title order.
        ArrayList<AudioItem> newest = new ArrayList<>(songs);
        Collections.sort(newest, new Comparator<AudioItem>() {
            @Override
            public int compare(AudioItem a, AudioItem b) {
                // Comparing b with a gives descending order, newest first; Long.compare cannot
                // overflow the way subtracting the two values could.
                return Long.compare(b.getDateAdded(), a.getDateAdded());
            }
        });
        // This also runs before any list field is set, which getSecondRateItems depends on; the
        // copy keeps the current list separate from rateItems.
        setCurrentList(new ArrayList<SongStruct>(songs));
        // rate items first: the rate loader waits on the third list, then reads both
        this.rateItems = songs;
        this.thirdRateItems = newest;
        // The two- and three-column queries leave the missing fields at their defaults: an empty
        // second line, and 0 for duration and date added.
        this.adapterItems = query(resolver, MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{BaseColumns._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST}, null, null);
        this.equalizerItems = query(resolver, MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{BaseColumns._ID, MediaStore.Audio.Artists.ARTIST}, null, null);
        this.modeItems = query(resolver, MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                new String[]{BaseColumns._ID, MediaStore.Audio.Genres.NAME}, null, null);
        this.proPresetItems = query(resolver, MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{BaseColumns._ID, MediaStore.Audio.Playlists.NAME}, null, null);
    }

    /** Columns: id, name (the sort order), then optionally the second line, duration and date added. */
    private static ArrayList<AudioItem> query(ContentResolver resolver, Uri uri, String[] columns, String selection, String[] selectionArgs) {
        ArrayList<AudioItem> items = new ArrayList<>();
        // Sorting by columns[1] orders each list by its name column, such as song title or album
        // name.
        Cursor cursor = resolver.query(uri, columns, selection, selectionArgs, columns[1]);
        // A null cursor still yields an empty list, so the field becomes non-null and the waiting
        // loaders stop.
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                // The positions are fixed: 0 is the id, 1 the name, 2 the second line, 3 the
                // duration and 4 the date added, whatever the columns are called.
                items.add(new AudioItem(cursor.getLong(0), cursor.getString(1),
                        columns.length > 2 ? cursor.getString(2) : "",
                        columns.length > 3 ? cursor.getLong(3) : 0,
                        columns.length > 4 ? cursor.getLong(4) : 0));
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return items;
    }
}
