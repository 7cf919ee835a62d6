package unnamed;

/**
 * Stand-in for the ad library's message kind, an enum of MessageRecord's schema.
 */
public enum MessageKind {
  INFO, ALERT
}
