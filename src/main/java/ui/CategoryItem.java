package ui;

import java.util.List;

/**
 * Category row data. The empty constructor leaves every field null.
 */
public class CategoryItem   {
    public String title;
    public List<String> options;
    public String key;

    public CategoryItem() {

    }

    
    public CategoryItem(String title, List<String> options, String key, String pic) {
        this.title = title;
        this.options = options;
        this.key = key;

    }
  
}
