package com.velmebex.tachometer.speedometer.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velmebex.tachometer.speedometer.Fragments.InfoFragment;
import com.velmebex.tachometer.speedometer.R;

/**
 * Info screen opened from the settings' info card: the app header above the InfoFragment
 * preferences (about, more apps, contact, share, rate).
 */
public class InfoActivity extends AppCompatActivity {

    private ImageView img_back, img_reset;
    private TextView txt_headertitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fragment_info is a bare FrameLayout; it is given the container id and placed under the
        // header.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The header is attached first, so it sits at the top of the vertical root.
        getLayoutInflater().inflate(R.layout.header, root, true);
        View container = getLayoutInflater().inflate(R.layout.fragment_info, root, false);
        // The replace() below finds the container by this id.
        container.setId(R.id.container);
        // Height 0 with weight 1 gives the fragment all the height the header leaves.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        img_back = findViewById(R.id.img_back);
        img_reset = findViewById(R.id.img_reset);
        txt_headertitle = findViewById(R.id.txt_headertitle);
        txt_headertitle.setText("" + getResources().getString(R.string.str_Info));
        // INVISIBLE, not GONE, so the reset icon still takes its space in the header.
        img_reset.setVisibility(View.INVISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // After recreation the fragment manager restores InfoFragment itself; replacing again
        // would swap it for a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new InfoFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
