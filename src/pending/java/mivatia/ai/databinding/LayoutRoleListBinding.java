/*
 * Holds references for a role list layout with a TabLayout and a ViewPager2; the constructor
 * stores root, tabs and pager, and getRoot returns the root.
 */
package mivatia.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mivatia.ai.ui.views.NestedScrollableHost;

public final class LayoutRoleListBinding implements ViewBinding {

/**
 * Typed as plain View, so the root's layout class is not exposed.
 */
@NonNull
public final View rootView;

@NonNull
public final TabLayout tabLayout;

@NonNull
public final ViewPager2 viewPager;

public LayoutRoleListBinding(@NonNull View rootView, @NonNull NestedScrollableHost pagerContainer,
    @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
  this.rootView = rootView;
  this.tabLayout = tabLayout;
  this.viewPager = viewPager;
}

@Override
@NonNull
public final View getRoot() {
  return rootView;
}

}
