package unnamed;

import java.util.List;
import java.util.Map;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecord;

/**
 * Stand-in for one of the ad library's records: a message, its fields in the order MessageBuilder
 * indexes them, each with a default.
 */
public final class MessageRecord implements SpecificRecord {

  public static final Schema SCHEMA = new Schema.Parser().parse("{\"type\":\"record\","
      + "\"name\":\"MessageRecord\",\"namespace\":\"unnamed\",\"fields\":["
      + "{\"name\":\"title\",\"type\":\"string\",\"default\":\"\"},"
      + "{\"name\":\"subtitle\",\"type\":\"string\",\"default\":\"\"},"
      + "{\"name\":\"summary\",\"type\":\"string\",\"default\":\"\"},"
      + "{\"name\":\"time\",\"type\":\"long\",\"default\":0},"
      + "{\"name\":\"items\",\"type\":{\"type\":\"array\",\"items\":\"string\"},\"default\":[]},"
      + "{\"name\":\"type\",\"type\":{\"type\":\"enum\",\"name\":\"MessageType\","
      + "\"symbols\":[\"TEXT\",\"IMAGE\"]},\"default\":\"TEXT\"},"
      + "{\"name\":\"flag\",\"type\":\"boolean\",\"default\":false},"
      + "{\"name\":\"entries\",\"type\":{\"type\":\"array\",\"items\":\"string\"},\"default\":[]},"
      + "{\"name\":\"kind\",\"type\":{\"type\":\"enum\",\"name\":\"MessageKind\","
      + "\"symbols\":[\"INFO\",\"ALERT\"]},\"default\":\"INFO\"},"
      + "{\"name\":\"label\",\"type\":\"string\",\"default\":\"\"},"
      + "{\"name\":\"hint\",\"type\":\"string\",\"default\":\"\"},"
      + "{\"name\":\"tag\",\"type\":\"string\",\"default\":\"\"},"
      + "{\"name\":\"description\",\"type\":\"string\",\"default\":\"\"},"
      + "{\"name\":\"extra\",\"type\":[\"null\",{\"type\":\"record\",\"name\":\"MessageExtra\","
      + "\"fields\":[]}],\"default\":null},"
      + "{\"name\":\"attributes\",\"type\":{\"type\":\"map\",\"values\":\"string\"},\"default\":{}},"
      + "{\"name\":\"enabled\",\"type\":\"boolean\",\"default\":true}]}");

  public CharSequence title;
  public CharSequence subtitle;
  public CharSequence summary;
  public long time;
  public List items;
  public MessageType type;
  public boolean flag;
  public List entries;
  public MessageKind kind;
  public CharSequence label;
  public CharSequence hint;
  public CharSequence tag;
  public CharSequence description;
  public MessageExtra extra;
  public Map attributes;
  public boolean enabled;

  public Schema getSchema() {
    return SCHEMA;
  }

  public Object get(int field) {
    Object[] values = { title, subtitle, summary, time, items, type, flag, entries, kind, label,
        hint, tag, description, extra, attributes, enabled };
    return values[field];
  }

  public void put(int field, Object value) {
    switch (field) {
      case 0: title = (CharSequence) value; break;
      case 1: subtitle = (CharSequence) value; break;
      case 2: summary = (CharSequence) value; break;
      case 3: time = (Long) value; break;
      case 4: items = (List) value; break;
      case 5: type = (MessageType) value; break;
      case 6: flag = (Boolean) value; break;
      case 7: entries = (List) value; break;
      case 8: kind = (MessageKind) value; break;
      case 9: label = (CharSequence) value; break;
      case 10: hint = (CharSequence) value; break;
      case 11: tag = (CharSequence) value; break;
      case 12: description = (CharSequence) value; break;
      case 13: extra = (MessageExtra) value; break;
      case 14: attributes = (Map) value; break;
      default: enabled = (Boolean) value; break;
    }
  }
}
