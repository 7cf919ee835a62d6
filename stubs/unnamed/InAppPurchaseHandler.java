package unnamed;

/**
 * Stand-in for one of the ad library's listener types that AdSession holds; nothing here calls it.
 */
interface InAppPurchaseHandler {
}
