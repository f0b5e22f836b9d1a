/*
 * Shows a list of key/value pairs, one row per keyValue entry. The list view asks getCount for the
 * row count, then calls getView for each position, which fills a row's two text views from the
 * entry at that position.
 */
package technologies.mbf.animalsounds;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class specific_wiki_row_adapter extends ArrayAdapter<keyValue> {

    Context context;
    int layoutResId;
    ArrayList<keyValue> items;
    ArrayList<keyValue> itemsCopy;
    specific_wiki_row_adapter selfRef;


    public specific_wiki_row_adapter(Context context, int Layout, ArrayList<keyValue> items) {
        super(context, Layout, items);
        this.context = context;
        this.layoutResId = Layout;
        this.items = items;
        this.itemsCopy = this.items;
        this.selfRef = this;
    }

    @Override
    public View getView(int position, View ContentView, ViewGroup parent) {

        View row;

        if (ContentView == null) {
            // The context is cast to Activity to get its inflater, so passing any other kind of
            // Context throws ClassCastException on the first new row.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            row = layoutInflater.inflate(R.layout.specific_wiki_row, parent, false);
        } else
            row = ContentView;

        // Both texts are set on every call, so a recycled row never keeps the text of the entry it
        // showed before.
        TextView t = row.findViewById(R.id.specific_wiki_row_key);
        t.setText(items.get(position).getKey());
        TextView t1 = row.findViewById(R.id.specific_wiki_row_value);
        t1.setText(items.get(position).getValue());
        return row;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

}
