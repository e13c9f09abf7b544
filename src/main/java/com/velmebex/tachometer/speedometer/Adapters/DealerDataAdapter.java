package com.velmebex.tachometer.speedometer.Adapters;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velmebex.tachometer.speedometer.Activities.Main.FinderMapActivity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.models.Result;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Nearby places of one type: name, address and distance from the user. DealerActivity puts an
 * empty Result at position 0 (the slot kept apart from the places); it is shown as an empty row.
 * A tap on a place opens it on the map screen.
 */
public class DealerDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_PLACE = 0;
    private static final int VIEW_TYPE_BLANK = 1;

    /** Icons by DealerActivity's index_type: dealer, repair, rent, wash, parking, fuel, taxi. */
    private static final int[] TYPE_ICONS = {R.drawable.dealer, R.drawable.repair, R.drawable.rentcar,
            R.drawable.carwash, R.drawable.parking, R.drawable.fuel, R.drawable.taxistand};

    private final Context mContext;
    private final double userLatitude;
    private final double userLongitude;
    private final ArrayList<Result> arrayListResult;
    private final int typeIndex;

    public DealerDataAdapter(Context context, double userLatitude, double userLongitude,
                             ArrayList<Result> arrayListResult, int typeIndex) {
        this.mContext = context;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
        this.arrayListResult = arrayListResult;
        this.typeIndex = typeIndex;
        if (ConstantData.gps_SharedPreference == null) {
            ConstantData.gps_SharedPreference = SharedPreference.getInstance(context);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_dealer_type;
        public TextView txt_DealerName, txt_DealerAddress, txt_DealerMile;

        public MyViewHolder(View view) {
            super(view);
            img_dealer_type = view.findViewById(R.id.img_dealer_type);
            txt_DealerName = view.findViewById(R.id.txt_DealerName);
            txt_DealerAddress = view.findViewById(R.id.txt_DealerAddress);
            txt_DealerMile = view.findViewById(R.id.txt_DealerMile);
        }
    }

    public static class BlankViewHolder extends RecyclerView.ViewHolder {
        public BlankViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Result result = arrayListResult.get(position);
        // A Result with no name, like the placeholder at 0, gets the blank type.
        return result == null || result.getName() == null ? VIEW_TYPE_BLANK : VIEW_TYPE_PLACE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BLANK) {
            View blank = new View(parent.getContext());
            // Zero height, so the placeholder takes no room in the list.
            blank.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new BlankViewHolder(blank);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dealer_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Blank rows have nothing to bind.
        if (!(viewHolder instanceof MyViewHolder)) {
            return;
        }
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final Result result = arrayListResult.get(position);

        // An index outside the seven icons leaves the layout's own icon.
        if (typeIndex >= 0 && typeIndex < TYPE_ICONS.length) {
            holder.img_dealer_type.setImageResource(TYPE_ICONS[typeIndex]);
        }
        holder.txt_DealerName.setText(result.getName());
        // Places without a vicinity show an empty address rather than text left from a recycled
        // row.
        holder.txt_DealerAddress.setText(result.getVicinity() == null ? "" : result.getVicinity());
        holder.txt_DealerMile.setText(getDistanceText(mContext, userLatitude, userLongitude, result));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOnMap(result);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return arrayListResult == null ? 0 : arrayListResult.size();
    }

    // Straight-line distance from the user's position (for the list, the one DealerActivity
    // searched around), in km, or in miles when km_mile is 2. The live view shows the same text.
    public static String getDistanceText(Context context, double userLatitude, double userLongitude, Result result) {
        if (result.getGeometry() == null || result.getGeometry().getLocation() == null
                || result.getGeometry().getLocation().getLat() == null
                || result.getGeometry().getLocation().getLng() == null) {
            // Without both coordinates the distance is left empty.
            return "";
        }
        float[] meters = new float[1];
        Location.distanceBetween(userLatitude, userLongitude,
                result.getGeometry().getLocation().getLat(),
                result.getGeometry().getLocation().getLng(), meters);
        // E.g. 2500 m gives 2.50 km, or 2.5 × 0.621371 = 1.55 miles.
        double km = meters[0] / 1000.0;
        // The constructor sets the preference if it was unset; other callers of this static method
        // need it set too.
        if (ConstantData.gps_SharedPreference.getInt("km_mile") == 2) {
            // String.format without a locale follows the device's, so the decimal sign may be a
            // comma.
            return String.format("%.2f", km * ConstantData.mile_converter) + " " + context.getString(R.string.str_mile);
        }
        return String.format("%.2f", km) + " " + context.getString(R.string.str_km);
    }

    // FinderMapActivity takes the places to mark as Gson JSON under "Mosque_Datas".
    private void openOnMap(Result result) {
        // A place without geometry can't be marked, so the tap does nothing.
        if (result.getGeometry() == null || result.getGeometry().getLocation() == null) {
            return;
        }
        Intent intent = new Intent(mContext, FinderMapActivity.class);
        // A list of one, the form FinderMapActivity reads.
        intent.putExtra(FinderMapActivity.MOSQUE_DATAS, new Gson().toJson(Collections.singletonList(result)));
        mContext.startActivity(intent);
    }
}
