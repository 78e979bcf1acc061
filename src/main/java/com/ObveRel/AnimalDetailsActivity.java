/*
 * Shows one animal: takes the map passed as the "hashMap" extra and displays its name with its
 * drawable above it in one TextView.
 */
package com.ObveRel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;

public class AnimalDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> valueKey = (HashMap<String, String>) getIntent().getSerializableExtra("hashMap");
        // getIdentifier yields 0 when no drawable is named by the "image" value, and a 0 top
        // drawable below means no picture is shown.
        int id = getResources().getIdentifier(valueKey.get("image"), "drawable", getPackageName());
        TextView tv_id = new TextView(this);
        tv_id.setId(R.id.tv_id);
        tv_id.setText(valueKey.get("name"));
        tv_id.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
        setContentView(tv_id);
    }
}
