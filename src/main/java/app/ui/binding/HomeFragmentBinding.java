/*
 * Binds the fragment_home layout, whose root is a SwipeRefreshLayout, to typed fields, including
 * two nested bindings built from included sub-layouts. inflate creates the tree and hands its root
 * to bind. bind looks up each child by id in a fixed order and passes the two included roots to
 * their own bind methods. It then either builds the holder or throws for the first view not found.
 * The root is exposed twice, through getRoot and through swipeRefresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HomeFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Nested binding over the header sub-tree; its inner views are reached through this object, not
   * as fields here.
   */
  @NonNull
  public final CoinInviteNavBinding appHeader;

  @NonNull
  public final LottieAnimationView bgLottie;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clShimmer;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final StreakStatsBinding learningSummary;

  @NonNull
  public final FrameLayout noConnectivityContainer;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * This is the same object as rootView, exposed under the layout's own id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private HomeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CoinInviteNavBinding appHeader, @NonNull LottieAnimationView bgLottie,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clShimmer,
      @NonNull AppCompatImageView ivBg, @NonNull StreakStatsBinding learningSummary,
      @NonNull FrameLayout noConnectivityContainer, @NonNull RecyclerView rvMain,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.appHeader = appHeader;
    this.bgLottie = bgLottie;
    this.clParent = clParent;
    this.clShimmer = clShimmer;
    this.ivBg = ivBg;
    this.learningSummary = learningSummary;
    this.noConnectivityContainer = noConnectivityContainer;
    this.rvMain = rvMain;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.swipeRefresh = swipeRefresh;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind always receives the layout's own root; the
    // parent only supplies layout parameters. If attachToParent is true and parent is null,
    // addView below throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below. The first null breaks out to the throw with id naming that
    // view, and later views go unchecked.
    missingId: {
      // This id comes from AppResources.id, while the other lookups use AppResources.ViewIds.
      id = AppResources.id.appHeader;
      View appHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appHeader == null) {
        break missingId;
      }
      // The header is found as a plain View and its whole sub-tree is handed to
      // CoinInviteNavBinding.bind. Any exception thrown inside that call propagates out of this
      // method directly, without the missing-id message.
      CoinInviteNavBinding binding_appHeader = CoinInviteNavBinding.bind(appHeader);

      id = AppResources.ViewIds.bgLottie;
      LottieAnimationView bgLottie = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgLottie == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clParent;
      ConstraintLayout clParent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clShimmer;
      ConstraintLayout clShimmer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clShimmer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBg;
      AppCompatImageView ivBg = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.learningSummary;
      View learningSummary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (learningSummary == null) {
        break missingId;
      }
      // The learning-summary sub-tree is handled the same way. This step runs only after the five
      // earlier lookups have succeeded.
      StreakStatsBinding binding_learningSummary = StreakStatsBinding.bind(learningSummary);

      id = AppResources.ViewIds.noConnectivityContainer;
      FrameLayout noConnectivityContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noConnectivityContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvMain;
      RecyclerView rvMain = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, because findChildViewById searches below
      // the root and would not match the root's own id. A root of another type fails here with
      // ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      return new HomeFragmentBinding((SwipeRefreshLayout) rootView, binding_appHeader, bgLottie,
          clParent, clShimmer, ivBg, binding_learningSummary, noConnectivityContainer, rvMain,
          shimmerFrameLayout, swipeRefresh, verticalGuideline4, verticalGuideline96);
    }
    // Reached only through a break. getResourceName renders id as package:type/entry and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
