/*
 * Lets the user pick one region from a list passed in the launching intent and returns the choice
 * to the caller as an activity result. createIntent packs the list and stores the source screen in
 * the intent's action; readIntentExtras hands that action to the adapter as the picker type and
 * loads the list. Typing in the search field filters the adapter. Tapping an item returns its name
 * and code with RESULT_OK and closes the screen.
 */
package com.fendavo.ui.regionpicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.R
import com.fendavo.data.model.Region
import javax.inject.Inject
import app.base.BaseActivity
import app.di.ActivityInjector
import app.region.picker.RegionPickerAdapter
import app.region.picker.RegionPickerViewModelDefault
import app.ui.binding.RegionPickerBinding
import app.util.SimpleTextWatcher
import app.util.hide
import app.util.show
import app.util.showKeyboard

class RegionPickerActivity : BaseActivity<RegionPickerBinding, RegionPickerViewModelDefault>() {

    companion object {
        private const val EXTRA_REGION_LIST = "EXTRA_REGION_LIST"

        fun createIntent(context: Context, regionList: ArrayList<Region>, sourceScreen: String): Intent {
            return Intent(context, RegionPickerActivity::class.java).apply {
                // The action field carries the source screen string, which readIntentExtras reads
                // back with intent.action.
                this.action = sourceScreen
                putParcelableArrayListExtra(EXTRA_REGION_LIST, regionList)
            }
        }
    }

    @Inject
    lateinit var regionPickerAdapter: RegionPickerAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Stays false until the search icon is tapped and is never reset. afterTextChanged swaps the
     * end icon only while it is true.
     */
    private var searchEnabled = false

    override fun inflateBinding() =
        RegionPickerBinding.inflate(layoutInflater)

    override fun getScreenName() = "RegionPickerActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectRegionPicker(this)
    }

    override fun getLayoutResId() = R.layout.activity_region_picker

    override fun initViews(savedInstanceState: Bundle?) {
        readIntentExtras()
        setupRecyclerView()
        setupButtons()
    }



    private fun readIntentExtras() {
        val regions =
            intent.getParcelableArrayListExtra<Region>(EXTRA_REGION_LIST)!!

        regionPickerAdapter.run {
            // A null action becomes an empty picker type.
            setPickerType(intent.action.orEmpty())
            updateItems(regions)
        }
    }

    private fun returnSelectedRegion(name: String?, code: String?){
        val returnIntent = Intent()
        // The caller has to read the result under these same literal keys, REGION_NAME and
        // REGION_CODE.
        returnIntent.putExtra("REGION_NAME", name)
        returnIntent.putExtra("REGION_CODE", code)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun setupRecyclerView() {
        setupSearchField()

        regionPickerAdapter.setItemSelectionListener { _, region ->
            returnSelectedRegion(region.name, region.dialCode ?: region.code)
        }

        with((binding).regionList) {
            adapter = regionPickerAdapter
            layoutManager = linearLayoutManager
        }
    }

    private fun setupSearchField() {
        with(binding) {
            // Tapping the drawable at the end of the field clears the search text
            searchEditText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the end drawable when its x position is at or
                    // past the field's right edge minus compoundPaddingRight, the strip taken by
                    // that drawable. Returning true consumes the event.
                    if (event.rawX >= (searchEditText.right - searchEditText.compoundPaddingRight)) {
                        searchEditText.setText("")
                        return@setOnTouchListener true
                    }
                }
                // Returning false leaves every other touch to the EditText, so focus and cursor
                // placement still work.
                return@setOnTouchListener false
            }

            searchEditText.addTextChangedListener(object : SimpleTextWatcher {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every text change, so the list is re-filtered with each keystroke,
                    // including the empty text set by the clear tap.
                    regionPickerAdapter.filter.filter(text)
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Blank text shows the search icon; any other text shows the clear icon that
                    // the touch listener above reacts to.
                    if (searchEnabled)
                        searchEditText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            if (editable.isNullOrBlank()) R.drawable.ic_search else R.drawable.ic_clear,
                            0
                        )
                }
            })

            searchEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    hideKeyboard()
                }
            }
        }
    }

    private fun setupButtons() {
        with(binding) {
            backButton.setOnClickListener { onBackPressed() }

            searchIcon.setOnClickListener {
                // The title is hidden and the search field shown in its place, with the keyboard
                // opened.
                selectCountryText.hide()
                searchEnabled = true
                searchEditText.run{
                    show()
                    showKeyboard()
                }
            }

        }
    }

}
