package unnamed;

import java.nio.ByteBuffer;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecord;

/**
 * Stand-in for one of the ad library's records: a value, which has no usable default, and a
 * buffer.
 */
public final class BufferRecord implements SpecificRecord {

  public static final Schema SCHEMA = new Schema.Parser().parse("{\"type\":\"record\","
      + "\"name\":\"BufferRecord\",\"namespace\":\"unnamed\",\"fields\":["
      + "{\"name\":\"value\",\"type\":[\"null\",\"int\"],\"default\":null},"
      + "{\"name\":\"buffer\",\"type\":[\"null\",\"bytes\"],\"default\":null}]}");

  public int value;
  public ByteBuffer buffer;

  public Schema getSchema() {
    return SCHEMA;
  }

  public Object get(int field) {
    return field == 0 ? (Object) value : buffer;
  }

  public void put(int field, Object fieldValue) {
    if (field == 0) {
      value = (Integer) fieldValue;
    } else {
      buffer = (ByteBuffer) fieldValue;
    }
  }
}
