/*
 * Binds AudioItem rows from a list kept by reference, so a caller that changes the list must
 * notify the adapter itself. Each bind compares the row's item with App.getPlayingItem to colour
 * it. The click listener it sets reads the select listener at tap time, so setOnItemSelectListener
 * may come after binding. The item layout must contain views with the ids android.R.id.text1 and
 * text2.
 */
package dordavel.basstool.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnobex.music.bostt.R;

import java.util.ArrayList;

import dordavel.basstool.App;
import dordavel.basstool.listeners.OnItemSelectListener;
import dordavel.basstool.model.AudioItem;

/**
 * A list of library rows: the name and a second line in the given item layout; the playing song's
 * row is marked and a tap hands the row's item to the select listener.
 */
public class AudioItemAdapter extends RecyclerView.Adapter<AudioItemAdapter.ItemHolder> {
    private final ArrayList<AudioItem> items;
    private final int itemLayout;
    private OnItemSelectListener listener;

    public AudioItemAdapter(ArrayList<AudioItem> items, int itemLayout) {
        this.items = items;
        this.itemLayout = itemLayout;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(this.itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final AudioItem item = this.items.get(position);
        holder.name.setText(item.getNameSong());
        holder.detail.setText(item.getNameArtist());
        // The comparison is by identity, so only the exact object passed to selectItem is marked.
        // Lists copied with new ArrayList share those objects and still match.
        boolean playing = item == App.getPlayingItem();
        // The playing row gets normal-colour text on the playing background; other rows get grey
        // text on the normal background.
        int textColor = playing ? R.color.color_song_normal : R.color.grey_color;
        holder.itemView.setBackgroundResource(playing ? R.color.color_song_playing : R.color.color_song_normal);
        // getColor turns the resource id into a colour value, which is what setTextColor expects.
        holder.name.setTextColor(holder.itemView.getResources().getColor(textColor));
        holder.detail.setTextColor(holder.itemView.getResources().getColor(textColor));
        // Rows are recycled, so the listener is set again on every bind and captures this
        // position's item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no select listener set, taps do nothing.
                if (AudioItemAdapter.this.listener != null) {
                    AudioItemAdapter.this.listener.onItemSelected(view.getContext(), item);
                }
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView detail;

        ItemHolder(View view) {
            super(view);
            this.name = view.findViewById(android.R.id.text1);
            this.detail = view.findViewById(android.R.id.text2);
        }
    }
}
