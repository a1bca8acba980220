/*
 * Supplies ViewPager2 with one fragment per page, with the page count taken from sections.
 * Certificate data goes to the first page and competition data to the others, and every page gets
 * the same isShared and metaData.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.fendavo.data.model.PublicUserCertificateMetaData

import certificate.course.CertificatesFragment
import dordalia.DordaLiaFragment

import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter
import com.fendavo.data.remote.response.UserCertificate

/**
 * Adapter for managing certificate and competition fragments in ViewPager.
 */
class CertificatePagerAdapter(
    fragmentActivity: FragmentActivity,
    private val sections: List<*>,
    private val certificates: ArrayList<UserCertificate>?,
    private val competitions: ArrayList<UserCertificate>?,
    private val isShared: Boolean,
    private val metaData: PublicUserCertificateMetaData?
) : FragmentPageAdapter(fragmentActivity) {

    override fun getItemCount(): Int = sections.size

    /**
     * Only position 0 builds CertificatesFragment. Any other position, for example 1, builds
     * DordaLiaFragment from competitions, and sections contributes only its size.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0) {
        CertificatesFragment.newInstance(certificates, isShared, metaData)
    } else {
        DordaLiaFragment.newInstance(competitions, isShared, metaData)
    }
}
