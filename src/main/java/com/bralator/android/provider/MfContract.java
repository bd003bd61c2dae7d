/*
 * Lays out the provider's URI space: one authority, and a nested class per path that holds the
 * path's first segment and, for some paths, its MIME type. dirType and itemType build the type
 * strings. The paged listings share offsetAt and prefixBefore, which read path segments by
 * position, so each helper's index must match the segment layout documented on its class.
 */
package com.bralator.android.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * The paths MfProvider serves, their content types, and the parts read back from their URIs.
 */
public final class MfContract {

    /**
     * Must equal the authority the provider is registered under, or resolvers will not route these
     * URIs to it.
     */
    public static final String CONTENT_AUTHORITY = "com.bralator.android.app.shiz";
    /**
     * Parsed once. prefixBefore and NewTransactions.getLikeString build strings from its text
     * form, which has no trailing slash, so they add one.
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    private MfContract() {
    }

    /**
     * Joins the framework's directory cursor type with the vendor name, e.g. Home gives
     * vnd.android.cursor.dir/vnd.bralator.home.
     */
    private static String dirType(String name) {
        return ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.bralator." + name;
    }

    /**
     * Same pattern for single rows, e.g. AssetDetail gives
     * vnd.android.cursor.item/vnd.bralator.asset_detail.
     */
    private static String itemType(String name) {
        return ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.bralator." + name;
    }

    /** The offset segment of a paged URI, 0 when the URI has none. */
    private static int offsetAt(Uri uri, int index) {
        final List<String> segments = uri.getPathSegments();
        // Segment 0 is the path name, so for transactions/12/month/40 index 3 yields 40, and for
        // transactions/12/month it yields 0; a non-numeric segment makes Integer.parseInt throw
        // NumberFormatException.
        return segments.size() > index ? Integer.parseInt(segments.get(index)) : 0;
    }

    /** The URI up to the segment at index: the prefix shared by every page of one listing. */
    private static String prefixBefore(Uri uri, int index) {
        final List<String> segments = uri.getPathSegments();
        // Math.min keeps subList in range on short URIs, in which case the whole path is used. For
        // transactions/12/month/40 and index 3, the result is the base followed by
        // /transactions/12/month/, ending with a slash.
        return BASE_CONTENT_URI + "/" + TextUtils.join("/", segments.subList(0, Math.min(index, segments.size()))) + "/";
    }

    public static final class AllApiCaches {
        public static final String NAME = "all_api_caches";
    }

    public static final class Home {
        public static final String NAME = "home";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class TimelineCategory {
        public static final String NAME = "timeline_category";
    }

    public static final class CfSummaryByLargeCategoriesByAnnual {
        public static final String NAME = "cf_summary_by_large_categories_by_annual";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class CfMonthlySummaryByLargeCategories {
        public static final String NAME = "cf_monthly_summary_by_large_categories";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class CfMonthlySummaryByMiddleCategory {
        public static final String NAME = "cf_monthly_summary_by_middle_category";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class CfMonthlySummaryByMiddleCategoryByAnnual {
        public static final String NAME = "cf_monthly_summary_by_middle_category_by_annual";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    /** Pages of one listing: transactions/{account}/{term}/{offset}. */
    public static final class Transactions {
        public static final String NAME = "transactions";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);

        /**
         * Drops the offset, so pages 0, 40 and 80 of one account and term all give the same
         * prefix.
         */
        public static String getLikeString(Uri uri) {
            return prefixBefore(uri, 3);
        }

        public static int getOffset(Uri uri) {
            return offsetAt(uri, 3);
        }
    }

    /** Pages of the one new-transactions listing: new_transactions/{offset}/{limit}. */
    public static final class NewTransactions {
        public static final String NAME = "new_transactions";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);

        /**
         * Takes no URI because this listing has no parameters before the offset; the result is the
         * base plus /new_transactions/.
         */
        public static String getLikeString() {
            return BASE_CONTENT_URI + "/" + NAME + "/";
        }

        /**
         * Segment 1 is the offset, so new_transactions/20/10 gives 20 and the limit in segment 2
         * is ignored.
         */
        public static int getOffset(Uri uri) {
            return offsetAt(uri, 1);
        }
    }

    public static final class SearchTransactions {
        public static final String NAME = "search_transactions";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    /** Pages of one category's listing: categorized_transactions/{large}/{middle}/{term}/{offset}[/{limit}]. */
    public static final class CategorizedTransactions {
        public static final String NAME = "categorized_transactions";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);

        /**
         * Keeps large, middle and term and leaves out the offset and any limit after it, so every
         * page of one category and term shares the prefix.
         */
        public static String getLikeString(Uri uri) {
            return prefixBefore(uri, 4);
        }

        /**
         * For categorized_transactions/1/2/month/60/20 this gives 60; with only four segments it
         * gives 0.
         */
        public static int getOffset(Uri uri) {
            return offsetAt(uri, 4);
        }
    }

    public static final class Asset {
        public static final String NAME = "asset";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AssetDetail {
        public static final String NAME = "asset_detail";
        public static final String CONTENT_ITEM_TYPE = itemType(NAME);
    }

    public static final class AssetHistory {
        public static final String NAME = "asset_history";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AnnualSumByCategory {
        public static final String NAME = "annual_sum_by_category";
    }

    public static final class AssetRangeHistory {
        public static final String NAME = "asset_range_history";
    }

    public static final class AssetSummary {
        public static final String NAME = "asset_summary";
    }

    /** One setting: app_settings/{key}. */
    public static final class AppSettings {
        public static final String NAME = "app_settings";

        /**
         * Throws IndexOutOfBoundsException when the URI has no segment after app_settings.
         */
        public static String getKey(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /** All manual inputs, or one: manual_input/{id}. */
    public static final class ManualInput {
        public static final String NAME = "manual_input";

        /**
         * True once a segment follows manual_input; getId throws without one, so check this first.
         */
        public static boolean hasId(Uri uri) {
            return uri.getPathSegments().size() > 1;
        }

        /**
         * Returns the id as the raw segment string, unparsed.
         */
        public static String getId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    public static final class Service {
        public static final String NAME = "service";
    }

    public static final class ServiceSummaries {
        public static final String NAME = "service_summaries";
    }

    public static final class BudgetProgress {
        public static final String NAME = "budget_progress";
    }

    public static final class BudgetProgressDetail {
        public static final String NAME = "budget_progress_detail";
    }

    public static final class PhoneAnalysis {
        public static final String NAME = "phone_analysis";
    }

    public static final class PhoneDetailAnalysis {
        public static final String NAME = "phone_detail_analysis";
    }

    public static final class SummaryByTerm {
        public static final String NAME = "summary_by_term";
    }

    public static final class Category {
        public static final String NAME = "category";
    }

    public static final class TieUpPresent {
        public static final String NAME = "tie_up_present";
    }

    public static final class TransactionNew {
        public static final String NAME = "transaction_new";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AnalysisMobile {
        public static final String NAME = "analysis_mobile";
        public static final String CONTENT_DIR_TYPE = dirType(NAME);
    }

    public static final class AnalysisMobileDetail {
        public static final String NAME = "analysis_mobile_detail";
        public static final String CONTENT_ITEM_TYPE = itemType(NAME);
    }

    public static final class News {
        public static final String NAME = "news";
    }
}
