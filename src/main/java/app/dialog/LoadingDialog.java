/*
 * Plain dialog that shows a loading layout; show and dismiss do nothing once the owning activity
 * is finishing. The constructor context is kept and cast to Activity in both methods. A
 * non-Activity context throws ClassCastException there, which is swallowed, so the dialog then
 * neither shows nor dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.resources.LayoutRes;

import java.util.logging.Logger;

public class LoadingDialog extends Dialog {
    private final Context ownerContext;

    Logger logger = Logger.getLogger(LoadingDialog.class.getName());

    public LoadingDialog(@NonNull Context context) {
        super(context);
        ownerContext = context;
    }

    @Override
    public void dismiss() {
        try {
            Activity activity = (Activity) ownerContext;
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_loading);
        // Taps outside do not cancel the dialog; the back key keeps the Dialog default.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        logger.info("Loading.....");
        try {
            // The window is made non-focusable before super.show() and focusable again afterwards.
            // This lets the system UI visibility value be applied while the window is being added
            // without it taking focus.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            Activity activity = (Activity) ownerContext;
            if (activity != null && !activity.isFinishing()) {
                super.show();
                getWindow().getDecorView().setSystemUiVisibility(5380);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        } catch (Exception ignored) {
        }
    }

}
