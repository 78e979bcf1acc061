/*
 * Builds the animal list: each name from the animals string array becomes a map whose "image" key
 * is the lowercased name, and a vertical RecyclerView shows these maps through ViewUserAdapter.
 */
package com.ObveRel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<HashMap<String, String>> listItem = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.animals)) {
            HashMap<String, String> valueKey = new HashMap<>();
            valueKey.put("name", name);
            // The lowercased name must match a drawable name, so "Dog" looks up dog;
            // AnimalDetailsActivity resolves this same key.
            valueKey.put("image", name.toLowerCase());
            listItem.add(valueKey);
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ViewUserAdapter(this, listItem));
        setContentView(recyclerView);
    }
}
