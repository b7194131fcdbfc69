/*
 * Holds one category: its title, its list of set names and its key. The no-argument constructor
 * leaves all three null.
 */
package ui;

import java.util.List;

public class CategoryItem   {
    public String title;
    public List<String> sets;
    public String key;

    public CategoryItem() {

    }

    
    public CategoryItem(String title, List<String> sets, String key, String pic) {
        this.title = title;
        this.sets = sets;
        this.key = key;

    }
  
}
