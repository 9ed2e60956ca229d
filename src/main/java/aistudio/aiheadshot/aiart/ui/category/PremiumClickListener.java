/*
 * Handles grid taps after a category is chosen in CategoryActivity, over the filtered list passed
 * to it. Premium users always open the tapped style; free users are sent to the premium screen for
 * premium-flagged styles while PhotoUtils.loadingFlag is set, and to the library otherwise.
 */
package aistudio.aiheadshot.aiart.ui.category;

import aistudio.aiheadshot.aiart.model.CartoonAI;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.ItemClickSupport;
import app.gallery2.PhotoUtils;

import java.util.ArrayList;

class PremiumClickListener implements ItemClickSupport.OnItemClickListener {
	final CategoryActivity this_activity_;
	final ArrayList listData;

	PremiumClickListener(CategoryActivity activity, ArrayList list) {
		this_activity_ = activity;
		listData = list;
	}

	@Override
	public void onItemClick(RecyclerView recyclerView, int position, View view) {
		if (this_activity_.getPremium() == null) {
			// The raw list is cast item by item, so position must index an element that is a
			// CartoonAI.
			CartoonAI cartoonAI = (CartoonAI) listData.get(position);
			if (cartoonAI.isPremium() && PhotoUtils.loadingFlag)
				this_activity_.openPremium(null);
			else {
				this_activity_.openLibrary((CartoonAI) listData.get(position));
			}
		} else
			this_activity_.openLibrary((CartoonAI) listData.get(position));
	}
}
