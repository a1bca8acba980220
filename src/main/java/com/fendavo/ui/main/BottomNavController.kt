/*
 * Shows one fragment at a time in a single container as bottom navigation items are chosen, hiding
 * and showing fragments rather than replacing them, so each one stays added and keeps its state.
 * Taps and selectDestination both go through the item listener: menu id to destination, fragment
 * swap, then the optional callback. currentFragment records which fragment is visible.
 */
package com.fendavo.ui.main

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * A custom navigation controller for BottomNavigationView with fragment management
 */
class BottomNavController(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val bottomNavigationView: BottomNavigationView,
    private val destinationFragmentMap: Map<MainDestination, Fragment>,
    private val initialDestination: MainDestination,
    private val onDestinationSelected: ((MainDestination) -> Unit)?
) {
    private var currentFragment: Fragment? = null

    /**
     * The listener must be set before the initial selection. Otherwise setting selectedItemId
     * would not reach handleItemSelected, and no fragment would be shown at start.
     */
    init {
        setupItemListener()
        selectDestination(initialDestination)
    }

    private fun setupItemListener() {
        bottomNavigationView.setOnItemSelectedListener { item ->
            handleItemSelected(item)
        }
    }

    private fun handleItemSelected(item: MenuItem): Boolean {
        // Returning false for an unmapped menu id leaves the bar's selection unchanged.
        val destination = MainDestination.fromId(item.itemId) ?: return false
        showDestinationFragment(destination)
        // The callback fires even when the map has no fragment for the destination.
        onDestinationSelected?.invoke(destination)
        return true
    }

    private fun showDestinationFragment(destination: MainDestination) {
        val newFragment = destinationFragmentMap[destination] ?: return

        // Reselecting the visible fragment skips the transaction entirely.
        if (newFragment != currentFragment) {
            val transaction = fragmentManager.beginTransaction()

            // Hide current fragment if exists
            currentFragment?.let { transaction.hide(it) }

            // Show or add the new fragment
            if (!newFragment.isAdded) {
                // The first visit adds the fragment; later visits only show it again.
                transaction.add(containerId, newFragment)
            } else {
                transaction.show(newFragment)
            }

            transaction.commit()
            // commit is asynchronous, but currentFragment is updated right away, so the next
            // selection hides this fragment.
            currentFragment = newFragment
        }
    }

    /**
     * Navigate to a specific destination programmatically
     */
    fun selectDestination(destination: MainDestination) {
        bottomNavigationView.selectedItemId = destination.navigationId
    }
}
