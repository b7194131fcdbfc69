/*
 * Shows a list of NameItem names in RecyclerView rows inflated from vertical_list_category_item.
 * Binding only sets each row's text; no click handling is attached.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brariria.everydaycurrentaffairs.R;

import java.util.List;

public class VerticalCategoryAdapter extends RecyclerView.Adapter {
    public List<NameItem> items;

    public VerticalCategoryAdapter(List<NameItem> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count follows the held list directly, so edits to that list need an adapter notify
        // before they reach the screen.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VerticalCategoryViewHolder verticalCategoryViewHolder = (VerticalCategoryViewHolder) viewHolder;
        final String name = items.get(i).name;
        verticalCategoryViewHolder.nameView.setText(name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vertical_list_category_item, viewGroup, false);
        return new VerticalCategoryViewHolder(view);
    }

    public class VerticalCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public VerticalCategoryViewHolder(View itemView) {
            super(itemView);
            // The view is found once per holder and reused every time the recycled row is bound
            // again.
            nameView = itemView.findViewById(R.id.idProductName);

        }
    }
}
