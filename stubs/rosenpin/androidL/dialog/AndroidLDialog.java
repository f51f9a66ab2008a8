// Stands in for android-L-dialog's AndroidLDialog (rosenpin/android-L-dialog): a platform Dialog
// with a title, a message and two buttons, its views built in code.
package rosenpin.androidL.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 extends Dialog {

    a_2(b builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (24 * builder.context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);

        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);

        TextView message = new TextView(builder.context);
        message.setText(builder.message);
        message.setTextSize(16);
        message.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setGravity(Gravity.END);
        Button negative = new Button(builder.context);
        negative.setText(builder.negativeText);
        negative.setOnClickListener(builder.negativeListener);
        buttons.addView(negative);
        Button positive = new Button(builder.context);
        positive.setText(builder.positiveText);
        positive.setOnClickListener(builder.positiveListener);
        buttons.addView(positive);
        root.addView(buttons);

        setContentView(root);
    }
}
