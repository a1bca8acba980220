/*
 * Shows the user's coin transaction history, driven by two LiveData streams from the view model:
 * loadingState toggles the progress views and transactions feeds the list. An incoming list with
 * no COMPLETED entries shows only the empty-history message. Otherwise the COMPLETED entries get a
 * parsed date and a month-start flag before going to the injected adapter. Tapping an entry opens
 * its order details and reports the entry's category and medium to the view model.
 */
package com.fendavo.ui.reward.transactionhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.transaction.TransactionHistoryAdapter as CoinTransactionHistoryAdapter
import com.fendavo.R
import com.fendavo.data.remote.response.TransactionHistoryData
import com.fendavo.ui.orderdetails.OrderDetailsActivity
import app.ui.binding.RewardTransactionHistoryBinding as ActivityCoinTransactionHistoryBinding
import app.di.ActivityInjector
import javax.inject.Inject
import app.util.DateUtils as DateFormatter
import app.util.hide
import app.util.show
import viewmodel.CoinTransactionHistoryViewModel

class CoinTransactionHistoryActivity : BaseActivity<ActivityCoinTransactionHistoryBinding, CoinTransactionHistoryViewModel>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CoinTransactionHistoryActivity::class.java)
        }
    }

    @Inject
    lateinit var coinTransactionHistoryAdapter: CoinTransactionHistoryAdapter
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun getLayoutResId(): Int {
        return R.layout.activity_reward_transaction_history
    }

    override fun getScreenName() = "CoinTransactionHistoryActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectCoinTransactionHistory(this)
    }

    override fun inflateBinding(): ActivityCoinTransactionHistoryBinding {
        return ActivityCoinTransactionHistoryBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            rvTransaction.adapter = coinTransactionHistoryAdapter
            rvTransaction.layoutManager = linearLayoutManager
            // The adapter passes the row position and its data; the position is not used further.
            coinTransactionHistoryAdapter.setOnItemClickListener { position, data ->
                onTransactionClicked(position, data)
            }
            ivBack.setOnClickListener {
                onBackClicked(it)
            }
        }
    }

    private fun setLoadingState(loading: Boolean) {
        with(binding) {
            if (loading) {
                pbLoading.show()
                pbText.show()
            } else {
                pbLoading.hide()
                pbText.hide()
            }
        }
    }

    /**
     * The recycler view is only shown by submitTransactions, so it stays in its layout state when
     * the empty message appears.
     */
    private fun showTransactions(list: List<TransactionHistoryData>) {
        // This check looks for any COMPLETED entry; the COMPLETED filter itself is applied in
        // submitTransactions.
        if (list.any { it.statusCode == "COMPLETED" }) {
            submitTransactions(list) //Show Transactions History List
        } else {
            with(binding) {
                ivBack.show()
                tvTitle.show()
                tvNoTransactionHistory.show()
            }
        }
    }

    private fun submitTransactions(list: List<TransactionHistoryData>) {
        val successList : MutableList<TransactionHistoryData> = mutableListOf()
        list.forEach {
            if(it.statusCode == "COMPLETED")
                successList.add(it)
        }
        successList.forEach {
            // The !! means a date that parseDate cannot turn into a value throws a
            // NullPointerException here, before anything reaches the adapter.
            it.formattedDate = DateFormatter.parseDate(it.date)!!
        }
        // Mark the entries that start a new month
        // The newest entry always opens its month.
        if (successList.isNotEmpty()) successList[0].isFirstInMonth = true
        if(successList.size > 1) {
            // Each entry except the last is compared with the one after it, relying on the list
            // coming newest first. For example, March, March, February flags the February entry
            // because month 3 is greater than month 2.
            successList.forEachIndexed { index, transactionHistoryData ->
                if(index != successList.size-1) {
                    if(transactionHistoryData.formattedDate.year > successList[index + 1].formattedDate.year) {
                        successList[index + 1].isFirstInMonth = true
                    }
                    else if(transactionHistoryData.formattedDate.month > successList[index + 1].formattedDate.month) {
                        successList[index + 1].isFirstInMonth = true
                    }
                }else {

                            if (transactionHistoryData.formattedDate.year != successList[index - 1].formattedDate.year) {
                                transactionHistoryData.isFirstInMonth = true
                            } else if (transactionHistoryData.formattedDate.month < successList[index - 1].formattedDate.month) {
                                transactionHistoryData.isFirstInMonth = true
                            }
                        }

            }
        }

        // The adapter receives only the filtered COMPLETED entries, with their dates and month
        // flags already set.
        coinTransactionHistoryAdapter.setItems(successList)
        with(binding){
            ivBack.show()
            tvTitle.show()
            rvTransaction.show()
        }
    }
    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers are tied to this activity's lifecycle, so updates stop when it is
        // destroyed.
        viewModel.loadingState.observe(this, ::setLoadingState)
        viewModel.transactions.observe(this, ::showTransactions)
    }

    private fun onTransactionClicked(position: Int, data: TransactionHistoryData) {
        startActivity(OrderDetailsActivity.createIntent(this,data))
        // The view model is told of the tap only after the order-details screen has been started.
        viewModel.onTransactionItemClicked(data.category,data.medium)
    }

    private fun onBackClicked(view: View) {
        super.onBackPressed()
    }

}
