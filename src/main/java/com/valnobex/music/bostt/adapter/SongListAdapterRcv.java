/*
 * Binds a list of SongStruct entries to song rows in a RecyclerView and highlights the row whose
 * song id matches the current entry of the shared Constant playlist. getItemViewType picks a row
 * kind for each position, onCreateViewHolder inflates item_song into a MyHolder, and
 * onBindViewHolder fills that holder from arrSong and sends its clicks to the listener given to
 * setListener. The playing row is worked out at bind time from the static
 * Constant.mListSongPlaylist and Constant.positionInAlbum, so those must hold a valid entry before
 * rows are bound.
 */
package com.valnobex.music.bostt.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnobex.music.bostt.R;
import com.valnobex.music.bostt.constant.Constant;
import com.valnobex.music.bostt.object.SongStruct;
import com.valnobex.music.bostt.utils.Utilities;
import com.valnobex.music.bostt.view.EqualizerView;

import java.util.ArrayList;

public class SongListAdapterRcv extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
	 * onBindViewHolder.
	 */
	private final int ADS_ITEM = 1;
	private final int NORMAL_ITEM = 0;
	private ArrayList<SongStruct> arrSong;
	private Context mContext;
	private Activity mActivity;
	/**
	 * Defaults to false; when true, position 2 is reported as ADS_ITEM and bound positions after
	 * it are shifted down by one.
	 */
	private boolean hasAds;

	public SongListAdapterRcv(Context mContext, ArrayList<SongStruct> arrSong,Activity mActivity) {
		this.arrSong = arrSong;
		this.mContext = mContext;
		this.mActivity = mActivity;
	}

	@Override
	public int getItemCount() {
		// The count is the size of the caller's list, which is held by reference rather than
		// copied, so changes to that list need a notify call before they show.
		return arrSong.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Only index 2 can become an ad slot; every other position is a normal song row.
		if (position == 2) {
			if(hasAds){
				Log.e("test_ads", "return ads item in list nhac");
				return ADS_ITEM;
			}
			Log.e("test_ads", "return normal item in list nhac");
			return NORMAL_ITEM;
		}
		return NORMAL_ITEM;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
		switch (viewHolder.getItemViewType()) {
		case ADS_ITEM:

			break;
		case NORMAL_ITEM:
			// items after the ad slot are shifted by one
			if (hasAds && position > 2) {
				position = position - 1;
			}
			// Captured as final so the click listener reports the shifted list index, e.g. with
			// hasAds true, adapter position 5 reports index 4.
			final int finalPosition = position;
			final MyHolder mySong = (MyHolder) viewHolder;
			mySong.tvNameSongListView.setText(arrSong.get(position).getNameSong());
			/** set time **/
			mySong.tvNameDurationSongs.setText("" + Utilities.milliSecondsToTimer(arrSong.get(position).getDurationSong()));
			mySong.tvNameSongListView.setText(arrSong.get(position).getNameSong());
			mySong.txtNameArtists.setText(arrSong.get(position).getNameArtist());
			mySong.equalizerView.animateBars();
			mySong.contentItemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// myInterface must be set through setListener before a row is tapped; the
					// listener is replaced on each bind, so a recycled view reports its latest
					// position.
					myInterface.clickSong(finalPosition);
				}
			});

			// Compares ids as strings, ignoring case, against the playlist entry at
			// positionInAlbum; that index must lie inside mListSongPlaylist or get throws
			// IndexOutOfBoundsException.
			if (arrSong.get(position).getIdSong().toString().equalsIgnoreCase(Constant.mListSongPlaylist.get(Constant.positionInAlbum).getIdSong().toString())) {
				/** playing song: show the equalizer instead of the duration **/
				mySong.tvNameDurationSongs.setVisibility(View.GONE);
				mySong.equalizerView.setVisibility(View.VISIBLE);
				mySong.equalizerView.animateBars();
				mySong.contentItemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_song_playing));
				mySong.txtNameArtists.setTextColor(Color.WHITE);
				mySong.tvNameSongListView.setTextColor(Color.WHITE);
			} else {
				/** hide the equalizer **/
				mySong.equalizerView.setVisibility(View.INVISIBLE);
				mySong.tvNameDurationSongs.setVisibility(View.VISIBLE);
				mySong.equalizerView.stopBars();
				mySong.contentItemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_song_normal));
				mySong.txtNameArtists.setTextColor(mContext.getResources().getColor(R.color.grey_color));
				mySong.tvNameSongListView.setTextColor(mContext.getResources().getColor(R.color.grey_color));
			}
			break;

		default:
			break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Stays null for ADS_ITEM and any unknown type; only NORMAL_ITEM builds a holder.
		RecyclerView.ViewHolder viewHolder = null;
		switch (viewType) {
		case ADS_ITEM:
			break;

		case NORMAL_ITEM:
			// attachToRoot is false because RecyclerView attaches the row itself.
			View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_song, viewGroup, false);
			viewHolder = new MyHolder(itemView);
			break;

		default:
			break;
		}
		return viewHolder;
	}
	
	/**
	 * Looks up the row's child views once per inflated row so that each bind reuses them without
	 * further findViewById calls.
	 */
	public class MyHolder extends RecyclerView.ViewHolder {
		EqualizerView equalizerView;
		ImageView imageview;
		TextView tvNameDurationSongs;
		TextView tvNameSongListView;
		TextView txtNameArtists;
		RelativeLayout contentItemView;

		public MyHolder(View view) {
			super(view);
			equalizerView = view.findViewById(R.id.equalizer_view);
			imageview = view.findViewById(R.id.cover_song);
			tvNameDurationSongs = view.findViewById(R.id.text_time);
			tvNameSongListView = view.findViewById(R.id.txt_name_song);
			txtNameArtists = view.findViewById(R.id.txt_name_artist);
			contentItemView = view.findViewById(R.id.content_item_view);
		}

	}
	/**
	 * Callback for row taps; clickSong receives the index into arrSong after any ad-slot shift.
	 */
	public interface CommucationListSong {
		public void clickSong(int position);
	}

	CommucationListSong myInterface;

	public void setListener(CommucationListSong myInterface) {
		this.myInterface = myInterface;
	}

	boolean isOk = false;
	

}
