package unnamed;

/**
 * Stand-in for the ad library's optional extra of a message, a record of MessageRecord's schema.
 */
public final class MessageExtra {
}
