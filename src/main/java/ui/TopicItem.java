package ui;

/**
 * A home-screen section title, searched by its topicList text.
 */
public class TopicItem extends NameItem {
    public String topicList;

    public TopicItem(String topicList) {
        super(topicList);
        this.topicList = topicList;
    }
}
