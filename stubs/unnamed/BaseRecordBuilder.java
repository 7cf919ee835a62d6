package unnamed;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 * Stand-in for the ad library's record builder base, on Avro's: gives the builders the schema's
 * fields and the flags of the fields they have set.
 */
public abstract class BaseRecordBuilder extends SpecificRecordBuilderBase<SpecificRecord> {

  protected final Schema.Field[] fields;
  protected final boolean[] fieldSetFlags;

  protected BaseRecordBuilder(Schema schema) {
    super(schema);
    fields = fields();
    fieldSetFlags = fieldSetFlags();
  }
}
