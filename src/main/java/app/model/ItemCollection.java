/*
 * Titled array of NamedSource items; getCount returns the stored count field, not the array
 * length.
 */
package app.model;

public class ItemCollection extends BaseModel {
    public String title;
    public int count;
    public NamedSource[] items;

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public NamedSource[] getItems() {
        return items;
    }
}
