/*
 * Pairs a key text with a value text. ResultActivity builds one of these for each result row.
 */
package technologies.mbf.animalsounds;

/**
 * One row of specific_wiki_row_adapter: a key text and a value text.
 */
public class keyValue {

    String key, value;

    public keyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
