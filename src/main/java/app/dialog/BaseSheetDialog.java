/*
 * Bottom sheet dialog that inflates its layout binding when constructed and exposes it as a public
 * field so callers can reach the sheet's views. It also applies the fixed system UI visibility
 * value that the other dialogs here use to the window's decor view.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import app.resources.StyleRes;
import app.ui.binding.BottomSheetRegenBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseSheetDialog extends BottomSheetDialog {

    public BottomSheetRegenBinding binding;

    public BaseSheetDialog(@NonNull Context context) {
        super(context, StyleRes.SheetDialog);
        // Inflated with the dialog's own inflater, so the layout picks up the SheetDialog theme
        // passed to super.
        binding = BottomSheetRegenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(5380);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
