/*
 * Robolectric tests for OfferPreferencesHelper, built on the running URApplication. They check
 * that burned offer ids, the go-back-to-favorite flag, single-key removal and clearing agree
 * between the helper and UBSharedPreferencesHelper.
 */
package com.pritalia.datas.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.URApplication;
import com.pritalia.helper.UBSharedPreferencesHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferPreferencesHelperTest {

    private final OfferPreferencesHelper mHelper = new OfferPreferencesHelper(URApplication.Companion.getInstance());

    @Test
    public void burnedOffers() {
        mHelper.addBurnedOfferId("a");
        mHelper.addBurnedOfferId("b");
        // The expected list starts with an empty string before "a" and "b", so two adds to an
        // empty store read back as three entries.
        assertEquals(Arrays.asList("", "a", "b"), mHelper.getBurnedOffersIds());
        assertTrue(mHelper.isOfferBurned("b"));
        // The static helper sees the same burned ids, so both read one stored value.
        assertTrue(UBSharedPreferencesHelper.isOfferBurned("a"));

        // This replaces the whole list: afterwards "a" is gone and "c" and "d" are the only ids.
        mHelper.updateBurnedOffersIds(Arrays.asList("c", "d"));
        assertEquals(Arrays.asList("c", "d"), mHelper.getBurnedOffersIds());
        assertFalse(mHelper.isOfferBurned("a"));
        assertFalse(UBSharedPreferencesHelper.isOfferBurned("a"));
        assertTrue(UBSharedPreferencesHelper.isOfferBurned("d"));
    }

    @Test
    public void backToFavoriteFlag() {
        assertFalse(mHelper.shouldGoBackToFavorite());
        mHelper.updateGoBackToFavorite(true);
        assertTrue(mHelper.shouldGoBackToFavorite());
        mHelper.removeShouldGoBackToFavorite();
        assertFalse(mHelper.shouldGoBackToFavorite());
    }

    @Test
    public void removeAndClear() {
        mHelper.addBurnedOfferId("a");
        mHelper.updateGoBackToFavorite(true);
        // Removing the "burntOffers" key drops only the burned ids, and the favorite flag set just
        // above survives.
        mHelper.remove("burntOffers");
        assertFalse(mHelper.isOfferBurned("a"));
        assertTrue(mHelper.shouldGoBackToFavorite());

        mHelper.addBurnedOfferId("a");
        UBSharedPreferencesHelper.putInt("other", 3);
        // clear() wipes more than this helper's own keys: the "other" int written through
        // UBSharedPreferencesHelper reads back as the default 0 afterwards.
        mHelper.clear();
        assertFalse(mHelper.isOfferBurned("a"));
        assertFalse(mHelper.shouldGoBackToFavorite());
        assertEquals(0, UBSharedPreferencesHelper.getInt("other", 0));
    }
}
