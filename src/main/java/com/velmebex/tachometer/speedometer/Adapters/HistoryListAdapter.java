package com.velmebex.tachometer.speedometer.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velmebex.tachometer.speedometer.Activities.History.HistoryDetailActivity;
import com.velmebex.tachometer.speedometer.Activities.History.TrackDetail;
import com.velmebex.tachometer.speedometer.R;

import java.util.List;

/**
 * Rows of the history list: distance, average speed and date of each saved track; a tap opens the
 * track's details. HistoryActivity appends an empty TrackDetail after the tracks; it is shown as a
 * blank space at the end of the list and cannot be opened.
 */
public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_TRACK = 0;
    private static final int VIEW_TYPE_BLANK = 1;

    private final Context mContext;
    private final List<TrackDetail> trackDetailList;

    public HistoryListAdapter(Context context, List<TrackDetail> trackDetailList) {
        this.mContext = context;
        this.trackDetailList = trackDetailList;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_bg;
        public TextView txt_total_distance, txt_average_speed, txt_Timezone;

        public MyViewHolder(View view) {
            super(view);
            ll_bg = view.findViewById(R.id.ll_bg);
            txt_total_distance = view.findViewById(R.id.txt_total_distance);
            txt_average_speed = view.findViewById(R.id.txt_average_speed);
            txt_Timezone = view.findViewById(R.id.txt_Timezone);
        }
    }

    public static class BlankViewHolder extends RecyclerView.ViewHolder {
        public BlankViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder after the tracks gets the blank type.
        return isBlank(trackDetailList.get(position)) ? VIEW_TYPE_BLANK : VIEW_TYPE_TRACK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BLANK) {
            View space = new View(parent.getContext());
            // 80 dp in pixels, e.g. 160 px at density 2.
            int height = (int) (80 * parent.getResources().getDisplayMetrics().density);
            space.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new BlankViewHolder(space);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.backup_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Blank rows show nothing and get no click listener.
        if (!(viewHolder instanceof MyViewHolder)) {
            return;
        }
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final TrackDetail trackDetail = trackDetailList.get(position);

        // Tracks are stored in km and km/h, and shown as stored, as on the details screen.
        holder.txt_total_distance.setText(mContext.getString(R.string.str_distance) + ": "
                + trackDetail.getDistance() + " " + mContext.getString(R.string.str_km));
        holder.txt_average_speed.setText(mContext.getString(R.string.str_avgSpeed) + ": "
                + trackDetail.getAvg_Speed() + " KM/H");
        try {
            // The timestamp is stored as text; one that isn't a number shows no date.
            holder.txt_Timezone.setText(HistoryDetailActivity.getDate(Long.parseLong(trackDetail.getTimeStamp())));
        } catch (Exception e) {
            holder.txt_Timezone.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HistoryDetailActivity.class);
                // The whole track goes to the details screen as Gson JSON under this key.
                intent.putExtra("PUTEXTRA_SENDPLACEDETAIL_HISTORY", new Gson().toJson(trackDetail));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return trackDetailList == null ? 0 : trackDetailList.size();
    }

    // The placeholder is the only entry without a timestamp; every saved track has one.
    private static boolean isBlank(TrackDetail trackDetail) {
        return trackDetail == null || trackDetail.getTimeStamp() == null;
    }
}
