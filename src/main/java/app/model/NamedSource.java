/*
 * Pairs a name with the ConversionFile it refers to, both set by the constructor.
 */
package app.model;

public class NamedSource extends BaseModel {

    public String name;
    public ConversionFile source;

    public NamedSource(String name, ConversionFile source) {
        this.name = name;
        this.source = source;
    }

    public String getName() {
        return name;
    }
}
