/*
 * Binds one transaction row and routes its click through TransactionHistoryViewModel.
 * observeViewModel subscribes to the view model's liveData, whose values bindData renders, and to
 * its result LiveData. A click calls postTransaction, which republishes the current data wrapped
 * in an Event. onResultChanged then hands that data and adapterPosition to itemSelectionListener.
 * Every access casts viewModel to TransactionHistoryViewModel, so it must be that type.
 */
package app.transaction

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.ItemCoinTransactionHistoryBinding
import app.util.DateUtils
import app.util.Event
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.TransactionHistoryData

class TransactionViewHolder (
    binding : ItemCoinTransactionHistoryBinding,  private val itemSelectionListener: (position: Int,event: TransactionHistoryData) -> Unit
) : BaseViewHolder(
    binding
){
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    override fun setupItemView(view: View) {
        // The whole row view is the click target, not any single child view.
        view.setOnClickListener { onItemClicked(view) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as TransactionHistoryViewModel).liveData
            .observe(this, Observer { data ->
                onDataChanged(data as TransactionHistoryData)
            })


        (viewModel as TransactionHistoryViewModel).getResultLiveData()
            .observe(this, Observer { data ->
                onResultChanged(data)
            })
    }

    /**
     * A null payload skips the listener. A non-null payload of another type fails the cast with a
     * ClassCastException.
     */
    private fun onResultChanged(resource: Event<*>) {
        val dataList = resource.data as TransactionHistoryData?
        if (dataList != null) {
            // Handle the case where dataList is not null
            itemSelectionListener.invoke(adapterPosition, dataList)
        }
    }

    /**
     * The selection does not return from here; it comes back asynchronously through the result
     * LiveData into onResultChanged.
     */
    private fun onItemClicked(view: View) {
        (viewModel as TransactionHistoryViewModel).postTransaction(adapterPosition)
    }


    private fun onDataChanged(data: TransactionHistoryData) {
        bindData(data)
    }
    private fun bindData(data: TransactionHistoryData) {
        val itemBinding = binding as ItemCoinTransactionHistoryBinding
        // The month and year header appears only on the first row of a month. Other rows hide it
        // explicitly so that a recycled view does not keep an old header.
        if(data.isFirstInMonth){
            itemBinding.monthAndYearText.text = "${DateUtils.formatMonthShort(data.formattedDate)} ${DateUtils.formatYear(data.formattedDate)}"
            ViewHelper.show(itemBinding.monthAndYearText)
        }else{
            ViewHelper.hide(itemBinding.monthAndYearText)
        }
        // Placeholder and error use the same drawable, so a loading icon and a failed icon look
        // identical.
        ImageLoader.with(itemView)
            .load(data.icon)
            .placeholder(R.drawable.background_rasin_light)
            .error(R.drawable.background_rasin_light)
            .into(itemBinding.transactionIcon)

        itemBinding.transactionDetailText.text = data.title
        // The category must match "CREDIT" exactly. Any other value, including a different letter
        // case, is treated as a debit: red text and a "-" sign.
        if(data.category == "CREDIT"){
            // An expired credit keeps the "+" sign but turns red. For example, amount 50 with
            // expired true shows "+ 50" in red, and green when not expired.
            if(data.expired){
                itemBinding.transactionAmountText.setTextColor(
                    ColorStateList.valueOf(
                        itemBinding.root.resources.getColor(
                            R.color.red400
                        )
                    )
                )
                itemBinding.transactionMediumText.setTextColor(
                    ColorStateList.valueOf(
                        itemBinding.root.resources.getColor(
                            R.color.red400
                        )
                    )
                )
                itemBinding.transactionAmountText.text = "+ ${data.amount.toString()}"
            }else {
                itemBinding.transactionAmountText.setTextColor(
                    ColorStateList.valueOf(
                        itemBinding.root.resources.getColor(
                            R.color.green400
                        )
                    )
                )
                itemBinding.transactionMediumText.setTextColor(
                    ColorStateList.valueOf(
                        itemBinding.root.resources.getColor(
                            R.color.green400
                        )
                    )
                )
                itemBinding.transactionAmountText.text = "+ ${data.amount.toString()}"
            }
        }else{
            // Both the amount and the medium text are coloured on every branch, so a recycled row
            // never keeps a colour from its previous item.
            itemBinding.transactionAmountText.setTextColor(
                ColorStateList.valueOf(
                    itemBinding.root.resources.getColor(
                        R.color.red400
                    )
                )
            )
            itemBinding.transactionMediumText.setTextColor(
                ColorStateList.valueOf(
                    itemBinding.root.resources.getColor(
                        R.color.red400
                    )
                )
            )
            itemBinding.transactionAmountText.text = "- ${data.amount.toString()}"
        }
        // Only the exact value "COIN" selects the coins label; every other currency gets the money
        // label.
        if(data.currency == "COIN"){
            itemBinding.transactionMediumText.text = itemView.resources.getString(R.string.label_coins)
        }else{
            itemBinding.transactionMediumText.text = itemView.resources.getString(R.string.label_money)
        }

        // dateText starts as the formatted transaction date and may gain an expiry suffix below.
        var dateText = DateUtils.formatDayMonthYear(data.formattedDate).toString()
        // The expiry suffix is added only when expiryDate is present and readable, and its wording depends on
        // expired.
        val expiryDate = if(data.validTill != null) DateUtils.parseDate(data.validTill) else null
        if(expiryDate != null){
            if(data.expired){
                dateText+=", Expired on: "+DateUtils.formatDayMonthYear(expiryDate)
            }else{
                dateText+=", Expires on: "+DateUtils.formatDayMonthYear(expiryDate)
            }
        }
        // The text is assigned on every bind, so a row without a readable expiry date drops any
        // suffix left from an earlier item.
        itemBinding.dateAndExpiryText.text = dateText
    }

}
