/*
 * Reads its image and text from static fields of TestActivity instead of taking them as arguments,
 * so those fields must be set before show() is first called.
 */
package technologies.mbf.animalsounds;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Result of a round: shows TestActivity.d and TestActivity.dmsg as they are when the dialog is
 * first shown.
 */
public class ResultDialogClass extends Dialog {

    public ResultDialogClass(Activity a) {
        super(a);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.result_dialog);
        ((ImageView) findViewById(R.id.result_image)).setImageDrawable(TestActivity.d);
        ((TextView) findViewById(R.id.result_text)).setText(TestActivity.dmsg);
    }
}
