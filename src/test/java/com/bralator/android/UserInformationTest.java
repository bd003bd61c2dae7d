/*
 * Robolectric tests of the user information pager, run against UserInformationActivity. Each test
 * either reads the pages of the pager the activity shows, or builds a UserInformationPagerAdapter
 * from a SparseIntArray that maps pager position to page kind. It then checks which fragment each
 * position yields and the arguments that fragment carries. The page helper moves the pager and
 * drains the main looper before reading a fragment's view, and remap packs sparse keys back to
 * 0..n-1.
 */
package com.bralator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralator.android.app.R;
import com.bralator.android.ui.ForXAccountsPreregistrationSelectFragment;
import com.bralator.android.ui.ForXUserInformationProfilePageFragment;
import com.bralator.android.ui.PaymentActivity;
import com.bralator.android.ui.UserInformationActivity;
import com.bralator.android.ui.adapter.UserInformationPagerAdapter;
import com.bralator.android.ui.fragment.payment.PaymentFragmentUserInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user information pages. */
@RunWith(RobolectricTestRunner.class)
public class UserInformationTest {

    /**
     * Jumps without smooth scrolling, then idles the main looper so pending fragment transactions
     * run; without that, requireView can throw because the page's view is not yet created.
     */
    private static ViewGroup page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        final Fragment fragment = ((UserInformationPagerAdapter) pager.getAdapter()).getItem(position);
        return (ViewGroup) fragment.requireView();
    }

    @Test
    public void opensOnTheProfileThenThePreRegistrationChoice() {
        final UserInformationActivity activity = Robolectric.setupActivity(UserInformationActivity.class);
        final ViewPager pager = activity.findViewById(R.id.user_information_pager);
        // By default the activity shows just the profile page and one pre-registration select
        // page.
        assertEquals(2, pager.getAdapter().getCount());

        final ViewGroup profile = page(pager, 0);
        assertEquals("静岡", ((TextView) profile.getChildAt(1)).getText().toString());

        final ViewGroup select = page(pager, 1);
        assertEquals(6, select.getChildCount());
        assertEquals("静岡銀行（しずぎんダイレクト）", ((CheckBox) select.getChildAt(0)).getText().toString());
        for (int i = 0; i < select.getChildCount(); i++) {
            // Only the first check box starts checked, since i == 0 holds only for the first
            // child.
            assertEquals(i == 0, ((CheckBox) select.getChildAt(i)).isChecked());
        }
    }

    @Test
    public void adapterBuildsEachKindOfPageInOrderAndNumbersTheSelectPages() {
        final UserInformationActivity activity = Robolectric.setupActivity(UserInformationActivity.class);
        // The index is the pager position: profile, two ForX select pages, the first and second
        // pre-registration pages, then premium.
        final int[] kinds = {
                UserInformationPagerAdapter.USER_INFORMATION_PROFILE_PAGE_NO,
                UserInformationPagerAdapter.USER_INFORMATION_PREREGISTRATION_FORX_PAGE_NO,
                UserInformationPagerAdapter.USER_INFORMATION_PREREGISTRATION_FORX_PAGE_NO,
                UserInformationPagerAdapter.USER_INFORMATION_PREREGISTRATION_FIRST_PAGE_NO,
                UserInformationPagerAdapter.USER_INFORMATION_PREREGISTRATION_SECOND_PAGE_NO,
                UserInformationPagerAdapter.USER_INFORMATION_PREMIUM_PAGE_NO};
        final SparseIntArray array = new SparseIntArray();
        for (int i = 0; i < kinds.length; i++) {
            array.put(i, kinds[i]);
        }
        final UserInformationPagerAdapter adapter =
                new UserInformationPagerAdapter(activity.getSupportFragmentManager()).setPageManageArray(array);
        assertEquals(6, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof ForXUserInformationProfilePageFragment);
        for (int position : new int[]{1, 2}) {
            final Fragment select = adapter.getItem(position);
            // Select pages are numbered from zero within pre-registration while keeping their
            // pager position, so position 1 gives 0 and 1, and position 2 gives 1 and 2.
            assertEquals(position - 1, select.requireArguments().getInt(ForXAccountsPreregistrationSelectFragment.ARG_PAGE_NUMBER_IN_PRE_REG));
            assertEquals(position, select.requireArguments().getInt(ForXAccountsPreregistrationSelectFragment.ARG_POSITION));
        }
        // Premium sits at position 5 of 6 pages, so it is flagged as the last page.
        assertTrue(adapter.getItem(5).requireArguments().getBoolean(PaymentFragmentUserInformation.ARG_IS_LAST_PAGE));

        final ViewPager pager = activity.findViewById(R.id.user_information_pager);
        // Dropping keys 1 and 2 leaves keys 0, 3, 4 and 5, which remap turns into four pages:
        // profile, first, second, premium.
        array.delete(1);
        array.delete(2);
        pager.setAdapter(new UserInformationPagerAdapter(activity.getSupportFragmentManager()).setPageManageArray(remap(array)));
        assertEquals(4, page(pager, 1).getChildCount());
        assertEquals("しずぎんjoyca", ((TextView) page(pager, 2).getChildAt(0)).getText().toString());
        assertEquals(2, page(pager, 2).getChildCount());

        final View premium = page(pager, 3);
        // The premium button starts PaymentActivity, and the finish button ends the user
        // information activity.
        premium.findViewById(R.id.btn_premium).performClick();
        assertEquals(PaymentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        premium.findViewById(R.id.btn_finish).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The kinds of the array at positions 0..n-1 in key order. */
    private static SparseIntArray remap(SparseIntArray array) {
        final SparseIntArray remapped = new SparseIntArray();
        // SparseIntArray keeps its keys sorted, so walking by index visits them in ascending
        // order; keys 0, 3, 4, 5 become 0, 1, 2, 3 with their kinds kept.
        for (int i = 0; i < array.size(); i++) {
            remapped.put(i, array.valueAt(i));
        }
        return remapped;
    }

    @Test
    public void premiumPageIsLastOnlyAtTheEndAndMissingPagesAreEmpty() {
        final SparseIntArray array = new SparseIntArray();
        array.put(0, UserInformationPagerAdapter.USER_INFORMATION_PREMIUM_PAGE_NO);
        array.put(1, UserInformationPagerAdapter.USER_INFORMATION_PROFILE_PAGE_NO);
        final UserInformationActivity activity = Robolectric.setupActivity(UserInformationActivity.class);
        final UserInformationPagerAdapter adapter =
                new UserInformationPagerAdapter(activity.getSupportFragmentManager()).setPageManageArray(array);
        // Premium at position 0 of two pages is not at the end, so the last-page flag is false.
        assertFalse(adapter.getItem(0).requireArguments().getBoolean(PaymentFragmentUserInformation.ARG_IS_LAST_PAGE));
        assertTrue(adapter.getItem(1) instanceof ForXUserInformationProfilePageFragment);
        // Position 2 has no key in the array, and the adapter answers with a plain Fragment, not a
        // subclass.
        assertEquals(Fragment.class, adapter.getItem(2).getClass());
    }
}
