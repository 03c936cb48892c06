/*
 * Holds one song's fields, set once in the constructor and read back through getters. The id
 * arrives as a primitive long and is boxed, so getIdSong never returns null.
 */
package com.valnobex.music.bostt.object;

/**
 * A song: its MediaStore id, title, artist and duration in milliseconds.
 */
public class SongStruct {
	private Long idSong;
	private String nameSong;
	private String nameArtist;
	private long durationSong;

	public SongStruct(long idSong, String nameSong, String nameArtist, long durationSong) {
		this.idSong = idSong;
		this.nameSong = nameSong;
		this.nameArtist = nameArtist;
		this.durationSong = durationSong;
	}

	public Long getIdSong() {
		return idSong;
	}

	public String getNameSong() {
		return nameSong;
	}

	public String getNameArtist() {
		return nameArtist;
	}

	public long getDurationSong() {
		return durationSong;
	}
}
