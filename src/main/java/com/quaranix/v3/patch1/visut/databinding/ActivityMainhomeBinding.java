/*
 * Gives typed access to the views of the activity_mainhome layout, whose root must be a
 * DrawerLayout. Both inflate overloads inflate that layout and hand the root to bind. bind looks
 * up every required child by id in a fixed order, wraps the appbar child in its own AppbarBinding,
 * and passes them all to the private constructor. If a lookup fails, bind stops at that first
 * missing id and throws a NullPointerException naming it, so a returned binding never holds a null
 * view. An instance only keeps these references and has no other state.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.quaranix.v3.patch1.visut.R;

/**
 * Every field is final and set once in the constructor, so the binding reflects the view tree as
 * it stood when bind ran. Views added or replaced in the layout afterwards are not reflected in
 * these fields.
 */
public final class ActivityMainhomeBinding implements ViewBinding {
  /**
   * The inflated or supplied root, returned by getRoot. bind casts it to DrawerLayout, and the
   * same object is also stored in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding for the included appbar layout rather than a raw view, built from the child
   * found under R.id.appbar.
   */
  @NonNull
  public final AppbarBinding appbar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same DrawerLayout object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flFragment;

  /**
   * The five image fields drop the underscore of their ids, so for example R.id.imageview_1 backs
   * imageview1.
   */
  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview3;

  @NonNull
  public final ImageView imageview4;

  @NonNull
  public final ImageView imageview5;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final RelativeLayout layoutMenuBtn;

  @NonNull
  public final LinearLayout layoutMenuContent;

  @NonNull
  public final LinearLayout layoutNewEbook;

  @NonNull
  public final LinearLayout layoutNewVideo;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final LinearLayout layoutPopularEbook;

  @NonNull
  public final LinearLayout layoutPopularVideo;

  @NonNull
  public final LinearLayout layoutRecEbook;

  @NonNull
  public final RelativeLayout layoutViewMoreNewEbook;

  @NonNull
  public final RelativeLayout layoutViewMoreNewVideo;

  @NonNull
  public final RelativeLayout layoutViewMoreNews;

  @NonNull
  public final RelativeLayout layoutViewMorePopularEbook;

  @NonNull
  public final RelativeLayout layoutViewMorePopularVideo;

  @NonNull
  public final RelativeLayout layoutViewMoreRecEbook;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recyclerViewIndicatorBanner;

  @NonNull
  public final RecyclerView recyclerViewNewEbook;

  @NonNull
  public final RecyclerView recyclerViewNewVideo;

  @NonNull
  public final RecyclerView recyclerViewNews;

  @NonNull
  public final RecyclerView recyclerViewPopularEbook;

  @NonNull
  public final RecyclerView recyclerViewPopularVideo;

  @NonNull
  public final RecyclerView recyclerViewRecEbook;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NavigationView sideNavView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout tempView;

  @NonNull
  public final TextView versionTxt;

  @NonNull
  public final ViewPager viewPagerBanner;

  @NonNull
  public final WebView webView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor stores each argument as given without checking it again.
   */
  private ActivityMainhomeBinding(@NonNull DrawerLayout rootView, @NonNull AppbarBinding appbar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flFragment, @NonNull ImageView imageview1, @NonNull ImageView imageview2,
      @NonNull ImageView imageview3, @NonNull ImageView imageview4, @NonNull ImageView imageview5,
      @NonNull RelativeLayout layoutBanner, @NonNull RelativeLayout layoutMenuBtn,
      @NonNull LinearLayout layoutMenuContent, @NonNull LinearLayout layoutNewEbook,
      @NonNull LinearLayout layoutNewVideo, @NonNull LinearLayout layoutNews,
      @NonNull LinearLayout layoutPopularEbook, @NonNull LinearLayout layoutPopularVideo,
      @NonNull LinearLayout layoutRecEbook, @NonNull RelativeLayout layoutViewMoreNewEbook,
      @NonNull RelativeLayout layoutViewMoreNewVideo, @NonNull RelativeLayout layoutViewMoreNews,
      @NonNull RelativeLayout layoutViewMorePopularEbook,
      @NonNull RelativeLayout layoutViewMorePopularVideo,
      @NonNull RelativeLayout layoutViewMoreRecEbook, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recyclerViewIndicatorBanner,
      @NonNull RecyclerView recyclerViewNewEbook, @NonNull RecyclerView recyclerViewNewVideo,
      @NonNull RecyclerView recyclerViewNews, @NonNull RecyclerView recyclerViewPopularEbook,
      @NonNull RecyclerView recyclerViewPopularVideo, @NonNull RecyclerView recyclerViewRecEbook,
      @NonNull NestedScrollView scrollView, @NonNull NavigationView sideNavView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout tempView,
      @NonNull TextView versionTxt, @NonNull ViewPager viewPagerBanner, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.flFragment = flFragment;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.imageview4 = imageview4;
    this.imageview5 = imageview5;
    this.layoutBanner = layoutBanner;
    this.layoutMenuBtn = layoutMenuBtn;
    this.layoutMenuContent = layoutMenuContent;
    this.layoutNewEbook = layoutNewEbook;
    this.layoutNewVideo = layoutNewVideo;
    this.layoutNews = layoutNews;
    this.layoutPopularEbook = layoutPopularEbook;
    this.layoutPopularVideo = layoutPopularVideo;
    this.layoutRecEbook = layoutRecEbook;
    this.layoutViewMoreNewEbook = layoutViewMoreNewEbook;
    this.layoutViewMoreNewVideo = layoutViewMoreNewVideo;
    this.layoutViewMoreNews = layoutViewMoreNews;
    this.layoutViewMorePopularEbook = layoutViewMorePopularEbook;
    this.layoutViewMorePopularVideo = layoutViewMorePopularVideo;
    this.layoutViewMoreRecEbook = layoutViewMoreRecEbook;
    this.progressCircular = progressCircular;
    this.recyclerViewIndicatorBanner = recyclerViewIndicatorBanner;
    this.recyclerViewNewEbook = recyclerViewNewEbook;
    this.recyclerViewNewVideo = recyclerViewNewVideo;
    this.recyclerViewNews = recyclerViewNews;
    this.recyclerViewPopularEbook = recyclerViewPopularEbook;
    this.recyclerViewPopularVideo = recyclerViewPopularVideo;
    this.recyclerViewRecEbook = recyclerViewRecEbook;
    this.scrollView = scrollView;
    this.sideNavView = sideNavView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tempView = tempView;
    this.versionTxt = versionTxt;
    this.viewPagerBanner = viewPagerBanner;
    this.webView = webView;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods without
   * a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMainhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here. The explicit addView below does the attaching, and bind then works on the root alone.
    View root = inflater.inflate(R.layout.activity_mainhome, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a DrawerLayout holding all the listed ids, whether it was
   * freshly inflated or is already on screen.
   */
  @NonNull
  public static ActivityMainhomeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Each step overwrites id before its lookup, so on a break id holds exactly the id that
    // failed. Later ids are never checked, so only the first missing view in this order is
    // reported, starting with appbar.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants. The appbar is fetched as a plain View
      // because it is handed to AppbarBinding.bind rather than stored directly.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its child is found, before any of the remaining
      // lookups run.
      AppbarBinding binding_appbar = AppbarBinding.bind(appbar);

      id = R.id.bottomNavigationView;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but of another class throws ClassCastException instead of yielding null.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root itself serves as drawerLayout. This cast throws ClassCastException if the
      // layout's root is not a DrawerLayout, and it runs before any later child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      // Resource ids here use snake case while the locals use camel case. The id constant, not the
      // local name, decides which view is found.
      id = R.id.imageview_1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview_2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview_3;
      ImageView imageview3 = ViewBindings.findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.imageview_4;
      ImageView imageview4 = ViewBindings.findChildViewById(rootView, id);
      if (imageview4 == null) {
        break missingId;
      }

      id = R.id.imageview_5;
      ImageView imageview5 = ViewBindings.findChildViewById(rootView, id);
      if (imageview5 == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_menu_btn;
      RelativeLayout layoutMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuBtn == null) {
        break missingId;
      }

      id = R.id.layout_menu_content;
      LinearLayout layoutMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuContent == null) {
        break missingId;
      }

      id = R.id.layout_new_ebook;
      LinearLayout layoutNewEbook = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewEbook == null) {
        break missingId;
      }

      id = R.id.layout_new_video;
      LinearLayout layoutNewVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewVideo == null) {
        break missingId;
      }

      id = R.id.layout_news;
      LinearLayout layoutNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.layout_popular_ebook;
      LinearLayout layoutPopularEbook = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularEbook == null) {
        break missingId;
      }

      id = R.id.layout_popular_video;
      LinearLayout layoutPopularVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularVideo == null) {
        break missingId;
      }

      id = R.id.layout_rec_ebook;
      LinearLayout layoutRecEbook = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecEbook == null) {
        break missingId;
      }

      // These six ids are camel case, unlike most others in this method, and each must match the
      // layout's id exactly for its lookup to succeed.
      id = R.id.layoutViewMoreNewEbook;
      RelativeLayout layoutViewMoreNewEbook = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMoreNewEbook == null) {
        break missingId;
      }

      id = R.id.layoutViewMoreNewVideo;
      RelativeLayout layoutViewMoreNewVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMoreNewVideo == null) {
        break missingId;
      }

      id = R.id.layoutViewMoreNews;
      RelativeLayout layoutViewMoreNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMoreNews == null) {
        break missingId;
      }

      id = R.id.layoutViewMorePopularEbook;
      RelativeLayout layoutViewMorePopularEbook = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMorePopularEbook == null) {
        break missingId;
      }

      id = R.id.layoutViewMorePopularVideo;
      RelativeLayout layoutViewMorePopularVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMorePopularVideo == null) {
        break missingId;
      }

      id = R.id.layoutViewMoreRecEbook;
      RelativeLayout layoutViewMoreRecEbook = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMoreRecEbook == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recycler_view_indicator_banner;
      RecyclerView recyclerViewIndicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIndicatorBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_ebook;
      RecyclerView recyclerViewNewEbook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewEbook == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_video;
      RecyclerView recyclerViewNewVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewVideo == null) {
        break missingId;
      }

      id = R.id.recycler_view_news;
      RecyclerView recyclerViewNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNews == null) {
        break missingId;
      }

      id = R.id.recycler_view_popular_ebook;
      RecyclerView recyclerViewPopularEbook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopularEbook == null) {
        break missingId;
      }

      id = R.id.recycler_view_popular_video;
      RecyclerView recyclerViewPopularVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopularVideo == null) {
        break missingId;
      }

      id = R.id.recycler_view_rec_ebook;
      RecyclerView recyclerViewRecEbook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecEbook == null) {
        break missingId;
      }

      // A null result here sends control to the break with id set to R.id.scrollView, and the
      // thrown message names scrollView.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.side_nav_view;
      NavigationView sideNavView = ViewBindings.findChildViewById(rootView, id);
      if (sideNavView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tempView;
      RelativeLayout tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      id = R.id.view_pager_banner;
      ViewPager viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every required child was
      // found.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root again for the rootView field. Both the rootView and drawerLayout arguments
      // are therefore the same object.
      return new ActivityMainhomeBinding((DrawerLayout) rootView, binding_appbar,
          bottomNavigationView, drawerLayout, flFragment, imageview1, imageview2, imageview3,
          imageview4, imageview5, layoutBanner, layoutMenuBtn, layoutMenuContent, layoutNewEbook,
          layoutNewVideo, layoutNews, layoutPopularEbook, layoutPopularVideo, layoutRecEbook,
          layoutViewMoreNewEbook, layoutViewMoreNewVideo, layoutViewMoreNews,
          layoutViewMorePopularEbook, layoutViewMorePopularVideo, layoutViewMoreRecEbook,
          progressCircular, recyclerViewIndicatorBanner, recyclerViewNewEbook, recyclerViewNewVideo,
          recyclerViewNews, recyclerViewPopularEbook, recyclerViewPopularVideo, recyclerViewRecEbook,
          scrollView, sideNavView, swipeRefreshLayout, tempView, versionTxt, viewPagerBanner,
          webView);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // a missing web_view yields a message ending in :id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so callers see a missing layout child as the same type
    // as a null dereference. No partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
