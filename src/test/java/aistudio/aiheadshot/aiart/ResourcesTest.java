/*
 * Verifies that the constant classes (ViewIds, LayoutRes, StringRes and the rest) point at the
 * intended resources. A layout binding inflates with the expected ids and view types, and each
 * constant reads back a resource by its entry name, value or content. The second test also
 * resolves colorPrimary through the activity's theme and compares it with the colour constant.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;
import app.res.ResAttrs;
import app.res.ResBools;
import app.resources.AnimIds;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableResources;
import app.resources.FontResources;
import app.resources.LayoutRes;
import app.resources.RawRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.ui.binding.ItemLanguageBinding;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void layoutInflatesByItsConstantAndBinds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The parent is null and attach is false, so the binding inflates a detached view tree.
        ItemLanguageBinding binding = ItemLanguageBinding.inflate(activity.getLayoutInflater(), null, false);
        assertEquals(ViewIds.llItemLanguage, binding.languageContainer.getId());
        // The language name is the app's own TextViewApp subclass, not a plain TextView.
        assertTrue(binding.languageName instanceof TextViewApp);
        assertNotNull(binding.languageName.getTypeface());
        assertEquals("item_language", activity.getResources().getResourceEntryName(LayoutRes.item_language));
    }

    @Test
    public void pinnedResourcesReadBackByTheirConstants() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Resources res = activity.getResources();
        // Type and entry name are joined so both the folder and the name of the constant's
        // resource are checked.
        assertEquals("anim/fade_in", res.getResourceTypeName(AnimIds.fade_in) + "/" + res.getResourceEntryName(AnimIds.fade_in));
        assertEquals("Theme.Aiphoto", res.getResourceEntryName(StyleRes.Theme_Aiphoto));
        assertEquals("AI Art", res.getString(StringRes.app_name));
        // 0xFF000000 is opaque black in ARGB.
        assertEquals(0xFF000000, res.getColor(ColorIds.black, null));
        assertTrue(res.getDimension(DimenIds.text_header) > 0);
        assertNotNull(res.getDrawable(DrawableResources.ic_radio_checked, null));
        assertNotNull(ResourcesCompat.getFont(activity, FontResources.euclid_circular_b_regular));
        // The result is unused; the call only has to find the resource without throwing.
        res.getBoolean(ResBools.abc_action_bar_embed_tabs);
        try (InputStream in = res.openRawResource(RawRes.processing)) {
            // read returns the first byte, which must be an opening brace.
            assertEquals('{', in.read());
        }
        // The app theme, applied from the manifest, resolves the pinned attr to the pinned colour.
        TypedValue value = new TypedValue();
        assertTrue(activity.getTheme().resolveAttribute(ResAttrs.colorPrimary, value, true));
        // With resolveRefs true, value.data holds the resolved colour int, not a reference.
        assertEquals(res.getColor(ColorIds.colorPrimary, null), value.data);
    }
}
