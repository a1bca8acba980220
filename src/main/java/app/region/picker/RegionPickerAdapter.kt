/*
 * Backs a searchable region list for the picker, creating one of two view holder types and
 * filtering rows by name or dial code. filteredItems holds the full, unfiltered regions and is the
 * source every search reads. The filter's results go back to the base adapter through setItems,
 * and updateItems keeps both lists aligned. setPickerType must be called and a non-null selection
 * listener must be present before the first view holder is created.
 */
package app.region.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.ui.binding.RegionItemBinding
import app.ui.binding.StateCityItemBinding
import com.fendavo.data.model.Region
import java.util.ArrayList

/**
 * The region list is handed to BaseAdapter through an unchecked cast to ArrayList<Any>, so the
 * adapter and this property refer to the same list object.
 */
class RegionPickerAdapter(
    parentLifecycle: Lifecycle,
    private val data: ArrayList<Region>,
    private var itemSelectionListener: ((position: Int, region: Region) -> Unit)? = null,
    private var selectedRegionName: String? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)), Filterable {

    /**
     * A separate copy of the initial list that every search starts from.
     */
    private var filteredItems = ArrayList<Region>(data)
    /**
     * Reading it in onCreateViewHolder before setPickerType throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickerType: String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // "STATE_CITY_PICKER" selects the name-only state/city row; any other value gets the
        // region row with name, dial code and code.
        val viewHolder = if(pickerType == "STATE_CITY_PICKER") {
            val binding = StateCityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // A null selectedRegionName becomes an empty string, and a null listener throws here.
            StateCityItemViewHolder(binding, selectedRegionName ?: "", itemSelectionListener!!)
        } else {
            val binding = RegionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RegionItemViewHolder(binding, selectedRegionName ?: "", itemSelectionListener!!)
        }

        return viewHolder
    }

    fun setItemSelectionListener(itemSelectionListener: ((position: Int, region: Region) -> Unit)?){
        this.itemSelectionListener = itemSelectionListener
    }

    fun setPickerType(pickerType: String) {
        this.pickerType = pickerType
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty query returns the full source list itself, not a copy.
                val filteredList: ArrayList<Region> = if (charSequence.toString().isEmpty()) {
                    filteredItems
                } else {
                    val filteredCountryList = ArrayList<Region>()
                    for (state in filteredItems) {
                        // Names match by case-insensitive prefix, while the dial code matches by
                        // substring. For example, "ind" matches name "India" and "91" matches
                        // dial code "+91".
                        if ((state.name.startsWith(charSequence.toString(), true)
                                    || state.dialCode?.contains(charSequence) == true)
                        ) {
                            filteredCountryList.add(state)
                        }
                    }
                    filteredCountryList
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                setItems(filterResults.values as ArrayList<Region>)
            }
        }
    }

    /**
     * Replaces the base adapter's items first, then refills filteredItems so the next search
     * covers the new list.
     */
    fun updateItems(list: ArrayList<Region>) {
        super.replaceItems(list)
        filteredItems.clear()
        filteredItems.addAll(list)
    }
}
