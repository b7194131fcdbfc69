/*
 * Lists the sets of one category in a grid. The category is taken from the static
 * CategoriesActivity.categories list at the "position" extra. The "title" extra serves as the
 * toolbar title and is also passed to SetsAdapter, and the up arrow finishes the activity.
 */
package com.brariria.everydaycurrentaffairs;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import ui.SetsAdapter;

public class SetsActivity extends AppCompatActivity {

    public GridView gridView;
    public List<String> sets;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sets);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        gridView = findViewById(R.id.gridview);

        // A missing "position" extra falls back to index 0, the first category. The static list
        // must already hold that index when this activity starts.
        sets = CategoriesActivity.categories.get(getIntent().getIntExtra("position", 0)).sets;

        SetsAdapter adapter= new SetsAdapter(sets,getIntent().getStringExtra("title"));

        gridView.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
