/*
 * Turns a SparseIntArray mapping pager positions to page-kind constants into a prebuilt list of
 * fragments served by a FragmentStatePagerAdapter. The constructor installs a two-page default
 * (profile, then preregistration select), and setPageManageArray swaps in another layout. Both
 * rebuild the list, which getItem indexes while getCount reports the array size.
 */
package com.bralator.android.ui.adapter

import android.util.SparseIntArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bralator.android.ui.ForXAccountsPreregistrationSelectFragment
import com.bralator.android.ui.ForXUserInformationPreregistrationListPageFragment
import com.bralator.android.ui.ForXUserInformationProfilePageFragment
import com.bralator.android.ui.fragment.payment.PaymentFragmentUserInformation

class UserInformationPagerAdapter
    (fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    // Rebuilt wholesale by createFragmentInstances; a fragment's index follows the order fragments
    // were added, not the array key it came from.
    private var mUserInfoFragments: MutableList<Fragment>? = null
    private var mPageNumberInPreReg: Int = 0  // プレ口座数
    // Keys are looked up as 0 until size, so a layout must use contiguous keys starting at 0 to be
    // read in full.
    internal var mPageManageArray = SparseIntArray()

    init {
        mPageManageArray.put(0, USER_INFORMATION_PROFILE_PAGE_NO)  // プロフィールは強制での表示にする(先頭のみ)
        mPageManageArray.put(1, USER_INFORMATION_PREREGISTRATION_FORX_PAGE_NO)
        createFragmentInstances()
    }

    // Returns this so the call can be chained after construction; fragments built for the previous
    // layout are discarded.
    fun setPageManageArray(array: SparseIntArray): UserInformationPagerAdapter {
        this.mPageManageArray = array
        createFragmentInstances()
        return this
    }

    override fun getItem(position: Int): Fragment {
        if (0 <= position && position < this.mUserInfoFragments!!.size) {
            return this.mUserInfoFragments!![position]
        }
        // A position past the built list yields an empty placeholder fragment, for instance when a
        // key held a value with no branch below.
        return Fragment()
    }

    override fun getCount(): Int {
        return mPageManageArray.size()
    }

    /**
     * 内部のFragmentインスタンス生成を行います.
     */
    private fun createFragmentInstances() {
        mUserInfoFragments = ArrayList<Fragment>()
        // Starts at -1 so the pre-increment below hands 0 to the first preregistration-select page
        // and 1 to the second.
        mPageNumberInPreReg = -1

        for (i in 0 until mPageManageArray.size()) {
            when (mPageManageArray.get(i)) {
                USER_INFORMATION_PROFILE_PAGE_NO ->
                    mUserInfoFragments!!.add(ForXUserInformationProfilePageFragment.newInstance())
                // プレ口座選択ページ
                USER_INFORMATION_PREREGISTRATION_FORX_PAGE_NO ->
                    mUserInfoFragments!!.add(
                        ForXAccountsPreregistrationSelectFragment.newInstance(
                            ++mPageNumberInPreReg, i
                        )
                    )
                // リスト確認用のページ1
                USER_INFORMATION_PREREGISTRATION_FIRST_PAGE_NO ->
                    mUserInfoFragments!!.add(
                        ForXUserInformationPreregistrationListPageFragment.newInstance(0)
                    )
                // リスト確認用のページ2
                USER_INFORMATION_PREREGISTRATION_SECOND_PAGE_NO ->
                    mUserInfoFragments!!.add(
                        ForXUserInformationPreregistrationListPageFragment.newInstance(1)
                    )

                // Passes whether this is the final position: with three pages and premium at i =
                // 2, 2 + 1 == 3 gives true.
                USER_INFORMATION_PREMIUM_PAGE_NO ->
                    mUserInfoFragments!!.add(
                        PaymentFragmentUserInformation.newInstance(i + 1 == mPageManageArray.size())
                    )
            }
        }
    }

    companion object {
        const val USER_INFORMATION_PROFILE_PAGE_NO = 1
        const val USER_INFORMATION_QUESTION_PAGE_NO = 2
        const val USER_INFORMATION_PREREGISTRATION_FORX_PAGE_NO = 3
        const val USER_INFORMATION_PREREGISTRATION_FIRST_PAGE_NO = 4
        const val USER_INFORMATION_PREREGISTRATION_SECOND_PAGE_NO = 5
        const val USER_INFORMATION_PREMIUM_PAGE_NO = 6
    }
}
