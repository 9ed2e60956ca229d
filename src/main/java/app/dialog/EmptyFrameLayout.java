/*
 * A FrameLayout with no added behavior; its one constructor is protected.
 */
package app.dialog;

import android.content.Context;
import android.widget.FrameLayout;

public class EmptyFrameLayout extends FrameLayout {

	protected EmptyFrameLayout(Context context) {
		super(context);
	}
}
