package unnamed;

/**
 * Stand-in for the ad library's message type, an enum of MessageRecord's schema.
 */
public enum MessageType {
  TEXT, IMAGE
}
