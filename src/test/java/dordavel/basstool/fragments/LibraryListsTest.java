/*
 * Opens the library list screens through the main activity's menu, then checks what each lists and
 * what a tap does to the player and to Constant's current list and position. open() clicks a menu
 * item and returns the container fragment's list, tap() clicks a row and settles, and background()
 * reads a row's colour. Each test starts over the three songs from TestLibrary.
 */
package dordavel.basstool.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;

import com.valnobex.music.bostt.R;
import com.valnobex.music.bostt.constant.Constant;
import com.valnobex.music.bostt.object.SongStruct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

import dordavel.basstool.App;
import dordavel.basstool.TestLibrary;

@RunWith(RobolectricTestRunner.class)
public class LibraryListsTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        TestLibrary.addSongs();
        this.activity = TestLibrary.start();
    }

    private RecyclerView open(int menuItem) throws Exception {
        TestLibrary.open(this.activity, menuItem);
        // listView and ListScreenFragment are package-private, which is why this test sits in the
        // fragments package.
        return ((ListScreenFragment) this.activity.getFragmentManager().findFragmentById(R.id.container)).listView;
    }

    private void tap(RecyclerView list, int row) throws Exception {
        TestLibrary.rows(list).get(row).performClick();
        TestLibrary.settle();
    }

    private int background(RecyclerView list, int row) {
        // Assumes that the row's background is a ColorDrawable.
        return ((ColorDrawable) TestLibrary.rows(list).get(row).getBackground()).getColor();
    }

    @Test
    public void thirdAndRateListsPlayTheTappedSongMakeTheirOrderCurrentAndMarkItsRow() throws Exception {
        // Menu item 2 lists the songs newest first.
        RecyclerView newest = open(2);
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), TestLibrary.texts(newest, android.R.id.text1));
        tap(newest, 1);
        // Tapping row 1, Gamma, points the recorded player at the playing item's URI and starts
        // it.
        assertEquals(DataSource.toDataSource(this.activity, App.getPlayingItem().getUri()), shadowOf(TestLibrary.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(TestLibrary.mediaPlayer).getState());
        // The tapped list becomes Constant.mListSongPlaylist, with positionInAlbum set to the
        // tapped row.
        assertEquals(App.getThirdRateItems(), Constant.mListSongPlaylist);
        assertEquals(1, Constant.positionInAlbum);
        // Menu item 0 lists by title; tapping Alpha makes the rate items current, and only Alpha's
        // row gets the playing colour.
        RecyclerView songs = open(0);
        tap(songs, 0);
        assertEquals("Alpha", App.getPlayingItem().getNameSong());
        assertEquals(App.getRateItems(), Constant.mListSongPlaylist);
        assertEquals(0, Constant.positionInAlbum);
        assertEquals(this.activity.getResources().getColor(R.color.color_song_playing), background(songs, 0));
        assertEquals(this.activity.getResources().getColor(R.color.color_song_normal), background(songs, 1));
    }

    @Test
    public void secondListsTheCurrentListAndATapLeavesIt() throws Exception {
        tap(open(2), 0);
        // Keeps the list made current by the tap, to check below that the same object stays
        // current.
        ArrayList<SongStruct> current = Constant.mListSongPlaylist;
        RecyclerView playing = open(1);
        // Menu item 1 shows the current list, which here is the newest-first one.
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), TestLibrary.texts(playing, android.R.id.text1));
        tap(playing, 2);
        assertEquals("Alpha", App.getPlayingItem().getNameSong());
        assertSame(current, Constant.mListSongPlaylist);
        // Row 2 of that order is Alpha, and the current list object is left unchanged.
        assertEquals(2, Constant.positionInAlbum);
    }

    @Test
    public void groupListsShowAlbumsArtistsGenresAndPlaylists() throws Exception {
        // Menu items 3 to 6 list the group rows by name; items 5 and 6 both expect the genre
        // names.
        assertEquals(Arrays.asList("First", "Second", "Third"), TestLibrary.texts(open(3), android.R.id.text1));
        assertEquals(Arrays.asList("Ann", "Bob", "Cid"), TestLibrary.texts(open(4), android.R.id.text1));
        assertEquals(Arrays.asList("First genre", "Second genre", "Third genre"), TestLibrary.texts(open(5), android.R.id.text1));
        assertEquals(Arrays.asList("First genre", "Second genre", "Third genre"), TestLibrary.texts(open(6), android.R.id.text1));
    }
}
