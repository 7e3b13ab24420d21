/*
 * Keeps offer state in one private SharedPreferences file: the burned offer ids, stored as a
 * single semicolon-joined string, and a boolean flag for going back to favorites. Every read of
 * the ids splits the stored string again. Adding an id reads the whole list, appends to it, and
 * writes the whole list back.
 */
package com.pritalia.datas.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class OfferPreferencesHelper {

    private static final String PREF_FILE_NAME = "com.pritalia.glories";

    private static final String OFFERS_BOOKMARKED = "myOffers";

    private static final String OFFERS_BURNED = "burntOffers";

    private static final String BACK_TO_FAVORITES = "backToFavorites";

    private final SharedPreferences mPref;

    @Inject
    public OfferPreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    //region OFFERS BURNED
    public boolean isOfferBurned(String id) {
        return getBurnedOffersIds().contains(id);
    }

    public ArrayList<String> getBurnedOffersIds() {
        // When nothing is stored, the default "" splits into a list holding one empty string, not
        // an empty list. So isOfferBurned("") is true, and that empty element is passed to join on
        // the next add.
        return new ArrayList<>(Arrays.asList(mPref.getString(OFFERS_BURNED, "").split(";")));
    }

    public void addBurnedOfferId(String id) {
        // Nothing checks for duplicates, so adding an id that is already present stores it a
        // second time.
        List<String> list = getBurnedOffersIds();
        list.add(id);

        updateBurnedOffersIds(list);
    }

    public void updateBurnedOffersIds(List<String> list) {
        // apply() writes to disk asynchronously, but the new value is visible at once to later
        // reads through this same preferences object.
        mPref.edit().putString(OFFERS_BURNED, StringUtils.join(";", list)).apply();
    }
    //endregion

    public void updateGoBackToFavorite(boolean goBack) {
        mPref.edit().putBoolean(BACK_TO_FAVORITES, goBack).apply();
    }

    public boolean shouldGoBackToFavorite() {
        return mPref.getBoolean(BACK_TO_FAVORITES, false);
    }

    public void removeShouldGoBackToFavorite() {
        remove(BACK_TO_FAVORITES);
    }

    public void clear() {
        mPref.edit().clear().apply();
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }
}
