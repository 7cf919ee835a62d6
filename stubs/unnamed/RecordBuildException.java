package unnamed;

import org.apache.avro.AvroRuntimeException;

/**
 * Stand-in for the ad library's error of a record that could not be built.
 */
public final class RecordBuildException extends AvroRuntimeException {

  public RecordBuildException(Throwable cause) {
    super(cause);
  }
}
