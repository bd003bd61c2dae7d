/*
 * Stand-in for the app store's billing service, which cannot be had here. Every purchase answers
 * unpaid; only a test's own call to setPaidForTest changes that.
 */
package standin;

public final class BillingStandIn {

    private static boolean paid;

    private BillingStandIn() {
    }

    /** Asks for the product; true only when the purchase went through. */
    public static boolean purchase(String sku) {
        return paid;
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
