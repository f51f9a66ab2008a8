// Stands in for android-L-dialog's AndroidLDialog and its Builder (rosenpin/android-L-dialog): a platform
// Dialog with a title, a message and two buttons, its views built in code.
package rosenpin.androidL.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AndroidLDialog extends Dialog {

    public static class Builder {

        final Context context;
        String title;
        String message;
        String positiveText;
        View.OnClickListener positiveListener;
        String negativeText;
        View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** The listener dismisses the dialog itself. */
        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** The listener dismisses the dialog itself. */
        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** Builds the dialog, shows it and returns it. */
        public AndroidLDialog show() {
            AndroidLDialog dialog = new AndroidLDialog(this);
            dialog.show();
            return dialog;
        }
    }

    AndroidLDialog(Builder builder) {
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
