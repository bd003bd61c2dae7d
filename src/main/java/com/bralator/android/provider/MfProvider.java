/*
 * Exposes a local SQLite store through Android content URIs. A static UriMatcher turns each URI
 * into an integer code, and query, insert, update and delete switch on that code to pick a table
 * and a filter built with SelectionBuilder. Most codes share one response-cache table whose rows
 * are keyed by the full URI string, while manual input, app settings and news have their own
 * tables. Before a new page of transactions is stored, insert compares it with the cached copy
 * and, when it differs, deletes cached pages at the same or a later offset. Inserts other than
 * settings and news, and every update, notify observers of the URI. Most query cursors are
 * registered on their URI, so observers reload after such a change.
 */
package com.bralator.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.bralator.android.util.SelectionBuilder;

import java.util.Locale;

public class MfProvider extends ContentProvider {
    /**
     * Match codes returned by sUriMatcher, which every switch in this class branches on.
     */
    public static final int API = 100;
    public static final int ALL_API_CACHES = 200;
    public static final int CATEGORY = 300;
    /**
     * CONSTANT_STEP is only a multiplier for TIEUP_PRESENT and is never registered with the
     * matcher, so sharing the value 1000 with HOME does not give two patterns one code.
     */
    public static final int CONSTANT_STEP = 1000;
    public static final int HOME = 1000;
    public static final int TIMELINE = 1100;
    /**
     * One of the 4000-block transaction codes. Every registered code must differ from the others,
     * because each switch below dispatches on it.
     */
    public static final int CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL = 4009;
    public static final int MONTHLY_SUMMARY_TRANSACTIONS = 4100;
    public static final int CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY = 4004;
    public static final int CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL = 4101;
    public static final int TRANSACTIONS = 4000;
    public static final int NEW_TRANSACTIONS = 4001;
    public static final int SEARCH_TRANSACTIONS = 4002;
    public static final int CATEGORIZED_TRANSACTIONS = 4003;
    public static final int ASSET = 1200;
    public static final int ASSET_HISTORY = 2000;
    public static final int ANNUAL_SUM_BY_CATEGORY = 5000;
    public static final int ASSET_HISTORY_DETAIL = 2001;
    public static final int ASSET_RANGE_HISTORY = 2100;
    public static final int ASSET_SUMMARY = 2200;
    public static final int ASSET_DETAIL = 2300;
    public static final int LIABILITIES_SUMMARY = 2400;
    public static final int LIABILITIES_DETAIL = 2500;
    public static final int LIABILITY_HISTORY = 2450;
    public static final int BANK_LIST = 2600;
    public static final int CARD_WITHDRAWAL = 2700;
    public static final int COUNT_PERIOD = 3000;
    public static final int ASSOCIATED_SERVICE = 6000;
    public static final int ASSOCIATED_SERVICE_SUMMARIES = 6002;
    public static final int PHONE_ANALYSIS = 6100;
    public static final int PHONE_ANALYSIS_DETAIL = 6101;
    public static final int BUDGET_PROGRESS = 11000;
    public static final int BUDGET_PROGRESS_DETAIL = 11001;
    public static final int ANALYSIS_MOBILE = 10000;
    public static final int ANALYSIS_MOBILE_DETAIL = 10001;
    public static final int ACCOUNT_TRANSACTIONS = 4006;
    public static final int SUMMARY_BY_TERM = 7000;

    public static final int APP_SETTINGS = 999000;

    public static final int TRANSACTION_NEW = 800001;
    public static final int MANUAL_INPUT = 800000;
    public static final int NEWS = 800002;
    /**
     * Evaluates to 1000 * 210 = 210000.
     */
    public static final int TIEUP_PRESENT = CONSTANT_STEP * 210;
    public static final int MANUAL_TRANS_SRC_ACCOUNTS = 8000;
    public static final int SUB_ACCOUNT_GROUPS = 9000;
    /**
     * Built once when the class loads and shared by every provider method and by getUriMatcher; a
     * URI that matches no pattern yields UriMatcher.NO_MATCH, which is -1.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();
    /**
     * Columns read back by isRemoteDataUpdated when it looks up the existing cache row for a URI.
     */
    private final String[] mApiProjection = {
            MfDatabase.API_CACHES.URL.name(),
            MfDatabase.API_CACHES.DATA.name(),
            MfDatabase.API_CACHES.UPDATED_AT.name()
    };
    /**
     * Reassigned by deleteDatabase, so methods read this field at each call instead of keeping a
     * database reference.
     */
    private MfDatabase mOpenHelper;

    /**
     * Build and return a {@link UriMatcher} that catches all {@link android.net.Uri} variations
     * supported by this {@link android.content.ContentProvider}.
     */
    private static UriMatcher buildUriMatcher() {
        // In these patterns '#' matches one segment of digits and '*' matches any single segment,
        // so the segment count decides the code; timeline URIs, for example, are registered with
        // three numeric segments and with a fourth free-form one, and both map to TIMELINE.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = MfContract.CONTENT_AUTHORITY;
        matcher.addURI(authority, "/", API);
        matcher.addURI(authority, MfContract.AllApiCaches.NAME, ALL_API_CACHES);
        matcher.addURI(authority, MfContract.Home.NAME, HOME);
        matcher.addURI(authority, MfContract.TimelineCategory.NAME
                + "/#/#/#/*", TIMELINE);
        matcher.addURI(authority, MfContract.TimelineCategory.NAME
                + "/#/#/#", TIMELINE);
        matcher.addURI(authority, MfContract.CfSummaryByLargeCategoriesByAnnual.NAME
                + "/*", CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL);
        matcher.addURI(authority, MfContract.CfMonthlySummaryByLargeCategories.NAME
                + "/*/*/*", MONTHLY_SUMMARY_TRANSACTIONS);
        matcher.addURI(authority, MfContract.CfMonthlySummaryByMiddleCategory.NAME
                + "/*/*/*/*", CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY);
        matcher.addURI(authority, MfContract.CfMonthlySummaryByMiddleCategoryByAnnual.NAME
                + "/*/*/*", CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL);
        matcher.addURI(authority, MfContract.Transactions.NAME, TRANSACTIONS);
        matcher.addURI(authority, MfContract.Transactions.NAME
                + "/*/*/*", TRANSACTIONS);
        matcher.addURI(authority, MfContract.NewTransactions.NAME
                + "/*/*", NEW_TRANSACTIONS);
        matcher.addURI(authority, MfContract.SearchTransactions.NAME
                + "/*", SEARCH_TRANSACTIONS);
        matcher.addURI(authority, MfContract.CategorizedTransactions.NAME
                + "/*/*/*/*/*", CATEGORIZED_TRANSACTIONS);
        matcher.addURI(authority, MfContract.CategorizedTransactions.NAME
                + "/*/*/*/*", CATEGORIZED_TRANSACTIONS);
        matcher.addURI(authority, MfContract.Asset.NAME, ASSET);
        matcher.addURI(authority, MfContract.AssetDetail.NAME
                + "/*/#/#", ASSET_DETAIL);
        matcher.addURI(authority, MfContract.AssetHistory.NAME
                + "/*", ASSET_HISTORY);
        matcher.addURI(authority, MfContract.AnnualSumByCategory.NAME
                + "/*", ANNUAL_SUM_BY_CATEGORY);
        matcher.addURI(authority, MfContract.AssetRangeHistory.NAME
                + "/*", ASSET_RANGE_HISTORY);
        matcher.addURI(authority, MfContract.AssetSummary.NAME, ASSET_SUMMARY);
        matcher.addURI(authority, MfContract.AppSettings.NAME + "/*", APP_SETTINGS);
        // Manual input accepts the bare path and one extra segment, which buildExpandedSelection
        // treats as a row id when ManualInput.hasId reports one.
        matcher.addURI(authority, MfContract.ManualInput.NAME, MANUAL_INPUT);
        matcher.addURI(authority, MfContract.ManualInput.NAME + "/*", MANUAL_INPUT);
        matcher.addURI(authority, MfContract.Service.NAME, ASSOCIATED_SERVICE);
        matcher.addURI(authority, MfContract.ServiceSummaries.NAME, ASSOCIATED_SERVICE_SUMMARIES);
        matcher.addURI(authority, MfContract.BudgetProgress.NAME + "/*", BUDGET_PROGRESS);
        matcher.addURI(authority, MfContract.BudgetProgressDetail.NAME + "/*", BUDGET_PROGRESS_DETAIL);

        matcher.addURI(authority, MfContract.PhoneAnalysis.NAME + "/*/*/*", PHONE_ANALYSIS);
        matcher.addURI(authority, MfContract.PhoneDetailAnalysis.NAME + "/*/*/*/*", PHONE_ANALYSIS_DETAIL);
        matcher.addURI(authority, MfContract.SummaryByTerm.NAME + "/*", SUMMARY_BY_TERM);
        matcher.addURI(authority, MfContract.Category.NAME, CATEGORY);
        matcher.addURI(authority, MfContract.TieUpPresent.NAME + "/#/#", TIEUP_PRESENT);
        matcher.addURI(authority, MfContract.TransactionNew.NAME, TRANSACTION_NEW);
        matcher.addURI(authority, MfContract.AnalysisMobile.NAME + "/*/*", ANALYSIS_MOBILE);
        matcher.addURI(authority, MfContract.AnalysisMobileDetail.NAME + "/*/*/*/*", ANALYSIS_MOBILE_DETAIL);
        matcher.addURI(authority, MfContract.News.NAME, NEWS);

        return matcher;
    }

    /**
     * Lets other classes decode a URI into the same codes used here.
     */
    public static UriMatcher getUriMatcher() {
        return sUriMatcher;
    }

    @Override
    public boolean onCreate() {
        // Only the helper object is created here; returning true reports that the provider loaded.
        mOpenHelper = new MfDatabase(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Only the codes listed below have a MIME type; any other match, including API, NEWS,
        // MANUAL_INPUT, APP_SETTINGS and NO_MATCH, throws UnsupportedOperationException.
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case HOME: {
                return MfContract.Home.CONTENT_DIR_TYPE;
            }
            case CF_SUMMARY_BY_LARGE_CATEGORY_BY_ANNUAL: {
                return MfContract.CfSummaryByLargeCategoriesByAnnual.CONTENT_DIR_TYPE;
            }
            case MONTHLY_SUMMARY_TRANSACTIONS: {
                return MfContract.CfMonthlySummaryByLargeCategories.CONTENT_DIR_TYPE;
            }
            case CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY: {
                return MfContract.CfMonthlySummaryByMiddleCategory.CONTENT_DIR_TYPE;
            }
            case CF_MONTHLY_SUMMARY_TRANSACTIONS_BY_MIDDLE_CATEGORY_BY_ANNUAL: {
                return MfContract.CfMonthlySummaryByMiddleCategoryByAnnual.CONTENT_DIR_TYPE;
            }
            case TRANSACTION_NEW: {
                return MfContract.TransactionNew.CONTENT_DIR_TYPE;
            }
            case TRANSACTIONS: {
                return MfContract.Transactions.CONTENT_DIR_TYPE;
            }
            case NEW_TRANSACTIONS: {
                return MfContract.NewTransactions.CONTENT_DIR_TYPE;
            }
            case SEARCH_TRANSACTIONS: {
                return MfContract.SearchTransactions.CONTENT_DIR_TYPE;
            }
            case CATEGORIZED_TRANSACTIONS: {
                return MfContract.CategorizedTransactions.CONTENT_DIR_TYPE;
            }
            case ASSET: {
                return MfContract.Asset.CONTENT_DIR_TYPE;
            }
            case ASSET_HISTORY: {
                return MfContract.AssetHistory.CONTENT_DIR_TYPE;
            }
            // ASSET_DETAIL and ANALYSIS_MOBILE_DETAIL report an item type, the others a directory
            // type.
            case ASSET_DETAIL: {
                return MfContract.AssetDetail.CONTENT_ITEM_TYPE;
            }
            case ANALYSIS_MOBILE: {
                return MfContract.AnalysisMobile.CONTENT_DIR_TYPE;
            }
            case ANALYSIS_MOBILE_DETAIL: {
                return MfContract.AnalysisMobileDetail.CONTENT_ITEM_TYPE;
            }
            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor cursor;
        final int match = sUriMatcher.match(uri);
        // An unrecognised URI is read as a cache lookup keyed by its full string, with the
        // caller's selection added and no notification URI set.
        if (match < 0) {
            return buildExpandedSelection(uri, match).where(selection, selectionArgs).query(db, projection, sortOrder);
        }
        // Settings rows are selected only by the key in the URI; the caller's selection is ignored
        // and no notification URI is registered.
        if (match == APP_SETTINGS) {
            return buildExpandedSelection(uri, match).query(db, projection, sortOrder);
        }
        switch (match) {
            case NEWS:
            case MANUAL_INPUT:
            case HOME: {
                // These three read the whole table for their code, filtered only by the caller's
                // selection; an id segment in a manual input URI is not applied on this path.
                cursor = buildSimpleSelection(uri).where(selection, selectionArgs).query(db, projection, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            }
            default: {
                // Every other code reads the single cache row whose URL equals the URI and ignores
                // the caller's selection and arguments.
                cursor = buildExpandedSelection(uri, match).query(db, projection, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case API: {
                db.replace(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.ROOT), null, values);
                notifyChange(uri, false);
                return uri;
            }
            case CATEGORIZED_TRANSACTIONS:
            case TRANSACTIONS:
            case NEW_TRANSACTIONS: {
                // The staleness check must run before replace, since afterwards the cached row
                // would already hold the new data and would compare equal.
                if (isRemoteDataUpdated(uri, values)) {
                    clearCache(uri, match);
                }
                db.replace(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.ROOT), null, values);
                notifyChange(uri, false);
                return uri;
            }
            case MANUAL_INPUT: {
                // replace returns the row id, which is appended to the request URI so observers
                // and the caller get the instance URI, e.g. id 7 gives a URI ending in /7.
                final long id = db.replace(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase(Locale.ROOT), null, values);
                final Uri instanceUri = ContentUris.withAppendedId(uri, id);
                notifyChange(instanceUri, false);
                return instanceUri;
            }
            case APP_SETTINGS: {
                // Settings and news inserts return the request URI unchanged and send no change
                // notification.
                db.replace(MfDatabase.APP_SETTINGS.class.getSimpleName().toLowerCase(Locale.ROOT), null, values);
                return uri;
            }
            case NEWS: {
                db.replace(MfDatabase.NEWS.class.getSimpleName().toLowerCase(Locale.ROOT), null, values);
                return uri;
            }
            default: {
                // Any other code, NO_MATCH included, is stored as a cache row in the same way as
                // API.
                db.replace(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.ROOT), null, values);
                notifyChange(uri, false);
                return uri;
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case ALL_API_CACHES: {
                // Empties the whole cache table and returns the number of rows removed.
                return clearAllApiCaches(db);
            }
            case NEWS: {
                return buildSimpleSelection(uri).where(selection, selectionArgs).delete(db);
            }
            case MANUAL_INPUT: {
                // Deletes the row with the URI's id, or every manual input row when the URI
                // carries none; the caller's selection is not used.
                return buildExpandedSelection(uri, match).delete(db);
            }
            case APP_SETTINGS: {
                return buildExpandedSelection(uri, match).delete(db);
            }
            default: {
                // Deletes the cache row keyed by this URI, which is how clearCache removes each
                // stale page. No delete path sends a change notification.
                return buildExpandedSelection(uri, match).delete(db);
            }
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        int result;
        switch (match) {
            case API: {
                // API and settings updates ignore the caller's selection and use only the filter
                // derived from the URI.
                result = buildExpandedSelection(uri, match).update(db, values);
                break;
            }
            case APP_SETTINGS: {
                result = buildExpandedSelection(uri, match).update(db, values);
                break;
            }
            default: {
                // The caller's selection is applied to a whole-table update for manual input, news
                // and home, and to the cache row whose URL equals this URI otherwise.
                result = buildSimpleSelection(uri).where(selection, selectionArgs).update(db, values);
                break;
            }
        }
        // Observers are notified after every update, including one that changed no rows.
        getContext().getContentResolver().notifyChange(uri, null, false);
        return result;
    }

    /**
     * Acts only for the three transaction codes; any other code returns before the database is
     * touched.
     */
    private void clearCache(Uri uri, int match) {
        String likeValue;
        final int offsetParam = getOffsetFromUri(uri, match);
        // The argument is concatenated with '%', so this matches every cached URL that starts with
        // the like string, and any '%' or '_' inside that string also acts as a wildcard.
        final String where = MfDatabase.API_CACHES.URL.name + " LIKE ? || '%'";
        switch (match) {
            case NEW_TRANSACTIONS:
                likeValue = MfContract.NewTransactions
                        .getLikeString();
                break;
            case CATEGORIZED_TRANSACTIONS:
                likeValue = MfContract.CategorizedTransactions.getLikeString(uri);
                break;
            case TRANSACTIONS:
                likeValue = MfContract.Transactions
                        .getLikeString(uri);
                break;
            default:
                return;
        }
        Cursor data = mOpenHelper.getReadableDatabase().query(
                MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.ROOT),
                new String[]{MfDatabase.API_CACHES.URL.name},
                where,
                new String[]{likeValue},
                null, null, null);

        if (data == null) {
            return;
        }

        while (data.moveToNext()) {
            // getColumnIndex returns -1 for a missing column; clamping to 0 still picks URL, the
            // only projected column.
            final String urlString = data.getString(Math.max(0, data.getColumnIndex(MfDatabase.API_CACHES.URL.name)));
            final Uri apiUri = Uri.parse(urlString);

            final int dataOffsetParam = getOffsetFromUri(apiUri, match);
            // Earlier pages stay and this page and later ones go: with an incoming offset of 40,
            // cached pages at offsets 0, 20, 40 and 60 leave only 0 and 20.
            if (dataOffsetParam >= offsetParam) {
                // Goes through this provider's delete, which matches the stored URL again; a
                // transaction URL falls to the default branch and removes the row with that exact
                // URL.
                delete(apiUri, null, null);
            }
        }
        data.close();
    }

    /**
     * Non-transaction codes give 0, but clearCache returns before it would use that value.
     */
    private int getOffsetFromUri(Uri uri, int match) {
        switch (match) {
            case NEW_TRANSACTIONS:
                return MfContract.NewTransactions.getOffset(uri);
            case CATEGORIZED_TRANSACTIONS:
                return MfContract.CategorizedTransactions.getOffset(uri);
            case TRANSACTIONS:
                return MfContract.Transactions.getOffset(uri);
            default:
                return 0;
        }
    }

    /**
     * False when nothing is cached for this URI yet, since there is nothing stale to clear. True
     * when the cached or the new data is empty.
     */
    private boolean isRemoteDataUpdated(Uri uri, ContentValues values) {
        final String updatedApiCacheData = values.getAsString(MfDatabase.API_CACHES.DATA.name());
        // Goes through this provider's query, which for the transaction codes selects the cache
        // row whose URL equals the URI.
        final Cursor apiCache = query(uri, mApiProjection, null, null, null);
        boolean result = false;

        if (apiCache.moveToNext()) {
            final int dataColumn = Math.max(0, apiCache.getColumnIndex(MfDatabase.API_CACHES.DATA.name));
            final String localDbData = apiCache.getString(dataColumn);
            // A missing DATA value in values also counts as empty, so such an insert reports a
            // change whenever a cached row exists.
            if (TextUtils.isEmpty(localDbData) || TextUtils.isEmpty(updatedApiCacheData)) {
                result = true;
            } else {
                // Compare only last 15 characters, or the whole data where it is shorter.
                final boolean same = updatedApiCacheData.substring(Math.max(0, updatedApiCacheData.length() - 15)).compareTo(localDbData.substring(Math.max(0, localDbData.length() - 15))) == 0;
                // Example: data of length 100 contributes characters 85 to 99, while a
                // 10-character string is compared whole.
                result = !same;
            }
        }
        apiCache.close();
        return result;
    }

    private void deleteDatabase() {
        // The helper is closed before the file is removed so no open handle refers to the deleted
        // database, then recreated so later calls go through a new helper.
        mOpenHelper.close();
        MfDatabase.deleteDatabase(getContext());
        mOpenHelper = new MfDatabase(getContext());
    }


    /**
     * Build a simple {@link com.bralator.android.util.SelectionBuilder} to match the requested
     * {@link Uri}.
     */
    private SelectionBuilder buildSimpleSelection(Uri uri) {
        final SelectionBuilder builder = new SelectionBuilder();
        // Matches the URI again instead of taking a code, so callers pass only the URI.
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case MANUAL_INPUT: {
                return builder.table(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase(Locale.ROOT));
            }
            // HOME and API read the cache table with no URL filter, leaving the caller's selection
            // as the only filter.
            case HOME:
            case API: {
                return builder.table(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.ROOT));
            }
            case NEWS: {
                return builder.table(MfDatabase.NEWS.class.getSimpleName().toLowerCase(Locale.ROOT));
            }
        }
        // Every other code falls back to the exact-URL or key filter of buildExpandedSelection.
        return buildExpandedSelection(uri, match);
    }

    private SelectionBuilder buildExpandedSelection(Uri uri, int match) {
        final SelectionBuilder builder = new SelectionBuilder();
        switch (match) {
            case MANUAL_INPUT: {
                builder.table(MfDatabase.MANUAL_INPUT.class.getSimpleName().toLowerCase(Locale.ROOT));
                // Without an id the builder covers the whole manual input table, which delete then
                // empties.
                if (MfContract.ManualInput.hasId(uri)) {
                    builder.where(MfDatabase.MANUAL_INPUT._ID.name + "=?", MfContract.ManualInput.getId(uri));
                }
                return builder;
            }
            case APP_SETTINGS: {
                return builder.table(MfDatabase.APP_SETTINGS.class.getSimpleName().toLowerCase(Locale.ROOT)).where(MfDatabase.APP_SETTINGS.SETTING_KEY.name + "=?", MfContract.AppSettings.getKey(uri));
            }
            default: {
                // The cache is keyed by the complete URI string, so two URIs that differ only in a
                // segment or a query parameter are separate rows.
                return builder.table(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.ROOT)).where(MfDatabase.API_CACHES.URL.name + "=?", uri.toString());
            }
        }

    }

    private int clearAllApiCaches(SQLiteDatabase db) {
        // A null where clause removes every row of the cache table.
        return db.delete(MfDatabase.API_CACHES.class.getSimpleName().toLowerCase(Locale.ROOT), null, null);
    }

    private void notifyChange(Uri uri, boolean syncToNetwork) {
        // syncToNetwork is passed straight through; every caller in this class passes false.
        getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
    }
}
