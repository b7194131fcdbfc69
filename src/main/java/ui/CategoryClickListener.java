/*
 * Opens SetsActivity when a category row is tapped, passing the title and the adapter position
 * captured at bind time as the extras "title" and "position".
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.brariria.everydaycurrentaffairs.SetsActivity;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryViewHolder viewHolder;
    public final String title;
    public final int position;
    public CategoryClickListener(CategoryAdapter.CategoryViewHolder viewHolder, String title, int position) {
        this.viewHolder = viewHolder;
        this.title = title;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // The row's own context both builds and starts the intent, so the launch comes from
        // whichever activity hosts the list.
        Intent i = new Intent(viewHolder.itemView.getContext(), SetsActivity.class);
        i.putExtra("title", title);
        i.putExtra("position", position);
        viewHolder.itemView.getContext().startActivity(i);
    }
}
