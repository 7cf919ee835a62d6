package unnamed;

/**
 * Stand-in for the ad library's holder of a session's signal collector.
 */
final class SignalHolder {

  final SignalCollector collector;

  SignalHolder(SignalCollector collector) {
    this.collector = collector;
  }
}
