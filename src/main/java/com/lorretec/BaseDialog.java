/*
 * Dialog that can only be built from an Activity, not any Context.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Dialog;

public class BaseDialog extends Dialog {
    public BaseDialog(Activity context) {
        super(context);
    }
}
