/*
 * Exercises the app's content provider end to end: each test writes rows through the
 * ContentResolver at URIs under BASE, reads them back with read, and asserts on the rows, counts
 * and MIME types the provider answers. cache and cached wrap the API cache table, keyed by the
 * full URI string in the URL column, while the manual input, app settings and news tests build
 * their own ContentValues. The transactions tests check that rewriting a page with data that
 * differs at its end from the stored row drops the later pages of that same listing and no others.
 * Counts such as 2 rows assume the store holds only what the test itself wrote.
 */
package com.bralator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bralator.android.provider.MfContract;
import com.bralator.android.provider.MfDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The cached data store, through a ContentResolver on the manifest's authority. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    /**
     * Every test URI is this authority plus a path, so uri("asset") yields BASE with /asset
     * appended, and that full string is what the URL column holds.
     */
    private static final Uri BASE = Uri.parse("content://com.bralator.android.app.shiz");

    /**
     * Routes every call to whatever provider the test application registers for BASE's authority.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static Uri uri(String path) {
        return Uri.withAppendedPath(BASE, path);
    }

    /**
     * Stores data as the cache row for uri: the URL column gets the full URI string, the same
     * value the Home selection later matches on, and the insert goes to that same URI so the
     * provider picks the table from its path.
     */
    private void cache(Uri uri, String data) {
        final ContentValues values = new ContentValues();
        values.put(MfDatabase.API_CACHES.URL.name(), uri.toString());
        values.put(MfDatabase.API_CACHES.DATA.name(), data);
        resolver.insert(uri, values);
    }

    /**
     * Collects column from every row the provider returns for uri; the projection is null so all
     * columns come back, and try-with-resources closes the cursor even when getColumnIndexOrThrow
     * throws IllegalArgumentException for a column the cursor lacks.
     */
    private List<String> read(Uri uri, String column, String selection, String... args) {
        final List<String> rows = new ArrayList<>();
        try (Cursor cursor = resolver.query(uri, null, selection, args, null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
        }
        return rows;
    }

    /**
     * Called with three arguments, read gets a null selection and an empty varargs array, so the
     * URI alone decides which rows come back.
     */
    private List<String> cached(Uri uri) {
        return read(uri, MfDatabase.API_CACHES.DATA.name, null);
    }

    @Test
    public void cacheRowIsReadBackAtItsUriAlone() {
        final Uri asset = uri("asset");
        cache(asset, "{\"assets\":[1]}");
        assertEquals(List.of("{\"assets\":[1]}"), cached(asset));
        // asset_summary begins with asset yet reads nothing, so a cache row matches its URI
        // exactly, not by prefix.
        assertTrue(cached(uri("asset_summary")).isEmpty());
        // A second insert at the same URI leaves one row holding the new data rather than adding a
        // second row.
        cache(asset, "{\"assets\":[2]}");
        assertEquals(List.of("{\"assets\":[2]}"), cached(asset));
        assertEquals(MfContract.Asset.CONTENT_DIR_TYPE, resolver.getType(asset));

        // Deleting at the URI removes just its one row and reports a count of 1.
        assertEquals(1, resolver.delete(asset, null, null));
        assertTrue(cached(asset).isEmpty());
    }

    @Test
    public void rewrittenTransactionsPageDropsTheLaterPagesOfItsListing() {
        // The paths are listing 1 in one month at offsets 0, 20 and 40; otherListing shares the
        // month and offset 40 but is listing 2, so it must survive any drop of listing 1's later
        // pages.
        final Uri[] pages = {uri("transactions/1/2026-12/0"), uri("transactions/1/2026-12/20"), uri("transactions/1/2026-12/40")};
        final Uri otherListing = uri("transactions/2/2026-12/40");
        for (Uri page : pages) {
            cache(page, "page " + page.getLastPathSegment() + " ...data ending abc");
        }
        cache(otherListing, "other listing ...data ending abc");

        // The new text differs from the stored one but keeps the same ending, and page 40
        // survives, so an unchanged ending counts as unchanged data.
        cache(pages[1], "page 20 rewritten, data ending abc");
        assertEquals(1, cached(pages[2]).size());

        // Now the ending changes, so the pages after offset 20 of listing 1 go, while page 0, page
        // 20 itself and listing 2 stay.
        cache(pages[1], "page 20 has new data ending xyz");
        assertEquals(List.of("page 0 ...data ending abc"), cached(pages[0]));
        assertEquals(List.of("page 20 has new data ending xyz"), cached(pages[1]));
        assertTrue(cached(pages[2]).isEmpty());
        assertEquals(1, cached(otherListing).size());
    }

    @Test
    public void newAndCategorizedTransactionsClearTheirOwnLaterPages() {
        // Each of the two listing kinds has a first and a later page, and a later page may only be
        // dropped by a change to the first page of its own kind.
        final Uri newFirst = uri("new_transactions/0/20");
        final Uri newLater = uri("new_transactions/20/20");
        final Uri categorizedFirst = uri("categorized_transactions/1/11/2026-12/0");
        final Uri categorizedLater = uri("categorized_transactions/1/11/2026-12/20/20");
        for (Uri page : new Uri[]{newFirst, newLater, categorizedFirst, categorizedLater}) {
            cache(page, "first data of the page 00");
        }
        // newFirst's ending changes from 00 to 11: newLater goes but categorizedLater is
        // untouched.
        cache(newFirst, "second data of the page 11");
        assertTrue(cached(newLater).isEmpty());
        assertEquals(1, cached(categorizedLater).size());

        cache(categorizedFirst, "second data of the page 11");
        assertTrue(cached(categorizedLater).isEmpty());
        assertEquals(1, cached(categorizedFirst).size());
    }

    @Test
    public void shortOrMissingPageDataIsComparedAndWritten() {
        final Uri first = uri("transactions/1/2026-12/0");
        final Uri later = uri("transactions/1/2026-12/20");
        // With two-letter data the compared ending can be the whole string; an equal rewrite of ab
        // keeps the later page.
        cache(first, "ab");
        cache(later, "cd");
        cache(first, "ab");
        assertEquals(1, cached(later).size());
        // xy replaces ab, so the row is written and the later page is dropped.
        cache(first, "xy");
        assertEquals(List.of("xy"), cached(first));
        assertTrue(cached(later).isEmpty());

        cache(later, "cd");
        // An insert with no DATA column still counts as changed data: the first page keeps one row
        // by URL and the later page goes.
        final ContentValues noData = new ContentValues();
        noData.put(MfDatabase.API_CACHES.URL.name(), first.toString());
        resolver.insert(first, noData);
        assertEquals(1, read(first, MfDatabase.API_CACHES.URL.name, null).size());
        assertTrue(cached(later).isEmpty());
    }

    @Test
    public void cachePageIsUpdatedByItsUriAlone() {
        final Uri page = uri("transactions/1/2026-12/0");
        cache(page, "old page");
        cache(uri("transactions/2/2026-12/0"), "other listing");
        // Only DATA is supplied and the selection is null, so the page URI alone must pick the
        // row; the count of 1 and the untouched listing 2 show the update did not spread to other
        // cache rows.
        final ContentValues values = new ContentValues();
        values.put(MfDatabase.API_CACHES.DATA.name(), "new page");
        assertEquals(1, resolver.update(page, values, null, null));
        assertEquals(List.of("new page"), cached(page));
        assertEquals(List.of("other listing"), cached(uri("transactions/2/2026-12/0")));
    }

    @Test
    public void tablesAreFoundInATurkishLocale() {
        final Locale before = Locale.getDefault();
        // The Turkish locale changes how String case conversion treats i and I, so any
        // default-locale lowercasing or uppercasing of a table or path name would no longer match;
        // finally restores the locale for the tests that follow.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            cache(uri("asset"), "{}");
            assertEquals(List.of("{}"), cached(uri("asset")));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void manualInputComesBackWithItsIdAndIsDeletedByIt() {
        final ContentValues values = new ContentValues();
        values.put(MfDatabase.MANUAL_INPUT.DATA.name, "lunch 800");
        // The returned URI ends in the new row's _ID, which the update selection and the item
        // delete below reuse.
        final Uri inserted = resolver.insert(uri(MfContract.ManualInput.NAME), values);
        assertEquals(List.of("lunch 800"), read(inserted, MfDatabase.MANUAL_INPUT.DATA.name, null));

        values.put(MfDatabase.MANUAL_INPUT.DATA.name, "lunch 900");
        // The update goes to the directory URI and the _ID taken from the inserted URI picks the
        // row; one row changes.
        assertEquals(1, resolver.update(uri(MfContract.ManualInput.NAME), values,
                MfDatabase.MANUAL_INPUT._ID.name + "=?", new String[]{inserted.getLastPathSegment()}));
        assertEquals(List.of("lunch 900"), read(uri(MfContract.ManualInput.NAME), MfDatabase.MANUAL_INPUT.DATA.name, null));

        assertEquals(1, resolver.delete(inserted, null, null));
        assertTrue(read(uri(MfContract.ManualInput.NAME), MfDatabase.MANUAL_INPUT.DATA.name, null).isEmpty());
    }

    @Test
    public void appSettingIsReadUpdatedAndDeletedByItsKey() {
        // The setting's key is both the URI's last segment and the SETTING_KEY column.
        final Uri theme = uri("app_settings/theme");
        final ContentValues values = new ContentValues();
        values.put(MfDatabase.APP_SETTINGS.SETTING_KEY.name, "theme");
        values.put(MfDatabase.APP_SETTINGS.SETTING_VALUE.name, "dark");
        resolver.insert(theme, values);
        // values is reused, so the font row is also stored with dark as its value, which the last
        // assertion relies on.
        values.put(MfDatabase.APP_SETTINGS.SETTING_KEY.name, "font");
        resolver.insert(uri("app_settings/font"), values);

        final String value = MfDatabase.APP_SETTINGS.SETTING_VALUE.name;
        // The selection 1=0 matches no row, yet dark comes back, so a query at a key URI is not
        // narrowed by the caller's selection.
        assertEquals(List.of("dark"), read(theme, value, "1=0"));
        values.put(MfDatabase.APP_SETTINGS.SETTING_VALUE.name, "light");
        // With SETTING_KEY removed only the value is sent, so the row to change must come from the
        // theme path; font still holds dark afterwards.
        values.remove(MfDatabase.APP_SETTINGS.SETTING_KEY.name);
        assertEquals(1, resolver.update(theme, values, null, null));
        assertEquals(List.of("light"), read(theme, value, null));

        assertEquals(1, resolver.delete(theme, null, null));
        assertTrue(read(theme, value, null).isEmpty());
        assertEquals(List.of("dark"), read(uri("app_settings/font"), value, null));
    }

    @Test
    public void newsAndHomeAnswerSelections() {
        final Uri news = uri(MfContract.News.NAME);
        for (String data : new String[]{"maintenance", "campaign"}) {
            final ContentValues values = new ContentValues();
            values.put(MfDatabase.NEWS.DATA.name, data);
            resolver.insert(news, values);
        }
        // The DATA=? selection returns only campaign out of the two news rows, and the same
        // selection then deletes just that row.
        assertEquals(List.of("campaign"), read(news, MfDatabase.NEWS.DATA.name, MfDatabase.NEWS.DATA.name + "=?", "campaign"));
        assertEquals(1, resolver.delete(news, MfDatabase.NEWS.DATA.name + "=?", new String[]{"campaign"}));

        final Uri home = uri(MfContract.Home.NAME);
        cache(home, "{\"home\":true}");
        cache(uri("asset"), "{\"assets\":[]}");
        // home.toString() matches the URL column of the home row that cache wrote.
        assertEquals(List.of("{\"home\":true}"), read(home, MfDatabase.API_CACHES.DATA.name,
                MfDatabase.API_CACHES.URL.name + "=?", home.toString()));
        // Without a selection the home URI returns both cache rows, the home one and the asset
        // one.
        assertEquals(2, read(home, MfDatabase.API_CACHES.DATA.name, null).size());
        assertEquals(MfContract.Home.CONTENT_DIR_TYPE, resolver.getType(home));
    }

    @Test
    public void allCachesAreDroppedAndUnknownUrisHaveNoType() {
        cache(uri("asset"), "a");
        cache(uri("home"), "h");
        // The AllApiCaches path deletes both cache rows at once and reports 2.
        assertEquals(2, resolver.delete(uri(MfContract.AllApiCaches.NAME), null, null));
        assertTrue(cached(uri("asset")).isEmpty());
        try {
            // An unknown path has no type: getType throws UnsupportedOperationException, and fail
            // throws an AssertionError that the catch does not take if it returns instead.
            resolver.getType(uri("no_such_path"));
            fail();
        } catch (UnsupportedOperationException expected) {
            assertFalse(expected.getMessage().isEmpty());
        }
    }
}
