/*
 * Text view that swaps in an app font chosen from its XML attributes at construction. applyFont
 * picks a bold, italic or bold-italic file from android:textStyle, otherwise the font named by the
 * app fontFamily attribute, and the regular font when that attribute is absent. It always turns
 * off extra font padding.
 */
package aistudio.aiheadshot.aiart.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import app.resources.FontResources;

public class TextViewApp extends AppCompatTextView {
    public TextViewApp(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    private void applyFont(final Context context, final AttributeSet attrs) {
        Typeface customFont = null;
        if (attrs == null) {
            customFont = ResourcesCompat.getFont(context, FontResources.euclid_circular_b_regular);
        } else {
            // textStyle is read as a raw integer, 0 when absent; Typeface defines BOLD as 1,
            // ITALIC as 2 and BOLD_ITALIC as 3.
            final int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
            final int fontId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                    "fontFamily",
                    FontResources.euclid_circular_b_regular);

            switch (textStyle) {
                case android.graphics.Typeface.BOLD:
                    customFont = ResourcesCompat.getFont(context, FontResources.euclid_circular_b_bold);
                    break;

                case android.graphics.Typeface.ITALIC:
                    customFont = ResourcesCompat.getFont(context, FontResources.euclid_circular_b_italic);
                    break;
                case android.graphics.Typeface.BOLD_ITALIC:
                    customFont = ResourcesCompat.getFont(context, FontResources.euclid_circular_b_bold_italic);
                    break;
                // Covers 0 and any other value; for example textStyle normal with no fontFamily
                // loads the regular font.
                default:
                    // fontFamily attribute, Regular if unset
                    customFont = ResourcesCompat.getFont(context, fontId);
            }
        }
        // When no font was loaded, the typeface the superclass constructor set from the attributes
        // stays in place.
        if (customFont != null) {
            setTypeface(customFont);
        }
        setIncludeFontPadding(false);
    }
}
