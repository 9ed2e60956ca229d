/*
 * Bottom sheet that lists styles from the shared PhotoUtils lists in a two-column grid beside a
 * horizontal category strip. A tapped style becomes either a callback, the premium screen or a new
 * activity. onCreate builds both lists only when categories exist. The grid starts with every
 * style, and picking a category rebuilds it with that category's styles and a different click
 * handler. launchNextScreen opens a preview, or the library when no image path was given, and
 * finishes the host activity.
 */
package app.dialog;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;
import aistudio.aiheadshot.aiart.ui.preview.PreviewActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CartoonAdapter;
import adapters.CategoryAdapter3;
import app.gallery2.ItemClickSupport;
import app.gallery2.PhotoUtils;
import listeners.OnCategoryClickListener2;
import app.prefs.SharedPrefsStore;
import app.resources.AnimIds;
import app.resources.StyleRes;
import app.ui.binding.BottomSheetChooseStyleBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.logging.Logger;

public class StylePickerSheet extends BottomSheetDialog {
    Logger logger;
    CartoonAdapter styleAdapter;
    CategoryAdapter3 categoryAdapter;
    public BottomSheetChooseStyleBinding binding;
    StyleSelectListener listener = null;
    Activity activity;
    String imagePath;
    Integer imageWidth;
    Integer imageHeight;
    /**
     * Shared by both click handlers, so a tap in the filtered grid within 3 seconds of a tap in
     * the full grid is also dropped. It starts at 0, so the first tap always passes.
     */
    long lastClickTime = 0;

    public StylePickerSheet(@NonNull Context context,Activity activity, String imagePath, Integer imageWidth, Integer imageHeight,StyleSelectListener listener) {
        super(context, StyleRes.SheetDialogBgNotDim);
        binding = BottomSheetChooseStyleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Root height is 80% of the system display height, for example 1700 px on a 2125 px
        // display. The peek height is set to the whole display height, taller than the sheet, so
        // even the collapsed state shows all of it.
        binding.getRoot().getLayoutParams().height = (int) (displayMetrics.heightPixels*0.8);
        binding.getRoot().requestLayout();
        getBehavior().setPeekHeight(displayMetrics.heightPixels);
        getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.i("BottomSheetLibrary", "onStateChanged newState " +
                        newState);
                // Peek height is set again every time the sheet reaches the expanded state.
                if(newState == BottomSheetBehavior.STATE_EXPANDED){
                    getBehavior().setPeekHeight(displayMetrics.heightPixels);
                }
            }
        });
        this.activity = activity;
        this.imagePath = imagePath;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.listener = listener;
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(5380);

    }

    /**
     * Starts the premium activity from the dialog's context and applies the slide-up transition on
     * the host activity. The sheet itself stays open.
     */
    public void showPremiumScreen(){
        Intent bIntent = new Intent(getContext(), PremiumV2Activity.class);
        bIntent.putExtra("from","result_choose_style");
        getContext().startActivity(bIntent);
        activity.overridePendingTransition(AnimIds.slide_in_up, AnimIds.slide_nothing);
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // logger is created here, so it is null until onCreate runs; setupStyleGrid logs through
        // it and is called only after this line.
        logger = Logger.getLogger(StylePickerSheet.class.getName());
        // With no categories nothing is set up and both lists stay empty. Otherwise the adapter
        // gets the full style list, the categories and the first category's name.
        if (PhotoUtils.categoriesAIList.size() > 0){
            setupStyleGrid();
            ArrayList<CategoriesAI> listStyle = PhotoUtils.categoriesAIList;
            categoryAdapter = new CategoryAdapter3(PhotoUtils.cartoonModelList, listStyle, listStyle.get(0).getCategory());
            categoryAdapter.setListener(new OnCategoryClickListener2() {
                @Override
                public void onCategoryClick(@Nullable ArrayList<CartoonAI> listItem, @NonNull CategoriesAI category, int position) {
                    categoryAdapter.setSelectedIndex(position);
                    categoryAdapter.notifyDataSetChanged();
                    // listItem is cleared and refilled in place. A style matches when its category
                    // string contains the chosen one, so "Art" also matches "Pop Art". A category
                    // with a null name leaves the list empty.
                    listItem.clear();
                    for (int i = 0; i < PhotoUtils.cartoonModelList.size(); i ++){
                        if (category.getCategory() != null && PhotoUtils.cartoonModelList.get(i).getCategory().contains(category.getCategory())){
                            listItem.add(PhotoUtils.cartoonModelList.get(i));
                        }
                    }

                    Log.d("LOC_DP_POS", "listItem = " + "listItem " + listItem);
                    // Every category tap builds a new adapter and a new layout manager, passing
                    // the category's isView_square flag to the adapter.
                    styleAdapter = new CartoonAdapter(getContext(), listItem, category.isView_square());
                    binding.styleList.setAdapter(styleAdapter);
                    binding.styleList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    styleAdapter.notifyDataSetChanged();

                    // Click handler for the filtered grid. Unlike the full-grid handler, it does
                    // not consult the StyleSelectListener or the daily cap.
                    ItemClickSupport.from(binding.styleList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView recyclerView, int position, View v) {
                            // ignore clicks within 3 seconds of the previous one
                            long eventTime = System.currentTimeMillis();
                            if(eventTime-lastClickTime<3000){
                                return;
                            }
                            lastClickTime = eventTime;

                            // The premium screen shows only for a non-premium user whose tapped
                            // item is premium while PhotoUtils.loadingFlag is set. In every other
                            // case the style at that position in the filtered list launches
                            // directly.
                            if ((SharedPrefsStore.getInstance().getPremium() == null) && listItem.get(position).isPremium() && PhotoUtils.loadingFlag) {
                                showPremiumScreen();
                            }else {
                                launchNextScreen(listItem.get(position));
                            }
                        }
                    });
                }
            });
            binding.categoryList.setAdapter(categoryAdapter);

            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.categoryList.setLayoutManager(layoutManager2);
            categoryAdapter.notifyDataSetChanged();

        }

    }

    /**
     * The full grid shows every style with the non-square flag. When a StyleSelectListener was
     * given, it takes the tap, and both the cap check and the screen launch are skipped.
     */
    private void setupStyleGrid(){
        logger.info("initListStyle styles= " + PhotoUtils.cartoonModelList.size());
        styleAdapter = new CartoonAdapter(getContext(), PhotoUtils.cartoonModelList,false);
        binding.styleList.setAdapter(styleAdapter);
        binding.styleList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        styleAdapter.notifyDataSetChanged();

        ItemClickSupport.from(binding.styleList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {

                // ignore clicks within 3 seconds of the previous one
                long eventTime = System.currentTimeMillis();
                if(eventTime-lastClickTime<3000){
                    return;
                }
                lastClickTime = eventTime;

                if (listener != null){
                    listener.onStyleSelected(PhotoUtils.cartoonModelList.get(position));
                    return;
                }
                // PhotoUtils.galleryReloadTime acts as the daily cap here. With it at 3 and usageToday
                // at 3, a non-premium user sees the premium screen. At 0 or below the cap is off.
                int usageToday = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
                if ((SharedPrefsStore.getInstance().getPremium() == null) && (PhotoUtils.galleryReloadTime > 0) && (usageToday >= PhotoUtils.galleryReloadTime)) {
                    showPremiumScreen();
                }else {
                    // A null or empty style list, or a position past its end, launches nothing.
                    if (PhotoUtils.cartoonModelList != null && PhotoUtils.cartoonModelList.size() > 0){
                        if (position < PhotoUtils.cartoonModelList.size()){
                            launchNextScreen(PhotoUtils.cartoonModelList.get(position));
                        }
                    }
                }
            }
        });
    }

    /**
     * The image extras are attached even when the path is null. The host activity finishes right
     * after starting the next one, so it leaves the back stack.
     */
    private void launchNextScreen(CartoonAI selectedStyle){
        Intent bIntent = new Intent(getContext(), PreviewActivity.class);
        if (imagePath == null){
            bIntent = new Intent(getContext(), LibraryActivity.class);
        }
        bIntent.putExtra("image_before", imagePath);
        bIntent.putExtra("image_width", imageWidth);
        bIntent.putExtra("image_height", imageHeight);
        bIntent.putExtra("style", selectedStyle);
        activity.startActivity(bIntent);
        activity.overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
        activity.finish();
    }

    public interface StyleSelectListener {
        void onStyleSelected(CartoonAI selectedStyle);
    }
}
