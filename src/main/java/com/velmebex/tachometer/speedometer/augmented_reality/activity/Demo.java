package com.velmebex.tachometer.speedometer.augmented_reality.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velmebex.tachometer.speedometer.R;

/**
 * "Live View" of nearby places of one type, started from the place list with the extra
 * "place_type" (a Places type such as "car_repair"). The camera preview is not part of this
 * build: its area is a plain placeholder under the header, with the place type below it.
 */
public class Demo extends AppCompatActivity {

    private ImageView img_back, img_reset;
    private TextView txt_headertitle;
    private String place_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        place_type = getIntent().getStringExtra("place_type");
        if (place_type == null) {
            place_type = "";
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.header, root, true);

        // Placeholder where the camera preview would be.
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        TextView txt_preview = new TextView(this);
        txt_preview.setText(getResources().getString(R.string.Live_View));
        txt_preview.setTextColor(Color.WHITE);
        txt_preview.setGravity(Gravity.CENTER);
        preview.addView(txt_preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView txt_place_type = new TextView(this);
        txt_place_type.setText(getPlaceTypeTitle(place_type));
        txt_place_type.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        txt_place_type.setPadding(padding, padding, padding, padding);
        root.addView(txt_place_type, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        img_back = findViewById(R.id.img_back);
        img_reset = findViewById(R.id.img_reset);
        txt_headertitle = findViewById(R.id.txt_headertitle);
        txt_headertitle.setText("" + getResources().getString(R.string.Live_View));
        img_reset.setVisibility(View.INVISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** "car_repair" becomes "Car Repair". */
    static String getPlaceTypeTitle(String placeType) {
        StringBuilder title = new StringBuilder();
        for (String word : placeType.split("_")) {
            if (word.length() == 0) {
                continue;
            }
            if (title.length() > 0) {
                title.append(' ');
            }
            title.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return title.toString();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
