/*
 * Reads a raw JSON resource of regions as a flow, parses it with Moshi into a list, and offers a
 * copy filtered by code.
 */
package region

import android.content.Context
import app.util.ImageFileUtils
import com.fendavo.R
import com.fendavo.data.model.Region
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class RegionRepository(
    private val context: Context
) {
    fun loadCountryCodes(): Flow<List<Region>> = ImageFileUtils.readRawResourceAsFlow(context, R.raw.country_code_mapping)
        .map { content ->
            val listType = Types.newParameterizedType(MutableList::class.java, Region::class.java)
            // A new Moshi adapter is built for every emitted content; a JSON null literal becomes
            // an empty list.
            val translateAdapter = Moshi.Builder().build().adapter<List<Region>>(listType)
            translateAdapter.fromJson(content) ?: listOf()
        }

    /**
     * Matching is exact and case-sensitive. Read or parse errors become one empty list here, while
     * loadCountryCodes passes them to its collector.
     */
    fun filterByCode(code: String): Flow<List<Region>> = loadCountryCodes()
        .map { regions ->  regions.filter { it.code == code } }
        .catch { emit(listOf()) }
}
