// Stands in for android-L-dialog's AndroidLDialog.Builder (rosenpin/android-L-dialog).
package rosenpin.androidL.dialog;

import android.content.Context;
import android.view.View;

public class b {

    final Context context;
    String title;
    String message;
    String positiveText;
    View.OnClickListener positiveListener;
    String negativeText;
    View.OnClickListener negativeListener;

    public b(Context context) {
        this.context = context;
    }

    /** Title. */
    public b a(String title) {
        this.title = title;
        return this;
    }

    /** Message. */
    public b b(String message) {
        this.message = message;
        return this;
    }

    /** Positive button; the listener dismisses the dialog itself. */
    public b a(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    /** Negative button; the listener dismisses the dialog itself. */
    public b b(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /** Builds the dialog, shows it and returns it. */
    public a_2 a() {
        a_2 dialog = new a_2(this);
        dialog.show();
        return dialog;
    }
}
