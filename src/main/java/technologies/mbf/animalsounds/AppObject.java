/*
 * Holds one list item's display name, made by MainActivity from a string-array entry.
 */
package technologies.mbf.animalsounds;

/**
 * One item of a set, as listed by wiki_row_adapter.
 */
public class AppObject {

    String name;

    public AppObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
