/*
 * List adapter over set keys. Each cell shows its 1-based position rather than the key, and a tap
 * starts the questions screen with the key at that position. Item ids are the positions, so an id
 * changes when the list changes.
 */
package ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brariria.everydaycurrentaffairs.QuestionsActivity;
import com.brariria.everydaycurrentaffairs.R;

import java.util.List;

/**
 * One sets_item cell per set key, numbered from 1. A tap opens QuestionsActivity with "setId".
 */
public class SetsAdapter extends BaseAdapter {
    public List<String> sets;
    public String title;

    public SetsAdapter(List<String> sets, String title) {
        this.sets = sets;
        this.title = title;
    }

    @Override
    public int getCount() {
        return sets.size();
    }

    @Override
    public Object getItem(int position) {
        return sets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given. Inflating with attachToRoot false leaves
        // attaching to the list view.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.sets_item, parent, false);
        ((TextView) view.findViewById(R.id.set_number)).setText(String.valueOf(position + 1));
        // The listener is set again on every bind, so a recycled cell always opens the set for its
        // current position, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), QuestionsActivity.class);
                intent.putExtra("setId", sets.get(position));
                v.getContext().startActivity(intent);
            }
        });
        return view;
    }
}
