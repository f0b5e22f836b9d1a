/*
 * Fills the list with the names from one set's string array, set 1 at launch, and keeps that set
 * number in type. When Start is tapped, type goes to TestActivity as the testType extra.
 */
package technologies.mbf.animalsounds;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Launcher. The player picks a set (1 wild animals, 2 birds and insects, 3 domestic animals), sees
 * its items and starts the quiz for it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The set number last shown. startClick reads it, so the quiz follows whichever set the list
     * last displayed.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showSet(1);
    }

    /**
     * Tap on a set button. Its tag is the set number, which is both the wiki_row_adapter type and
     * the testType.
     */
    public void setClick(View v) {
        showSet(Integer.parseInt((String) v.getTag()));
    }

    void showSet(int t) {
        type = t;
        // Any number other than 1 or 2 falls through to the domestic animals array, e.g. a tag of
        // 3 or 7.
        int names = t == 1 ? R.array.wild_animals : t == 2 ? R.array.birds_insects : R.array.domestic_animals;
        ArrayList<AppObject> items = new ArrayList<AppObject>();
        for (String name : getResources().getStringArray(names)) {
            items.add(new AppObject(name));
        }
        ((ListView) findViewById(R.id.animal_list)).setAdapter(new wiki_row_adapter(this, type, items));
    }

    public void startClick(View v) {
        Intent i = new Intent(this, TestActivity.class);
        i.putExtra("testType", type);
        startActivity(i);
    }
}
