/*
 * Plain pairing of an integer id with a name; both fields are public and mutable.
 */
package app.download;

public class NamedItem {
    public String name;
    public int id;

    public NamedItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
