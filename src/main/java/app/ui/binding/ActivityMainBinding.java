/*
 * Wraps the activity_main layout. inflate inflates it and hands the root to bind. bind casts the
 * root to ConstraintLayout, looks up the BottomNavigationView under nav_view, and either builds
 * the holder or throws naming the missing id. Callers reach the views through its final fields and
 * getRoot; nothing is replaced after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_main. rootView and rootLayout are the same ConstraintLayout
 * instance, and getRoot() returns it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, while
    // parent still supplies layout params. Attaching by hand afterwards means bind always receives
    // the inflated root. The parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(LayoutRes.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than the missing-view message.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.nav_view;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
