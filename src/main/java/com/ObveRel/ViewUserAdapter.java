/*
 * Shows a list of string maps as rows, each with a name and a picture, and plays a sound per row.
 * Every map is read by two keys: "name" gives the row text, and "image" names both a drawable
 * resource and a ".wav" file in the assets. Tapping the picture opens AnimalDetailsActivity with
 * the whole map. Tapping the arrow plays that row's sound through one player that all rows share.
 */
package com.ObveRel;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewUserAdapter extends RecyclerView.Adapter
        <ViewUserAdapter.ViewHolder> {
    /**
     * Replaced by the list given to the constructor, and read by position on each bind.
     */
    private List<HashMap<String, String>> listItem = new ArrayList<>();
    private Context mContext;
    /**
     * Shared by every row, so starting a sound on one row stops the sound started from any other
     * row.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    public ViewUserAdapter(Context mContext, List<HashMap<String, String>> listItem) {
        this.mContext = mContext;
        this.listItem = listItem;
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_useradapter, parent, false);
        return new
                ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int
            position) {
        // Final so that the click listeners below can capture this row's map.
        final HashMap<String, String> valueKey = listItem.get(position);
        String textStr = valueKey.get("name");
        Context context = holder.logoimage.getContext();
        // For example, an "image" value of "lion" resolves to the drawable named lion;
        // getIdentifier returns 0 when no such drawable exists.
        int id = context.getResources().getIdentifier(valueKey.get("image"), "drawable", context.getPackageName());
        holder.logoimage.setImageResource(id);
        holder.tv_id.setText(textStr);

        holder.logoimage.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Intent i = new Intent(mContext, AnimalDetailsActivity.class);
                // HashMap is Serializable, so the whole map can travel as an extra.
                i.putExtra("hashMap", valueKey);
                mContext.startActivity(i);
            }
        });


        holder.arrow_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                        // always discard the previous player before playing this item's sound
                        mediaPlayer.isPlaying();
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        // The same "image" value picks the sound file, so "lion" opens "lion.wav"
                        // in the assets.
                        AssetFileDescriptor afd = mContext.getAssets()
                                .openFd(valueKey.get("image")+".wav");
                        // The offset and length limit playback to this asset's bytes within the
                        // descriptor.
                        mediaPlayer.setDataSource( afd.getFileDescriptor(),
                                afd.getStartOffset(), afd.getLength());
                        afd.close();
                        // prepare() runs synchronously and must finish before start().
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                   } catch(Exception e){
                    // A missing asset or a player error ends up here, and the tap then plays no
                    // sound.
                    e.printStackTrace();
                }
            }
        });

        // The listener is empty, so tapping the name does nothing.
        holder.tv_id.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

            }

        });

    }

    /**
     * Looks up the three child views once per inflated row, so each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_id;
        ImageView arrow_id;
        CircleImageView logoimage;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
            arrow_id = itemView.findViewById(R.id.arrow_id);
            logoimage = itemView.findViewById(R.id.logoimage);
        }
    }

}
