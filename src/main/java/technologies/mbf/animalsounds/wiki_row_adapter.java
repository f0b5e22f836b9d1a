/*
 * Shows a list of AppObject entries, each row holding the entry's name and a small image. The list
 * view asks getCount for the row count, then calls getView for each position. The row's text comes
 * from the item at that position. The image is picked only from the position and the number given
 * as the layout argument, so the pictures match the names only while the list keeps the expected
 * order.
 */
package technologies.mbf.animalsounds;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class wiki_row_adapter extends ArrayAdapter<AppObject> {

    Context context;
    int type;
    ArrayList<AppObject> items;
    ArrayList<AppObject> itemsCopy;
    wiki_row_adapter selfRef;


    /**
     * The Layout value goes both to the ArrayAdapter superclass and into type. Rows are always
     * inflated from wiki_row, whatever Layout holds.
     */
    public wiki_row_adapter(Context context, int Layout, ArrayList<AppObject> items) {
        super(context, Layout, items);
        this.context = context;
        // the Layout argument also selects which set of row images is shown
        this.type = Layout;
        this.items = items;
        this.itemsCopy = this.items;
        this.selfRef = this;

    }

    @Override
    public View getView(int position, View ContentView, ViewGroup parent) {

        View row;

        // With no recycled view a new row is inflated without attaching it, and the list view adds
        // it itself. This cast requires the context to be an Activity, or it throws
        // ClassCastException.
        if (ContentView == null) {
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            row = layoutInflater.inflate(R.layout.wiki_row, parent, false);
        } else
            row = ContentView;

        // The name is read from the item at this position, so the list must hold at least position
        // + 1 entries. The size returned by getCount keeps requests inside that range.
        TextView t = row.findViewById(R.id.wiki_row_text);
        t.setText(items.get(position).getName());
        ImageView img=row.findViewById(R.id.wiki_row_image);
        // Type 1 has its own image for each of positions 0 to 27. Every later position falls to
        // the final else and shares one image, so position 30 shows the same picture as position
        // 28.
        if(type==1) {
            // Every branch in all three groups sets the image, so a recycled row never shows the
            // picture of its earlier position.
            if (position == 0) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.slion));
            }

            else if (position == 1) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.selephant));
            }
            else if (position == 2) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.stiger));
            }else if (position == 3) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sbear));
            }else if (position == 4) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.speacock));
            }else if (position == 5) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sbat));
            }else if (position == 6) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.scheetah));
            }else if (position == 7) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.srhino));
            }else if (position == 8) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.ssnake));
            }else if (position == 9) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sbaboon));
            }else if (position == 10) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.swolf));
            }else if (position == 11) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sgiraffe));
            }else if (position == 12) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.spanda));
            }else if (position == 13) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.santelop));
            }else if (position == 14) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sgorilla));
            }else if (position == 15) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sfox));
            }else if (position == 16) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.skangroo));
            }else if (position == 17) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.spenguin));
            }else if (position == 18) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sdolphin));
            }else if (position == 19) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sseal));
            }else if (position == 20) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.szebra));
            }else if (position == 21) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sfrog));
            }else if (position == 22) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.spelican));
            }else if (position == 23) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.srat));
            }else if (position == 24) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.ssquirrel));
            }else if (position == 25) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.scrocodile));
            }else if (position == 26) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.smouse));
            }else if (position == 27) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sdeer));
            }
            else {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.schimpanzee));
            }

        }
        else if(type==2) {
            if (position == 0) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.ssparrow));
            }

            else if (position == 1) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sparrot));
            }
            else if (position == 2) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.seagle));
            }else if (position == 3) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sturkey));
            }else if (position == 4) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.scrane));
            }else if (position == 5) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sguinefowl));
            }else if (position == 6) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.squail));
            }else if (position == 7) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sowl));
            }else if (position == 8) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.swoodpecker));
            }else if (position == 9) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sfly));
            }
            else {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sgrasshopper));
            }

        }
        else {
            if (position == 0) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sdog));
            }

            else if (position == 1) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.shorse));
            }
            else if (position == 2) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.schicken));
            }else if (position == 3) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.shen));
            }else if (position == 4) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.scock));
            }else if (position == 5) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.scow));
            }else if (position == 6) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.scat));
            }else if (position == 7) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sdonkey));
            }else if (position == 8) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.scamel));
            }else if (position == 9) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sostrich));
            }else if (position == 10) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.srabbit));
            }else if (position == 11) {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sgoat));
            }
            else {
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.sduck));
            }

        }


        // Whether inflated or recycled, the returned row has both its name and its image set for
        // this position.
        return row;
    }

    @Override
    public int getCount() {
        // The count is read from the same list that getView indexes, so the number of rows always
        // matches the number of items.
        return this.items.size();
    }

}
