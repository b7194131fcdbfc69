/*
 * Wraps one display name for a VerticalCategoryAdapter row.
 */
package ui;

public class NameItem {
    public String name;
    public NameItem(String name) {
        this.name = name;
    }
}
