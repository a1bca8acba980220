/*
 * Binds one coin transaction history row to typed references for its icon, five text views and two
 * guidelines, with the root as a ConstraintLayout. Only the three-argument inflate is offered, so
 * callers always pass a parent argument and choose whether to attach. bind checks each child in a
 * fixed order and throws on the first one absent. The resulting binding keeps the same final
 * references from then on.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCoinTransactionHistoryBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView transactionIcon;

    /**
     * Five text views, found in this order by tvMonthAndYear, tvTransactionAmount,
     * tvTransactionDateAndExpiry, tvTransactionDetail and tvTransactionMedium.
     */
    public final AppCompatTextView monthAndYearText, transactionAmountText, dateAndExpiryText, transactionDetailText,
            transactionMediumText;

    /**
     * Left and right guidelines bound from verticalGuidelineLeft4 and verticalGuidelineRight96.
     */
    public final Guideline leftGuideline, rightGuideline;

    /**
     * Private, so instances come only from bind, which passes only views it found and checked for
     * null.
     */
    private ItemCoinTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatImageView transactionIcon,
                                              @NonNull AppCompatTextView monthAndYearText,
                                              @NonNull AppCompatTextView transactionAmountText,
                                              @NonNull AppCompatTextView dateAndExpiryText,
                                              @NonNull AppCompatTextView transactionDetailText,
                                              @NonNull AppCompatTextView transactionMediumText,
                                              @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline) {
        this.rootView = rootView;
        this.transactionIcon = transactionIcon;
        this.monthAndYearText = monthAndYearText;
        this.transactionAmountText = transactionAmountText;
        this.dateAndExpiryText = dateAndExpiryText;
        this.transactionDetailText = transactionDetailText;
        this.transactionMediumText = transactionMediumText;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
    }

    @NonNull
    public static ItemCoinTransactionHistoryBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, and when a check fails the nested ifs fall through to
        // the throw with id still set to that view. For example, a missing tvTransactionDetail
        // leaves id equal to that ID after four successful lookups.
        int id;
        id = AppResources.ViewIds.ivTransactionIcon;
        // Each lookup casts to the expected widget type, so a view with the right ID but a
        // different class throws ClassCastException instead of the missing-view exception.
        AppCompatImageView transactionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (transactionIcon != null) {
            id = AppResources.ViewIds.tvMonthAndYear;
            AppCompatTextView monthAndYearText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (monthAndYearText != null) {
                id = AppResources.ViewIds.tvTransactionAmount;
                AppCompatTextView transactionAmountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (transactionAmountText != null) {
                    id = AppResources.ViewIds.tvTransactionDateAndExpiry;
                    AppCompatTextView dateAndExpiryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (dateAndExpiryText != null) {
                        id = AppResources.ViewIds.tvTransactionDetail;
                        AppCompatTextView transactionDetailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (transactionDetailText != null) {
                            id = AppResources.ViewIds.tvTransactionMedium;
                            AppCompatTextView transactionMediumText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (transactionMediumText != null) {
                                id = AppResources.ViewIds.verticalGuidelineLeft4;
                                Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (leftGuideline != null) {
                                    id = AppResources.ViewIds.verticalGuidelineRight96;
                                    Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (rightGuideline != null) {
                                        // All eight lookups succeeded; the root is cast to
                                        // ConstraintLayout, so a root of any other class fails
                                        // here.
                                        return new ItemCoinTransactionHistoryBinding((ConstraintLayout) rootView,
                                                                                     transactionIcon,
                                                                                     monthAndYearText,
                                                                                     transactionAmountText,
                                                                                     dateAndExpiryText,
                                                                                     transactionDetailText,
                                                                                     transactionMediumText,
                                                                                     leftGuideline,
                                                                                     rightGuideline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName turns the numeric ID into its
        // resource name, giving a message that names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToRoot false so the parent only provides layout params. The row is added
     * to parent by hand when attachToParent is true, which then requires a non-null parent, and
     * bind runs after that addition.
     */
    @NonNull
    public static ItemCoinTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.item_coin_transaction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
