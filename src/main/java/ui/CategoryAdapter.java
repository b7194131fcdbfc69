/*
 * Binds a list of CategoryItem entries to RecyclerView rows inflated from category_item, showing
 * each title and making each row open the sets screen through CategoryClickListener. The list is
 * held by reference, so changes to it reach the screen only after the adapter is notified.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brariria.everydaycurrentaffairs.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    public List<CategoryItem> items;

    public CategoryAdapter(List<CategoryItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        final String key = items.get(i).key;
        final String title = items.get(i).title;
        categoryViewHolder.titleView.setText(title);
        
        // A fresh listener is built on every bind and captures this row's title and position. Rows
        // are recycled, so a listener kept from an earlier bind would point at another item.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(categoryViewHolder, title, i));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, so each bind only sets text on the cached view.
            titleView = itemView.findViewById(R.id.title);

        }
    }
}
