/*
 * Builds two rows, Score then Total, from the int extras of the starting intent and shows them
 * through specific_wiki_row_adapter with the specific_wiki_row layout.
 */
package technologies.mbf.animalsounds;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Shows the Score and Total extras passed by TestActivity as key/value rows.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Intent i = getIntent();
        ArrayList<keyValue> items = new ArrayList<keyValue>();
        // A missing extra reads as 0, so opening this screen without extras shows Score 0 and
        // Total 0.
        items.add(new keyValue("Score", String.valueOf(i.getIntExtra("Score", 0))));
        items.add(new keyValue("Total", String.valueOf(i.getIntExtra("Total", 0))));
        ((ListView) findViewById(R.id.result_list)).setAdapter(new specific_wiki_row_adapter(this, R.layout.specific_wiki_row, items));
    }
}
