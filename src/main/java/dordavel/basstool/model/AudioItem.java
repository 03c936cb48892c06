/*
 * Extends SongStruct with the time a row was added, and builds a content URI from the row's
 * getIdSong().
 */
package dordavel.basstool.model;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import com.valnobex.music.bostt.object.SongStruct;

/**
 * A row of the music library: a song, or an album, artist, genre or playlist with its name and a
 * second line.
 */
public class AudioItem extends SongStruct {
    private final long dateAdded;

    public AudioItem(long id, String name, String detail, long duration, long dateAdded) {
        super(id, name, detail, duration);
        this.dateAdded = dateAdded;
    }

    public long getDateAdded() {
        return this.dateAdded;
    }

    public Uri getUri() {
        // Appends the id to the external audio media URI; for an id of 42, the result is that URI
        // followed by /42.
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, getIdSong());
    }
}
