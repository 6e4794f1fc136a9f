/*
 * Pairs a label string with an int array of indexes, each set through its own setter.
 */
package app.model;

public class IndexedLabel extends BaseModel {
    public String label;
    public int[] indexes;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIndexes(int[] indexes) {
        this.indexes = indexes;
    }
}
