/*
 * Orders benchmarks by ascending streak value, so sorting puts the smallest streak first.
 */
package com.fendavo.ui.streak.all

import com.fendavo.data.remote.response.Benchmark

class BenchmarkComparator : Comparator<Benchmark> {
    override fun compare(a: Benchmark, b: Benchmark): Int {
        return compareValues(a.streak, b.streak)
    }
}
