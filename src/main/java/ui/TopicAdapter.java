package ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of allItems whose topicList equals the last topic given to filterList.
 */
public class TopicAdapter extends VerticalCategoryAdapter {
    public final List<TopicItem> allItems;

    public TopicAdapter(List<TopicItem> allItems) {
        super(new ArrayList<NameItem>(), null);
        this.allItems = allItems;
    }

    public void filterList(String topic) {
        items = new ArrayList<NameItem>();
        for (TopicItem item : allItems) {
            if (item.topicList.equals(topic)) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }
}
